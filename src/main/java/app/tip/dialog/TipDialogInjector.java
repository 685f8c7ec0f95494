package app.tip.dialog;

import com.lorvedor.app.feature.tip.view.dialog.TipDialog;

import contracts.TimerTask;

public final class TipDialogInjector {

    /**
     * Assigns the presenter straight to the dialog field, without a null check.
     */
    public static void inject(TipDialog dialog, TimerTask presenter) {
        dialog.tipPresenter = presenter;
    }
}
