package activity;

import com.lorvedor.app.feature.web.view.SimpleWebActivity;

import presenter.BasePresenter;

public final class ActivityInjector {

    /**
     * Gives the web activity the presenter that every activity attaches itself to.
     */
    public static void inject(SimpleWebActivity activity, BasePresenter presenter) {
        // Overwrites any presenter already set, and a null presenter is stored unchecked.
        activity.basePresenter = presenter;
    }
}
