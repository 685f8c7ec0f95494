/*
 * Sets a SplashFragment's presenter field directly, so its dependency is supplied from outside the
 * fragment.
 */
package app.injection;

import com.lorvedor.app.feature.init.view.SplashFragment;

import contract.SplashPresenter;

public final class SplashFragmentInjector {
    public static void injectPresenter(SplashFragment instance, SplashPresenter presenter) {
        instance.presenter = presenter;
    }
}
