package app.di.providers;

import session.SessionAdapter;
import session.Session;

/**
 * Provider exposing a Session as a SessionAdapter. It keeps its upstream provider and does not
 * store a resolved Session.
 */
public final class SessionAdapterProvider implements pf.a_2 {
  public final AppModule module;

  public final pf.a_2<Session> cacheHelperProvider;

  public SessionAdapterProvider(AppModule module, pf.a_2<Session> cacheHelperProvider) {
    this.module = module;
    this.cacheHelperProvider = cacheHelperProvider;
  }

  @Override
  public SessionAdapter get() {
    // Resolves the upstream provider on every call. Any caching therefore depends on
    // cacheHelperProvider, not on this class.
    return provide(module, cacheHelperProvider);
  }

  public static SessionAdapterProvider create(
      AppModule module, pf.a_2<Session> cacheHelperProvider) {
    return new SessionAdapterProvider(module, cacheHelperProvider);
  }

  public static SessionAdapter provide(AppModule instance, pf.a_2<Session> cacheHelperProvider) {
    // The Session is fetched before the module is called, so a failure in the upstream provider
    // surfaces here.
    return adaptSession(instance, cacheHelperProvider.get());
  }

  /**
   * Adapts an already-resolved Session through AppModule.provideSessionAdapter and of.b_2.c.
   */
  public static SessionAdapter adaptSession(AppModule instance, Session cacheHelper) {
    return of.b_2.c(
        instance.provideSessionAdapter(cacheHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
