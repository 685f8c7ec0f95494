package app.more.dialog;

import app.contract.SoundRouter;

import com.lorvedor.app.feature.more.view.dialog.MoreDialog;

public final class MoreDialogInjector {

    /**
     * Assigns the presenter straight to the dialog field, without a null check.
     */
    public static void inject(MoreDialog dialog, SoundRouter presenter) {
        dialog.moreAppsPresenter = presenter;
    }
}
