/*
 * Dependency-injection provider that builds a MoreAppsRemoteSource from a context provider and a
 * preference-store provider; create only wraps the two providers, and each get builds a new
 * source.
 */
package app.moreapps;

import android.content.Context;

import app.prefs.PreferenceStore;

import javax.inject.Provider;

public final class MoreAppsRemoteSourceFactory implements Provider<MoreAppsRemoteSource> {
	public final Provider<Context> contextProvider;
	public final Provider<PreferenceStore> settingsProvider;

	public MoreAppsRemoteSourceFactory(Provider<Context> contextProvider,
			Provider<PreferenceStore> settingsProvider) {
		this.contextProvider = contextProvider;
		this.settingsProvider = settingsProvider;
	}

	public static MoreAppsRemoteSourceFactory create(Provider<Context> contextProvider,
			Provider<PreferenceStore> settingsProvider) {
		return new MoreAppsRemoteSourceFactory(contextProvider, settingsProvider);
	}

	/**
	 * Both providers are resolved on every call, so each source gets whatever they return at that
	 * moment.
	 */
	public static MoreAppsRemoteSource newInstance(Provider<Context> contextProvider, Provider<PreferenceStore> settingsProvider) {
		return new MoreAppsRemoteSource(contextProvider.get(), settingsProvider.get());
	}

	@Override
	public MoreAppsRemoteSource get() {
		return newInstance(contextProvider, settingsProvider);
	}
}
