package contracts;

import mvp.MvpPresenter;

import views.TipDialogView;

/**
 * Presenter of the daily tip dialog: loads the saved settings, then stores the "skip tips" choice.
 */
public interface TipDialogPresenter extends MvpPresenter<TipDialogView> {
    void loadSettings();

    /**
     * Stores the choice; loadSettings reads it back the next time.
     */
    void setSkipShowTip(boolean skip);
}
