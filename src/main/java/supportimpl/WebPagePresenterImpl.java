package supportimpl;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import support.WebPagePresenter;

import webpage.WebPageView;

/**
 * Keeps the page URL from the fragment arguments and loads it into the view while the device has
 * a network; without one the view shows its retry box.
 */
public class WebPagePresenterImpl implements WebPagePresenter {

    public WebPageView view;
    public String url;

    @Override
    public void setView(WebPageView view) {
        this.view = view;
    }

    @Override
    public void readArguments(Bundle arguments) {
        // Null arguments leave the URL unchanged, which is null on a fresh presenter. A missing
        // key also gives null.
        if (arguments != null) {
            url = arguments.getString("com.lorvedor.app.url");
        }
    }

    @Override
    public void loadPage(Activity activity) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null result means no active network and counts as offline.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        boolean connected = networkInfo != null && networkInfo.isConnected();
        // The view hears the state on every call, so it can switch its retry box before any load
        // starts.
        view.setConnected(connected);
        if (connected) {
            view.loadUrl(url);
        }
    }

    @Override
    public void destroy() {
    }
}
