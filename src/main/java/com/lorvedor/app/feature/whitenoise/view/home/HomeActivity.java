/*
 * Builds the home screen: a ViewPager2 of pages from HomePagerAdapter, linked to a TabLayout, over
 * a ColorView whose background fades between colours the presenter passes to transitionBackground.
 * injectDependencies builds the component, injects this activity and attaches it to homePresenter.
 * onCreate then sets tip visibility, requests tips and wires the tabs. The presenter lifecycle
 * follows the activity: settings load on start, resume on resume, the colour cycle stops on pause,
 * and destroy runs on destroy. EventBus events switch pages, and a back press may go through the
 * presenter's loadMore, which answers through setMoreVisible.
 */
package com.lorvedor.app.feature.whitenoise.view.home;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.lorvedor.app.base.activity.BaseActivity;
import com.lorvedor.app.feature.more.view.dialog.MoreDialog;
import com.lorvedor.app.feature.tip.view.dialog.TipDialog;
import com.lorvedor.app.feature.whitenoise.view.customview.ColorView;
import com.lorvedor.app.model.TipModel;
import com.lorvedor.whitenoise.pro.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.di.component.DaggerMainComponent;
import app.di.component.ViewInjector;

import config.BuildConfig;

import contract.HomeView;

import event.WhiteNoiseEvent;

import java.util.List;

import javax.inject.Inject;

import logging.Logger;

import org.greenrobot.eventbus.Subscribe;

import pager.HomePagerAdapter;

import contract.HomeScreenPresenter;

import app.provider.Provider;

import util.ToastUtils;

/**
 * Hosts the three-tab home screen and acts as the view for the injected HomeScreenPresenter; it also
 * exposes its ViewInjector so child fragments can inject themselves.
 */
public class HomeActivity extends BaseActivity implements Provider<ViewInjector>, HomeView {

    /**
     * Set by HomeActivity_ViewBinding from the layout; the pager, colour view and tab layout must
     * all exist in activity_home2 or binding fails.
     */
    @BindView(R.id.viewPager)
    public ViewPager2 mViewPager;
    /**
     * The only view animateBackground is given, through transitionBackground.
     */
    @BindView(R.id.viewColor)
    public ColorView mColorView;
    @BindView(R.id.tab_layout)
    public TabLayout mTabLayout;

    @Inject
    public HomeScreenPresenter homePresenter;

    /**
     * Null until injectDependencies runs; get() returns whatever is stored here, so fragments
     * injecting before that would receive null.
     */
    public ViewInjector component;
    public HomePagerAdapter pagerAdapter;

