/*
 * Puts the tips presenter into the fragment's presenter field, with no null check.
 */
package app.tip.list;

import com.lorvedor.app.feature.tip.view.list.ListTipFragment;

import contracts.ListTipPresenter;

public final class ListTipFragmentInjector {

    public static void inject(ListTipFragment fragment, ListTipPresenter presenter) {
        fragment.presenter = presenter;
    }
}
