package contract;

import mvp.MvpPresenter;

/**
 * The home screen presenter: background colour cycle, page animation, daily tips and the
 * more-apps check.
 */
public interface HomeScreenPresenter extends MvpPresenter<HomeView> {
    /**
     * Tells the presenter whether the home screen is currently showing.
     */
    void setVisible(boolean visible);

    void loadTips();

    void loadSetting();

    void stopColorCycle();

    void loadMore();
}
