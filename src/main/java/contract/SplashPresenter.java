package contract;

import mvp.MvpPresenter;

/**
 * The splash presenter: start seeds the app's data on first run and reports back to the view.
 */
public interface SplashPresenter extends MvpPresenter<SplashView> {
    /**
     * Does the first-run seeding; onStart and onStop follow the view's lifecycle.
     */
    void start();

    void onStart();

    void onStop();
}
