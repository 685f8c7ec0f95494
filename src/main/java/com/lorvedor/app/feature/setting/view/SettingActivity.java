/*
 * Hosts the settings screen. On first creation it titles the toolbar, adds a SettingFragment into
 * R.id.fragment_container and logs a "setting" analytics event. Unlike the color screen, it asks
 * BaseActivity for both a banner and an interstitial and never prompts for a rating.
 * injectDependencies builds a DaggerMainComponent, injects this activity and stores the component,
 * which get() returns to callers; get returns null before that.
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
import com.lorvedor.app.feature.setting.view.setting.SettingFragment;
import com.lorvedor.whitenoise.pro.R;

import analytics.Analytics;

public class SettingActivity extends BaseActivity implements Provider<ViewInjector> {

    public ViewInjector component;

    public static Intent newIntent(Context context) {
        return new Intent(context, SettingActivity.class);
    }

    @Override
    public void onNavigationUp() {
        // Up and back both simply finish, so the fragment's back-stack entry is never popped on
        // its own.
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean shouldPromptRate() {
        return false;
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
        // An interstitial is requested here, but not on the color screen.
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(getString(R.string.setting_title));

        // After a recreation the restored fragment stays; adding another would stack a duplicate.
        if (savedInstanceState == null) {
            showSettingFragment();
        }

        Analytics.getInstance(this).logEvent("setting");
    }

    @Override
    public ViewInjector get() {
        return component;
    }

    public final void showSettingFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment is added on top of the container's contents and recorded under its class
        // name; commitFragmentSafely, from the base class, performs the commit.
        transaction.add(R.id.fragment_container, new SettingFragment());
        transaction.addToBackStack(SettingFragment.class.getName());
        commitFragmentSafely(transaction);
    }


    @Override
    public void injectDependencies() {
        super.injectDependencies();

        // The component is rebuilt on every call and then injects this activity.
        component = DaggerMainComponent.builder()
                .appComponent(getAppComponent())
                .activityHolder(createActivityHolder())
                .build();

        component.injectSettingActivity(this);
    }

}
