package app.di.providers;

import support.SupportHelper;
import supportimpl.SupportHelperImpl;

/**
 * Each call returns a new helper, with no caching of the instance.
 */
public class SupportModule {
    public SupportModule() {

    }

    public SupportHelper provideSupport() {
        return new SupportHelperImpl();
    }
}
