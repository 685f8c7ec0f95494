package app.tip.list;

import com.lorvedor.app.feature.tip.view.list.ListTipFragment;

import contracts.FavoriteStore;

public final class ListTipFragmentInjector {

    /**
     * Assigns the presenter straight to the fragment field, without a null check.
     */
    public static void inject(ListTipFragment fragment, FavoriteStore presenter) {
        fragment.presenter = presenter;
    }
}
