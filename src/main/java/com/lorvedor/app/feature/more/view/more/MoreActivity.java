/*
 * Activity that hosts the list fragment and builds the dependency component that its fragments
 * inject from. injectDependencies creates the component from the app component and an activity
 * holder and injects the activity, and get hands that component out. onCreate sets the toolbar
 * title, adds the list fragment on first creation only and logs the screen view. Back simply
 * finishes, and of the ads only the banner is enabled.
 */
package com.lorvedor.app.feature.more.view.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorvedor.app.base.activity.BaseActivity;
import com.lorvedor.whitenoise.pro.R;

import di.MoreComponent;
import di.DaggerMoreComponent;

import app.provider.Provider;

import analytics.Analytics;

public class MoreActivity extends BaseActivity implements Provider<MoreComponent> {

    public MoreComponent component;

    public static Intent createIntent(Context context) {
        return new Intent(context, MoreActivity.class);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_more;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(getString(R.string.communicate_more));

        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            replaceFragment(R.id.fragment_container, new MoreFragment(), MoreFragment.class.getName());
        }

        Analytics.getInstance(this).logScreen("more_app");

    }

    // Exposes the component to the fragments hosted here.
    @Override
    public MoreComponent get() {
        // Returns null until injectDependencies has run.
        return component;
    }

    @Override
    public void injectDependencies() {
        super.injectDependencies();
        // The component is built from the app component and this activity's holder, so both must
        // be available when this runs.
        component = DaggerMoreComponent.builder()
                .appComponent(getAppComponent())
                .activityHolder(createActivityHolder())
                .build();

        component.injectMoreActivity(this);
    }

    @Override
    public boolean isBillingEnabled() {
        return false;
    }

    @Override
    public boolean shouldLoadBanner() {
        return true;
    }

    @Override
    public boolean shouldLoadInterstitial() {
        return false;
    }

}
