package contract;

import mvp.MvpPresenter;

/**
 * The splash presenter: start seeds the app's data on first run and reports back to the view.
 */
public interface Presenter extends MvpPresenter<WhiteNoiseView> {
    void start();

    void onStart();

    void onStop();
}
