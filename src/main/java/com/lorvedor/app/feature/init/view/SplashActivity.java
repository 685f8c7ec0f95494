/*
 * Launch activity that shows SplashFragment with no banner, interstitial or rate prompt. It builds
 * the Dagger view component in injectDependencies and exposes it through Provider.get, and the
 * splash fragment uses that component to inject itself. In debug builds it also forces the audio
 * support checker into supported and debug mode before the fragment is added.
 */
package com.lorvedor.app.feature.init.view;

import android.os.Bundle;

import analytics.Analytics;

import audio.AudioSupportChecker;

import com.lorvedor.app.base.activity.BaseActivity;
import com.lorvedor.whitenoise.pro.R;

import app.di.component.DaggerMainComponent;
import app.di.component.ViewInjector;

import config.BuildConfig;

import app.provider.Provider;

public class SplashActivity extends BaseActivity implements Provider<ViewInjector> {
    /**
     * All three hooks return false, keeping ads and the rate prompt off the splash screen.
     */
    @Override
    public boolean shouldLoadBanner() {
        return false;
    }

    @Override
    public boolean shouldLoadInterstitial() {
        return false;
    }

    @Override
    public boolean shouldPromptRate() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The debug flags are set before the fragment is added, so they are in place before the
        // splash flow starts.
        setUpHelpers();
        loadSplashFragment();
        // The splash screen view is logged on every create, including recreation after a
        // configuration change.
        Analytics.getInstance(this).logScreen("splash");
    }

    private void loadSplashFragment() {
        addSplashFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_splash;
    }

    public final void addSplashFragment() {
        // The fragment's class name serves as its tag, so it can be found again by name.
        addFragment(R.id.fragment_container, new SplashFragment(), SplashFragment.class.getName());
    }

    public final void setUpHelpers() {
        // Debug builds only; a release launch leaves both flags alone.
        if (BuildConfig.DEBUG) {
            AudioSupportChecker.getInstance(getApplicationContext()).setForceSupported(true);
            AudioSupportChecker.getInstance(getApplicationContext()).setDebugMode(true);
        }
    }

    @Override
    public void injectDependencies() {
        super.injectDependencies();
        // The component is stored before injectSplashActivity so get() returns it to
        // the fragment; it must exist before the fragment's initViews runs.
        component = DaggerMainComponent.builder().appComponent(getAppComponent()).activityHolder(createActivityHolder()).build();
        component.injectSplashActivity(this);
    }

    public ViewInjector component;

    /**
     * Returns null until injectDependencies has run.
     */
    @Override
    public ViewInjector get() {
        return component;
    }
}
