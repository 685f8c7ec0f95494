/*
 * Stores the color presenter in the fragment's presenter field as given, without checking for
 * null.
 */
package app.setting.color;

import app.transform.ColorPresenterContract;

import com.lorvedor.app.feature.setting.view.color.ColorFragment;

public final class ColorFragmentInjector {

    public static void inject(ColorFragment fragment, ColorPresenterContract presenter) {
        fragment.presenter = presenter;
    }
}
