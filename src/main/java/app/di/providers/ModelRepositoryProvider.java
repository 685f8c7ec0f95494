package app.di.providers;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import app.data.repo.ModelRepositoryImpl;
import app.data.repo.ModelRepository;

/**
 * Provider exposing a ModelRepositoryImpl as a ModelRepository. It holds the upstream provider rather than a
 * resolved ModelRepositoryImpl.
 */
public final class ModelRepositoryProvider implements Provider<ModelRepository> {
  public final AppModule module;

  public final Provider<ModelRepositoryImpl> implProvider;

  /**
   * The arguments are stored without checks. A null module or implProvider surfaces as
   * NullPointerException at the first get().
   */
  public ModelRepositoryProvider(AppModule module, Provider<ModelRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ModelRepository get() {
    // Resolves the ModelRepositoryImpl anew on each get(). Reuse depends on how implProvider is scoped.
    return provide(module, implProvider);
  }

  /**
   * create only wraps the two arguments. No ModelRepositoryImpl is built until get() or provide
   * runs.
   */
  public static ModelRepositoryProvider create(
      AppModule module, Provider<ModelRepositoryImpl> implProvider) {
    return new ModelRepositoryProvider(module, implProvider);
  }

  public static ModelRepository provide(AppModule instance, Provider<ModelRepositoryImpl> implProvider) {
    // The ModelRepositoryImpl is obtained first, then passed to the module, so upstream failures surface before
    // the module is called.
    return adaptModelRepository(instance, implProvider.get());
  }

  /**
   * Adapts a resolved ModelRepositoryImpl through AppModule.provideModelRepository.
   */
  public static ModelRepository adaptModelRepository(AppModule instance, ModelRepositoryImpl impl) {
    // If provideModelRepository returns null, this throws NullPointerException with the message
    // instead of handing null back.
    return Preconditions.checkNotNull(
        instance.provideModelRepository(impl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
