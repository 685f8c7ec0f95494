package contract;

import android.content.Context;

/**
 * The splash view: told when the sound list is ready and when loading is over.
 */
public interface SplashView {
    Context getContext();

    /**
     * Called once the sound list is ready; hideLoading ends the splash wait.
     */
    void refreshList();

    void hideLoading();
}
