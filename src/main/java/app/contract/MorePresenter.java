package app.contract;

import mvp.MvpPresenter;

import sound.SoundView;

/**
 * Declares the same members as MoreDialogPresenter but does not extend it.
 */
public interface MorePresenter extends MvpPresenter<SoundView> {
    void loadItems();
}
