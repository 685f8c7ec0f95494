/*
 * Sets a HomeActivity's homePresenter field to the presenter supplied by the caller.
 */
package home.binding;

import com.lorvedor.app.feature.whitenoise.view.home.HomeActivity;

import contract.HomeScreenPresenter;

public final class HomeActivityInjector {

    public static void injectPresenter(final HomeActivity activity, HomeScreenPresenter presenter) {
        activity.homePresenter = presenter;
    }
}
