package support;

import android.app.Activity;
import android.os.Bundle;

import mvp.MvpPresenter;

import webpage.WebPageView;

/**
 * Presenter of the web page screen: readArguments takes the page from the fragment arguments, and
 * loadPage shows it when the device is online.
 */
public interface WebPagePresenter extends MvpPresenter<WebPageView> {
    /**
     * Must run before loadPage, or the URL is still null when it loads.
     */
    void readArguments(Bundle arguments);

    void loadPage(Activity activity);
}
