package app.base;

import com.lorvedor.app.base.activity.BaseActivity;

import presenter.BasePresenter;

/**
 * Hands every activity its base presenter.
 */
public final class BaseActivityInjector {

    public static void inject(BaseActivity instance, BasePresenter presenter) {
        // Replaces any presenter already set, and a null presenter is stored unchecked.
        instance.basePresenter = presenter;
    }
}
