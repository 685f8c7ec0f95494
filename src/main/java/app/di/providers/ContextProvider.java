/*
 * Supplies the application Context as a javax.inject.Provider. get() goes through the static
 * provide path to AppModule.provideContext, and Preconditions.checkNotNull throws on a null
 * result.
 */
package app.di.providers;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import android.content.Context;

public final class ContextProvider implements Provider<Context> {
  public final AppModule module;

  public ContextProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provide(module);
  }

  public static ContextProvider create(AppModule module) {
    return new ContextProvider(module);
  }

  public static Context provide(AppModule instance) {
    return provideNonNullContext(instance);
  }

  public static Context provideNonNullContext(AppModule instance) {
    // A null application fails here, at the first get(), not when the module is built.
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
