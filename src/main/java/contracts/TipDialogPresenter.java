package contracts;

import mvp.MvpPresenter;

import views.SettingsView;

/**
 * Presenter of the daily tip dialog: loads the saved settings, then stores the "skip tips" choice.
 */
public interface TipDialogPresenter extends MvpPresenter<SettingsView> {
    void loadSettings();

    void setSkipShowTip(boolean skip);
}
