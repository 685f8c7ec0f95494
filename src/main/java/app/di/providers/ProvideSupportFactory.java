package app.di.providers;

import support.SupportHelper;

/**
 * Wraps the module's helper and rejects a null result, using the given message.
 */
public final class ProvideSupportFactory implements pf.a_2 {
    public static SupportHelper create(SupportModule module) {
        return of.b_2.c(module.provideSupport(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
