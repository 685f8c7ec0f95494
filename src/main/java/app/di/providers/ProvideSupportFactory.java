/*
 * Returns the presenter from SupportModule.provideSupport and throws a NullPointerException with
 * the given message if it is null.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import support.WebPagePresenter;

public final class ProvideSupportFactory {
    public static WebPagePresenter create(SupportModule module) {
        return Preconditions.checkNotNull(module.provideSupport(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
