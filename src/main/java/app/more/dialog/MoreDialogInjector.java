package app.more.dialog;

import app.contract.MoreDialogPresenter;

import com.lorvedor.app.feature.more.view.dialog.MoreDialog;

/**
 * Sets the field in place. A later inject overwrites the earlier presenter.
 */
public final class MoreDialogInjector {

    /**
     * Assigns the presenter straight to the dialog field, without a null check.
     */
    public static void inject(MoreDialog dialog, MoreDialogPresenter presenter) {
        dialog.moreAppsPresenter = presenter;
    }
}
