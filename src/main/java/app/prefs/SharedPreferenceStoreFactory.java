/*
 * Supplies SharedPreferenceStore instances for the injection graph from four providers. get() and
 * the static provide() build a new store on every call, pulling a fresh value from each provider,
 * so the same store is reused only if the caller keeps it. The store constructor checks its
 * arguments, so a null from any provider surfaces as IllegalArgumentException when get() runs, not
 * when the factory is created.
 */
package app.prefs;

import android.content.Context;

import javax.inject.Provider;

import app.executor.SubscribeScheduler;

public final class SharedPreferenceStoreFactory implements Provider<SharedPreferenceStore> {
  public final Provider<Context> contextProvider;
  public final Provider<JsonConverter> jsonConverterProvider;
  public final Provider<SharedPreferencesHelper> helperProvider;
  public final Provider<SubscribeScheduler> executorProvider;

  public SharedPreferenceStoreFactory(
      Provider<Context> contextProvider,
      Provider<JsonConverter> jsonConverterProvider,
      Provider<SharedPreferencesHelper> helperProvider,
      Provider<SubscribeScheduler> executorProvider) {
    this.contextProvider = contextProvider;
    this.jsonConverterProvider = jsonConverterProvider;
    this.helperProvider = helperProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public SharedPreferenceStore get() {
    return provide(contextProvider, jsonConverterProvider, helperProvider, executorProvider);
  }

  public static SharedPreferenceStoreFactory create(
      Provider<Context> contextProvider,
      Provider<JsonConverter> jsonConverterProvider,
      Provider<SharedPreferencesHelper> helperProvider,
      Provider<SubscribeScheduler> executorProvider) {
    return new SharedPreferenceStoreFactory(contextProvider, jsonConverterProvider, helperProvider, executorProvider);
  }

  public static SharedPreferenceStore provide(
      Provider<Context> contextProvider,
      Provider<JsonConverter> jsonConverterProvider,
      Provider<SharedPreferencesHelper> helperProvider,
      Provider<SubscribeScheduler> executorProvider) {
    // Provider order must match the store constructor's parameters: context, converter, helper,
    // scheduler.
    return new SharedPreferenceStore(contextProvider.get(), jsonConverterProvider.get(), helperProvider.get(), executorProvider.get());
  }
}
