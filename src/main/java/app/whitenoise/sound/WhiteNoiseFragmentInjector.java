/*
 * Assigns the white-noise tab presenter to the fragment's presenter field, with no null check.
 */
package app.whitenoise.sound;

import com.lorvedor.app.feature.whitenoise.view.whitenoise.WhiteNoiseFragment;

import contract.WhiteNoiseTabPresenter;

public final class WhiteNoiseFragmentInjector {
  public static void inject(WhiteNoiseFragment instance, WhiteNoiseTabPresenter presenter) {
    instance.presenter = presenter;
  }
}
