package app.di.providers;

import loader.Loader;
import loader.LoaderAdapter;

/**
 * Provider exposing a Loader as a LoaderAdapter. It holds the upstream provider rather than a
 * resolved Loader.
 */
public final class LoaderAdapterProvider implements pf.a_2 {
  public final AppModule module;

  public final pf.a_2<Loader> implProvider;

  public LoaderAdapterProvider(AppModule module, pf.a_2<Loader> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public LoaderAdapter get() {
    // Resolves the Loader anew on each get(). Reuse depends on how implProvider is scoped.
    return provide(module, implProvider);
  }

  public static LoaderAdapterProvider create(
      AppModule module, pf.a_2<Loader> implProvider) {
    return new LoaderAdapterProvider(module, implProvider);
  }

  public static LoaderAdapter provide(AppModule instance, pf.a_2<Loader> implProvider) {
    // The Loader is obtained first, then passed to the module, so upstream failures surface before
    // the module is called.
    return adaptLoader(instance, implProvider.get());
  }

  /**
   * Adapts a resolved Loader through AppModule.provideLoaderAdapter and of.b_2.c.
   */
  public static LoaderAdapter adaptLoader(AppModule instance, Loader impl) {
    return of.b_2.c(
        instance.provideLoaderAdapter(impl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
