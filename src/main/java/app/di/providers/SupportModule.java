package app.di.providers;

import support.WebPagePresenter;
import supportimpl.WebPagePresenterImpl;

/**
 * Each call returns a new helper, with no caching of the instance.
 */
public class SupportModule {
    public SupportModule() {

    }

    public WebPagePresenter provideSupport() {
        return new WebPagePresenterImpl();
    }
}
