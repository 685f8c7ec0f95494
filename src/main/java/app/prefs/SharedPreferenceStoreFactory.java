package app.prefs;

import android.content.Context;

import provider.Factory;

import app.executor.SubscribeScheduler;

/**
 * Builds a new SharedPreferenceStore on every get(); it never caches an instance.
 */
public final class SharedPreferenceStoreFactory implements Factory<SharedPreferenceStore> {
  public final Factory<Context> contextProvider;
  public final Factory<JsonConverter> jsonConverterProvider;
  public final Factory<SharedPreferencesHelper> helperProvider;
  public final Factory<SubscribeScheduler> executorProvider;

  public SharedPreferenceStoreFactory(
      Factory<Context> contextProvider,
      Factory<JsonConverter> jsonConverterProvider,
      Factory<SharedPreferencesHelper> helperProvider,
      Factory<SubscribeScheduler> executorProvider) {
    this.contextProvider = contextProvider;
    this.jsonConverterProvider = jsonConverterProvider;
    this.helperProvider = helperProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public SharedPreferenceStore get() {
    // Each call pulls fresh values from all four providers.
    return provide(contextProvider, jsonConverterProvider, helperProvider, executorProvider);
  }

  public static SharedPreferenceStoreFactory create(
      Factory<Context> contextProvider,
      Factory<JsonConverter> jsonConverterProvider,
      Factory<SharedPreferencesHelper> helperProvider,
      Factory<SubscribeScheduler> executorProvider) {
    return new SharedPreferenceStoreFactory(contextProvider, jsonConverterProvider, helperProvider, executorProvider);
  }

  /**
   * The store's constructor throws IllegalArgumentException if any provider yields null.
   */
  public static SharedPreferenceStore provide(
      Factory<Context> contextProvider,
      Factory<JsonConverter> jsonConverterProvider,
      Factory<SharedPreferencesHelper> helperProvider,
      Factory<SubscribeScheduler> executorProvider) {
    return new SharedPreferenceStore(contextProvider.get(), jsonConverterProvider.get(), helperProvider.get(), executorProvider.get());
  }
}
