/*
 * Hosts the color-choosing screen. On first creation it titles the toolbar, adds a ColorFragment
 * into R.id.fragment_container and logs an analytics event. The overridden flags tell BaseActivity
 * to prompt for a rating and load a banner, but not to enable billing or load an interstitial.
 * injectDependencies builds a DaggerMainComponent from the app component and an activity holder,
 * injects this activity and keeps the component, which get() then hands out; get returns null
 * until that has run.
 */
package com.lorvedor.app.feature.setting.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.di.component.DaggerMainComponent;
import app.di.component.ViewInjector;
import app.provider.Provider;
import com.lorvedor.app.base.activity.BaseActivity;
import com.lorvedor.app.feature.setting.view.color.ColorFragment;
import com.lorvedor.whitenoise.pro.R;

import analytics.Analytics;

public class ColorActivity extends BaseActivity implements Provider<ViewInjector> {

    public ViewInjector component;

    public static Intent newIntent(Context context) {
        // The intent carries no extras; the screen needs no input.
        return new Intent(context, ColorActivity.class);
    }

    @Override
    public void onNavigationUp() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back finishes the activity instead of popping the back-stack entry that
        // showColorFragment adds, so one press leaves the screen.
        finish();
    }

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

    @Override
    public boolean shouldLoadInterstitial() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        // Shares the activity_setting layout with SettingActivity; the layout must provide
        // R.id.fragment_container.
        return R.layout.activity_setting;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(getString(R.string.setting_color_choose_color));

        // After a recreation the restored fragment stays; adding another would stack a duplicate.
        if (savedInstanceState == null) {
            showColorFragment();
        }

        Analytics.getInstance(this).logEvent("choose_color_background");
    }

    @Override
    public ViewInjector get() {
        return component;
    }

    public final void showColorFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // add, not replace: the fragment goes on top of whatever the container already holds, and
        // the back-stack entry is tagged with the fragment's class name.
        transaction.add(R.id.fragment_container, new ColorFragment());
        transaction.addToBackStack(ColorFragment.class.getName());
        commitFragmentSafely(transaction);
    }


    @Override
    public void injectDependencies() {
        super.injectDependencies();

        // A new component is built on each call, and the injection below uses it.
        component = DaggerMainComponent.builder()
                .appComponent(getAppComponent())
                .activityHolder(createActivityHolder())
                .build();

        component.injectColorActivity(this);
    }

}
