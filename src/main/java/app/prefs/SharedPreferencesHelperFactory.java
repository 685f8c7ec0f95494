/*
 * Provider for the helper: create() returns one shared factory instance, while get() and
 * createHelper() make a new SharedPreferencesHelper, which holds no fields, on each call.
 */
package app.prefs;

import javax.inject.Provider;

public final class SharedPreferencesHelperFactory implements Provider<SharedPreferencesHelper> {
  public static final SharedPreferencesHelperFactory INSTANCE = new SharedPreferencesHelperFactory();

  @Override
  public SharedPreferencesHelper get() {
    return createHelper();
  }

  public static SharedPreferencesHelperFactory create() {
    return INSTANCE;
  }

  public static SharedPreferencesHelper createHelper() {
    return new SharedPreferencesHelper();
  }
}
