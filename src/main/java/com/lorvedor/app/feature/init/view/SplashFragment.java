/*
 * Splash screen fragment. initViews injects the fragment through the host's ViewInjector and
 * attaches it to the SplashPresenter; loadAdsIfEnabled then starts that presenter. refreshList,
 * the SplashView callback, waits three seconds and then opens HomeActivity and finishes the splash
 * activity.
 */
package com.lorvedor.app.feature.init.view;

import android.content.Intent;
import android.os.Handler;
import android.widget.ImageView;

import butterknife.BindView;

import com.lorvedor.app.base.fragment.BaseFragment;
import com.lorvedor.app.feature.whitenoise.view.home.HomeActivity;
import com.lorvedor.whitenoise.pro.R;

import app.di.component.ViewInjector;

import contract.SplashView;

import mvp.MvpPresenter;

import contract.SplashPresenter;

public class SplashFragment extends BaseFragment implements SplashView {

    @BindView(R.id.imvLogo)
    public ImageView mLogoImage;
    public SplashPresenter presenter;


    /**
     * A Handler created with no looper argument binds to the looper of the thread that builds the
     * fragment, normally the main thread, so navigation runs there.
     */
    public Handler handler = new Handler();

    private void navigateToHome() {

        // If the fragment has lost its activity during the delay, navigation is skipped.
        if (getActivity() != null && getActivity().getBaseContext() != null) {
            Intent intent = HomeActivity.createIntent(getActivity());
            getActivity().startActivity(intent);
            getActivity().finish();
        }
    }

    @Override
    public void refreshList() {
        // The 3000 ms delay is posted again on every refreshList call, and the posted navigation
        // is never cancelled.
        handler.postDelayed(() -> navigateToHome(), 3000);
    }

    @Override
    public void loadAdsIfEnabled() {
        super.loadAdsIfEnabled();
        presenter.start();
    }

    @Override
    public void initViews() {

        // The host activity must implement ViewInjector access. This call fills the presenter
        // field, so attachView must come after it.
        getActivityAs(ViewInjector.class).injectSplashFragment(this);
        presenter.attachView(this);
    }

    @Override
    public void onViewInflated() {
        super.onViewInflated();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_splash;
    }

    @Override
    public MvpPresenter getPresenter() {
        // No presenter is handed to the base class; this fragment drives its own presenter
        // directly.
        return null;
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void hideLoading() {
    }

}
