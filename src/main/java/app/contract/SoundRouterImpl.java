package app.contract;

import mvp.MvpPresenter;

import sound.MoreView;

/**
 * Declares the same members as SoundRouter but does not extend it.
 */
public interface SoundRouterImpl extends MvpPresenter<MoreView> {
    void loadItems();
}
