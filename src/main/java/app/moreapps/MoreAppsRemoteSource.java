package app.moreapps;

import android.content.Context;
import android.preference.PreferenceManager;

import com.lorvedor.app.exception.NoInternetException;
import com.lorvedor.app.model.MoreModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvedor.whitenoise.pro.R;

import app.prefs.PreferenceStore;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MoreAppsRemoteSource extends ConnectivityAwareSource implements MoreAppsProvider {

  /**
   * Default-preferences key of the service's base URL (ending in "/"); when it is not set, the
   * base URL is R.string.more_apps_base_url.
   */
  public static final String KEY_BASE_URL = "more_apps_base_url";

  public MoreAppsRemoteSource(Context context, PreferenceStore appSettings) {
    super(context, appSettings);
  }

  /**
   * Work runs when subscribed; the thread depends on the subscriber's schedulers.
   */
  @Override public Observable<List<MoreModel>> getMoreApps() {
    return Observable.create(new ObservableOnSubscribe<List<MoreModel>>() {
      @Override public void subscribe(ObservableEmitter<List<MoreModel>> emitter) {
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
            String baseUrl = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(KEY_BASE_URL, context.getString(R.string.more_apps_base_url));
            final String apiUrl = String.format(Locale.US, "%smoreapp?lang=%s", baseUrl, appDefaultLang);
            String response = UrlFetcher.create(apiUrl).fetchBody();

            // Translate json to More App Model by reflection
            Gson gson = new Gson();
            // Gson yields null for an empty body; the emitter takes no null, so that is an empty list.
            List<MoreModel> moreApps =
                gson.fromJson(response, new TypeToken<List<MoreModel>>(){}.getType());

            emitter.onNext(moreApps != null ? moreApps : new ArrayList<MoreModel>());

            // Signals completion
            emitter.onComplete();
          } else {
            emitter.onError(new NoInternetException());
          }
        } catch (IOException e) {
          // Only IOException is forwarded here; a JSON parse failure escapes this handler and
          // Observable.create hands it to onError.
          e.printStackTrace();
          emitter.onError(e);
        }
      }
    });
  }
}
