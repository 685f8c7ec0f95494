package app.moreapps;

import android.content.Context;

import com.lorvedor.app.exception.NoInternetException;
import com.lorvedor.app.model.MoreModel;
import com.google.gson.Gson;

import app.prefs.PreferenceStore;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import qe.TypeToken;
import wg.Observable;
import wg.Subscriber;

public class MoreAppsRemoteSource extends ConnectivityAwareSource implements MoreAppsProvider {

  public MoreAppsRemoteSource(Context context, PreferenceStore appSettings) {
    super(context, appSettings);
  }

  /**
   * Work runs when subscribed; the thread depends on the subscriber's schedulers.
   */
  @Override public Observable<List<MoreModel>> getMoreApps() {
    return Observable.a(new Observable.OnSubscribe<List<MoreModel>>() {
      @Override public void call(Subscriber<? super List<MoreModel>> singleSubscriber) {
        try {
          // When offline, the subscriber gets NoInternetException and no request is made.
          if (isNetworkAvailable()) {
            String appDefaultLang = "vi";
            String deviceLanguage = Locale.getDefault().getLanguage();
            // Any device language other than Vietnamese falls back to English, e.g. "fr" gives
            // lang=en.
            if (!deviceLanguage.equalsIgnoreCase("vi")) {
              appDefaultLang = "en";
            }
            final String apiUrl = String.format(Locale.US, "http://api.appcatalog.example/moreapp?lang=%s", appDefaultLang);
            String response = UrlFetcher.create(apiUrl).fetchBody();

            // Translate json to More App Model by reflection
            Gson gson = new Gson();
            // Gson yields null for an empty body, and onNext then receives null.
            List<MoreModel> moreApps =
                gson.fromJson(response, new TypeToken<List<MoreModel>>(){}.e());

            singleSubscriber.onNext(moreApps);

            // Signals completion
            singleSubscriber.b();
          } else {
            singleSubscriber.onError(new NoInternetException());
          }
        } catch (IOException e) {
          // Only IOException is forwarded to onError; a JSON parse failure escapes this handler.
          e.printStackTrace();
          singleSubscriber.onError(e);
        }
      }
    });
  }
}
