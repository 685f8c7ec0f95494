package app.whitenoise.list;

import com.lorvedor.app.feature.whitenoise.view.list.RelaxFragment;

import contract.MediaSession;

public final class RelaxFragmentInjector {
  public static void inject(RelaxFragment instance, MediaSession presenter) {
    instance.presenter = presenter;
  }
}
