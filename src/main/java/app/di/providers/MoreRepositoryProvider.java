/*
 * Turns the upstream MoreStore into the app's MoreRepository. get calls the static provide, which
 * resolves a store and passes it to adaptMoreRepository, where the module does the conversion. The
 * static forms let a caller skip building a provider when it already holds the module or a
 * resolved store.
 */
package app.di.providers;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import app.data.repository.MoreRepository;
import store.MoreStore;

/**
 * Provider exposing MoreStore as MoreRepository via AppModule.provideMoreRepository.
 */
public final class MoreRepositoryProvider implements Provider<MoreRepository> {
  public final AppModule module;

  public final Provider<MoreStore> moreStoreProvider;

  public MoreRepositoryProvider(AppModule module,
      Provider<MoreStore> moreStoreProvider) {
    this.module = module;
    this.moreStoreProvider = moreStoreProvider;
  }

  @Override
  public MoreRepository get() {
    return provide(module, moreStoreProvider);
  }

  public static MoreRepositoryProvider create(
      AppModule module, Provider<MoreStore> moreStoreProvider) {
    return new MoreRepositoryProvider(module, moreStoreProvider);
  }

  public static MoreRepository provide(AppModule instance, Provider<MoreStore> moreStoreProvider) {
    // Resolves the MoreStore on each call. Any reuse comes from moreStoreProvider's scope.
    return adaptMoreRepository(instance, moreStoreProvider.get());
  }

  /**
   * Adapts a resolved MoreStore through the module.
   */
  public static MoreRepository adaptMoreRepository(AppModule instance, MoreStore moreStore) {
    // A null from the module throws NullPointerException with this message rather than reaching
    // the caller.
    return Preconditions.checkNotNull(
        instance.provideMoreRepository(moreStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
