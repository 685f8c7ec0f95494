package app.di.providers;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import app.data.repo.ModelRepositoryImpl;
import app.data.repo.ModelRepository;

/**
 * Provider exposing a ModelRepositoryImpl as a ModelRepository. It holds the upstream provider rather than a
 * resolved ModelRepositoryImpl.
 */
public final class LoaderAdapterProvider implements Provider<ModelRepository> {
  public final AppModule module;

  public final Provider<ModelRepositoryImpl> implProvider;

  public LoaderAdapterProvider(AppModule module, Provider<ModelRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ModelRepository get() {
    // Resolves the ModelRepositoryImpl anew on each get(). Reuse depends on how implProvider is scoped.
    return provide(module, implProvider);
  }

  public static LoaderAdapterProvider create(
      AppModule module, Provider<ModelRepositoryImpl> implProvider) {
    return new LoaderAdapterProvider(module, implProvider);
  }

  public static ModelRepository provide(AppModule instance, Provider<ModelRepositoryImpl> implProvider) {
    // The ModelRepositoryImpl is obtained first, then passed to the module, so upstream failures surface before
    // the module is called.
    return adaptLoader(instance, implProvider.get());
  }

  /**
   * Adapts a resolved ModelRepositoryImpl through AppModule.provideLoaderAdapter and of.b_2.c.
   */
  public static ModelRepository adaptLoader(AppModule instance, ModelRepositoryImpl impl) {
    return Preconditions.checkNotNull(
        instance.provideLoaderAdapter(impl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
