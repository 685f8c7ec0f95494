package contracts;

import mvp.MvpPresenter;

import views.TipsView;

/**
 * Presenter of the tip list: loadTips reads the tips of the device language into the view.
 */
public interface ListTipPresenter extends MvpPresenter<TipsView> {
    /**
     * Picks the tips file by the device language, then shows those tips.
     */
    void loadTips();
}
