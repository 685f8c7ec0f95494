/*
 * Shows a web page whose URL arrives in the fragment arguments, with the loading decisions left to
 * an injected WebPagePresenter. initViews injects the presenter through the host's WebInjector and
 * attaches this view; loadAdsIfEnabled then hands the arguments to the presenter and asks it to
 * load, and the presenter answers through setConnected and loadUrl. The network box retries the
 * load on tap, a REFRESH purchase event reloads, and each finished page passes its title to
 * showActivityMessage.
 */
package com.lorvedor.app.feature.web.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.di.component.WebInjector;

import webpage.WebPageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvedor.app.base.fragment.BaseFragment;
import com.lorvedor.whitenoise.pro.R;

import mvp.MvpPresenter;

import event.PurchaseEvent;

import org.greenrobot.eventbus.Subscribe;

import support.WebPagePresenter;

public class SimpleWebFragment extends BaseFragment implements WebPageView {
    @BindView(R.id.webView)
    public WebView webView;

    @BindView(R.id.boxNetwork)
    public View boxNetwork;

    /**
     * Tapping the offline box asks the presenter to load the page again with the current activity.
     */
    @OnClick(R.id.boxNetwork)
    public void onClick() {
        presenter.loadPage(getActivity());
    }

    public static void setPageTitle(SimpleWebFragment simpleWebFragment, String title) {
        simpleWebFragment.showActivityMessage(title);
    }

    public static SimpleWebFragment newInstance(String pageUrl) {
        SimpleWebFragment f = new SimpleWebFragment();
        Bundle bundle = new Bundle();
        // Uses the same key as SimpleWebActivity's intent extra.
        bundle.putString("com.lorvedor.app.url", pageUrl);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_simple_web;
    }

    public WebPagePresenter presenter;

    @Override
    public void setConnected(boolean isConnected) {
        // The offline box is shown only while disconnected and hidden as soon as the presenter
        // reports a connection.
        boxNetwork.setVisibility(isConnected ? View.GONE : View.VISIBLE);
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /**
     * Delivered only because isEventBusEnabled returns true; PurchaseEvent values other than
     * REFRESH are ignored.
     */
    @Subscribe
    public void onEvent(PurchaseEvent event) {
        switch (event) {
            case REFRESH:
                presenter.loadPage(getActivity());
                break;
            default:
                break;
        }
    }

    @Override
    public MvpPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void loadAdsIfEnabled() {
        super.loadAdsIfEnabled();
        // The presenter receives the arguments before the first loadPage, and both run only after
        // the base class's ad setup.
        presenter.readArguments(getArguments());
        presenter.loadPage(getActivity());
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewInflated() {
        super.onViewInflated();

        // Hardware layers from KitKat on; older releases fall back to software rendering.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.getSettings().setSupportMultipleWindows(true);
        // Overview mode together with a wide viewport fits the page width to the screen.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setScrollbarFadingEnabled(false);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs once per finished page, so navigating inside the WebView updates the shown
                // title too.
                setPageTitle(SimpleWebFragment.this, view.getTitle());
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                super.onReceivedError(view, req, rerr);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
            }
        });
    }

    @Override
    public void initViews() {
        getActivityAs(WebInjector.class).injectFragment(this);
        presenter.attachView(this);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }
}
