package support;

import android.app.Activity;
import android.os.Bundle;

import mvp.MvpPresenter;

import webpage.WebPageView;

/**
 * Presenter of the web page screen: loadAds takes the page from the fragment arguments, and
 * loadSupport shows it when the device is online.
 */
public interface SupportHelper extends MvpPresenter<WebPageView> {
    void loadAds(Bundle arguments);

    void loadSupport(Activity activity);
}
