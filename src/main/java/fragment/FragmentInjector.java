package fragment;

import com.lorvedor.app.feature.web.view.SimpleWebFragment;

import support.SupportHelper;

public final class FragmentInjector {

    /**
     * Assigns the presenter straight to the fragment field, without a null check.
     */
    public static void inject(SimpleWebFragment fragment, SupportHelper presenter) {
        fragment.presenter = presenter;
    }
}
