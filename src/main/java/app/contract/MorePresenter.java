package app.contract;

import mvp.MvpPresenter;

import sound.MoreView;

/**
 * Declares the same members as MoreDialogPresenter but does not extend it.
 */
public interface MorePresenter extends MvpPresenter<MoreView> {
    /**
     * An implementation of MoreDialogPresenter cannot be used where this type is expected.
     */
    void loadItems();
}
