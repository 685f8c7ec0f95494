package util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Helpers an activity calls when its fragments change.
 */
public final class ContextUtils {

    private ContextUtils() {
    }

    /**
     * The top fragment changed: its options menu is built again.
     */
    public static void notifyBackStackChanged(Activity activity) {
        activity.invalidateOptionsMenu();
    }

    /**
     * A dialog is gone: the keyboard it may have opened is closed.
     */
    public static void hideKeyboard(Activity activity) {
        // With a null activity there is nothing to do.
        if (activity == null) {
            return;
        }
        // The decor view's window token covers the whole window, so this works whichever view
        // holds focus.
        View focus = activity.getWindow().getDecorView();
        InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, and then there is no keyboard to hide.
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
