package app.whitenoise.sound;

import com.lorvedor.app.feature.whitenoise.view.whitenoise.WhiteNoiseFragment;

import contract.PresenterContract;

public final class WhiteNoiseFragmentInjector {
  public static void inject(WhiteNoiseFragment instance, PresenterContract presenter) {
    instance.presenter = presenter;
  }
}