    /**
     * Passed to TabLayoutMediator, which calls it once per page; positions 0, 1 and 2 get text and
     * icon, and any other position gets neither.
     */
    private void configureTab(TabLayout.Tab tab, int position) {
        switch (position) {
            case 0:
                tab.setText(getString(R.string.home_title));
                tab.setIcon(R.drawable.ic_baseline_home_24);
                break;
            case 1:
                tab.setText(getString(R.string.relax_title2));
                tab.setIcon(R.drawable.ic_baseline_favorite_24);

                break;
            case 2:
                tab.setText(getString(R.string.about_title));
                tab.setIcon(R.drawable.ic_baseline_info_24);

                break;
        }
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, HomeActivity.class);
    }

    /**
     * The cast holds because ArgbEvaluator produces packed ARGB colours as Integer values.
     */
    public static void setAnimatedColor(View targetView, ValueAnimator animation) {
        targetView.setBackgroundColor((Integer) animation.getAnimatedValue());
    }

    /**
     * With true the MoreDialog is shown and the activity stays open; if showing throws, the trace
     * is printed and nothing else happens. With false the back press completes.
     */
    @Override
    public void setMoreVisible(boolean show) {
        if (show) {
            try {
                new MoreDialog().show(getSupportFragmentManager(), MoreDialog.class.getSimpleName());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // Calls the superclass directly, skipping this class's onBackPressed, which would
            // check the more-app tracker again.
            super.onBackPressed();
        }
    }

    @Override
    public void transitionBackground(int oldColor, int newColor) {
        animateBackground(mColorView, oldColor, newColor);
    }

    @Override
    public Context getContext() {
        return getApplicationContext();
    }

    @Override
    public void onBackPressed() {
        // In release builds, once the more-apps pop-up is due its counters restart and the more list
        // loads; the presenter then shows the dialog, or leaves when there is nothing to show.
        if (!BuildConfig.DEBUG && moreAppTracker.shouldShowMoreApp()) {
            moreAppTracker.reset();
            homePresenter.loadMore();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added to the window, so this comes
        // ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Both calls need homePresenter and the bound views to be non-null at this point.
        initPresenter();
        setupTabs();
    }

    /**
     * Page 1 is the relax tab and page 0 the white-noise tab; both switch with smooth scrolling,
     * and other events are ignored.
     */
    @Subscribe
    public void onEvent(WhiteNoiseEvent event) {
        if (WhiteNoiseEvent.SHOW_RELAX_TAB == event) {
            mViewPager.setCurrentItem(1, true);
        } else if (WhiteNoiseEvent.SHOW_WHITE_NOISE_TAB == event) {
            mViewPager.setCurrentItem(0, true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The background colour cycle stops in onPause; onResume starts it again on the loaded
        // colours, and onStart reloads the settings, which start it anew.
        homePresenter.stopColorCycle();
    }

    @Override
    public void onResume() {
        super.onResume();
        homePresenter.resume();
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down before the superclass finishes destroying the activity.
        homePresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Settings reload on every start, which restarts the colour cycle stopped in onPause.
        homePresenter.loadSetting();
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(this, message);
    }

    @Override
    public void showTips(List<TipModel> tips) {
        // show a tip dialog
        try {
            TipDialog.newInstance(tips)
                    .show(getSupportFragmentManager(), TipDialog.class.getName());
        } catch (Exception ex) {
            // A failure to show the tip dialog is logged and otherwise ignored.
            Logger.error(ex, "Show tip dialog fail");
        }
    }

    /**
     * Over 1000 ms the colour moves per channel from oldColor to newColor, and each frame writes
     * the current value as the view's background.
     */
    public final void animateBackground(final View targetView, int oldColor, int newColor) {
        ValueAnimator colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), oldColor, newColor);
        colorAnimator.setDuration(1000);
        colorAnimator.addUpdateListener(animation -> setAnimatedColor(targetView, animation));
        colorAnimator.start();
    }

    @Override
    public ViewInjector get() {
        return component;
    }

    public final void initPresenter() {
        // Tip visibility comes from the stored preference and is set before loadTips, so the
        // presenter knows whether tips may be shown when they arrive.
        homePresenter.setVisible(getPreferences().canShowTips());
        homePresenter.loadTips();
    }

    public final void setupTabs() {
        pagerAdapter = new HomePagerAdapter(this);
        mViewPager.setAdapter(pagerAdapter);

        // SRC_IN tints the whole icon shape in the chosen colour. Selected tabs get
        // tabSelectedIconColor, unselected ones tabUnselectedIconColor, and reselection changes
        // nothing.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Get color from resource
                int selectedColor = ContextCompat.getColor(getApplicationContext(), R.color.tabSelectedIconColor);
                Drawable tabIcon = tab.getIcon();
                if (tabIcon != null) {
                    tabIcon.setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Get color from resource
                int unselectedColor = ContextCompat.getColor(getApplicationContext(), R.color.tabUnselectedIconColor);
                Drawable tabIcon = tab.getIcon();
                if (tabIcon != null) {
                    tabIcon.setColorFilter(unselectedColor, PorterDuff.Mode.SRC_IN);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // autoRefresh and smoothScroll are both true. attach must follow setAdapter, since
        // TabLayoutMediator refuses to attach to a ViewPager2 without an adapter.
        new TabLayoutMediator(
                mTabLayout,
                mViewPager,
                true,
                true,
                this::configureTab
        ).
                attach();
    }

    @Override
    public void injectDependencies() {
        super.injectDependencies();
        // The component is built before injection and kept in a field, because get() hands it to
        // fragments later.
        component = DaggerMainComponent.builder()
                .appComponent(getAppComponent())
                .activityHolder(createActivityHolder())
                .build();
        // homePresenter is null until this injection, so attachView must follow it.
        component.injectHomeActivity(this);
        homePresenter.attachView(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_home2;
    }

    /**
     * Each of these flags returns true unconditionally.
     */
    @Override
    public boolean shouldLoadBanner() {
        return true;
    }

    @Override
    public boolean shouldLoadInterstitial() {
        return true;
    }

    @Override
    public boolean shouldLoadVideo() {
        return true;
    }

    @Override
    public boolean shouldCheckAppUpdate() {
        return true;
    }

    @Override
    public boolean isBillingEnabled() {
        return true;
    }

    @Override
    public void setPageTransformer(ViewPager.PageTransformer transformer) {
        // Adapts the ViewPager transformer to ViewPager2 through a method reference, since both
        // take a page view and a float position.
        mViewPager.setPageTransformer(transformer::transformPage);
    }

    /**
     * Intentionally empty; the home screen has no loading indicator to hide.
     */
    @Override
    public void hideLoading() {
    }
}
