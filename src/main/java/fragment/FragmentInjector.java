/*
 * Sets the given presenter straight on the web fragment's presenter field, without any check.
 */
package fragment;

import com.lorvedor.app.feature.web.view.SimpleWebFragment;

import support.WebPagePresenter;

public final class FragmentInjector {

    public static void inject(SimpleWebFragment fragment, WebPagePresenter presenter) {
        fragment.presenter = presenter;
    }
}
