/*
 * Hosts ListTipFragment and supplies it with a dependency component. injectDependencies builds the
 * component, and get hands it out to fragments that ask the activity for a ViewInjector, so get
 * returns null until injection has run. onCreate adds the fragment only on a fresh start.
 */
package com.lorvedor.app.feature.tip.view.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.di.component.DaggerMainComponent;
import app.di.component.ViewInjector;
import app.provider.Provider;

import com.lorvedor.app.base.activity.BaseActivity;
import com.lorvedor.whitenoise.pro.R;

public class TipActivity extends BaseActivity implements Provider<ViewInjector> {

    public static Intent newIntent(Context context) {
        return new Intent(context, TipActivity.class);
    }

    public ViewInjector component;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_tip;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(getString(R.string.tip_title));

        // On recreation the fragment manager restores the existing fragment, so replacing it again
        // would throw away the restored one for a new instance.
        if (savedInstanceState == null) {
            replaceFragment(R.id.fragment_container, new ListTipFragment(), ListTipFragment.class.getName());
        }
    }

    @Override
    public ViewInjector get() {
        return component;
    }

    @Override
    public void injectDependencies() {
        super.injectDependencies();

        component = DaggerMainComponent.builder()
                .appComponent(getAppComponent())
                .activityHolder(createActivityHolder())
                .build();

        component.injectTipActivity(this);
    }

    /**
     * These flags feed the base activity: rate prompt on, billing off, banner ad on.
     */
    @Override
    public boolean shouldPromptRate() {
        return true;
    }

    @Override
    public boolean isBillingEnabled() {
        return false;
    }

    @Override
    public boolean shouldLoadBanner() {
        return true;
    }
}
