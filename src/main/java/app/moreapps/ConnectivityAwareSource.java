/*
 * Base for network-backed data sources: it keeps an application context and a preference store for
 * subclasses, and answers whether a network is usable.
 */
package app.moreapps;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.prefs.PreferenceStore;

public abstract class ConnectivityAwareSource {
	public final Context context;
	public final PreferenceStore appSettings;

	public ConnectivityAwareSource(Context context, PreferenceStore appSettings) {
		// The application context is kept instead of the one passed in, so a long-lived source
		// never holds an Activity.
		this.context = context.getApplicationContext();
		this.appSettings = appSettings;
	}

	public boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager =
				(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// With no active network the result is false.
		return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
	}
}
