package app.contract;

import mvp.MvpPresenter;

import sound.MoreView;

/**
 * Presenter contract for MoreView, adding only loadItems.
 */
public interface MoreDialogPresenter extends MvpPresenter<MoreView> {
    /**
     * Same signature as MorePresenter.loadItems, yet neither type can stand in for the other.
     */
    void loadItems();
}
