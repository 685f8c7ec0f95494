package app.tip.dialog;

import com.lorvedor.app.feature.tip.view.dialog.TipDialog;

import contracts.TipDialogPresenter;

/**
 * Writes tipPresenter, not a field named presenter. A later call replaces it.
 */
public final class TipDialogInjector {

    /**
     * Assigns the presenter straight to the dialog field, without a null check.
     */
    public static void inject(TipDialog dialog, TipDialogPresenter presenter) {
        dialog.tipPresenter = presenter;
    }
}
