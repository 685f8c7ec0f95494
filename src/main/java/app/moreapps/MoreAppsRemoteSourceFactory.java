package app.moreapps;

import android.content.Context;

import app.prefs.PreferenceStore;

import pf.a_2;

/**
 * Builds a new MoreAppsRemoteSource on every get(); no instance is cached.
 */
public final class MoreAppsRemoteSourceFactory implements a_2<MoreAppsRemoteSource> {
	public final a_2<Context> contextProvider;
	public final a_2<PreferenceStore> settingsProvider;

	public MoreAppsRemoteSourceFactory(a_2<Context> contextProvider,
			a_2<PreferenceStore> settingsProvider) {
		this.contextProvider = contextProvider;
		this.settingsProvider = settingsProvider;
	}

	public static MoreAppsRemoteSourceFactory create(a_2<Context> contextProvider,
			a_2<PreferenceStore> settingsProvider) {
		return new MoreAppsRemoteSourceFactory(contextProvider, settingsProvider);
	}

	public static MoreAppsRemoteSource newInstance(a_2<Context> contextProvider, a_2<PreferenceStore> settingsProvider) {
		// Resolves both providers at call time, so each instance gets their current values.
		return new MoreAppsRemoteSource(contextProvider.get(), settingsProvider.get());
	}

	@Override
	public MoreAppsRemoteSource get() {
		return newInstance(contextProvider, settingsProvider);
	}
}
