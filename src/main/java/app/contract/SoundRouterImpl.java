package app.contract;

import mvp.MvpPresenter;

import sound.SoundView;

/**
 * Declares the same members as SoundRouter but does not extend it.
 */
public interface SoundRouterImpl extends MvpPresenter<SoundView> {
    void loadItems();
}
