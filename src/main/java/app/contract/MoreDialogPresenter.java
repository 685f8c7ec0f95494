package app.contract;

import mvp.MvpPresenter;

import sound.SoundView;

/**
 * Presenter contract for SoundView, adding only loadItems.
 */
public interface MoreDialogPresenter extends MvpPresenter<SoundView> {
    void loadItems();
}
