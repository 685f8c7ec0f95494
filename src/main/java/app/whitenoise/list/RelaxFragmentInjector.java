/*
 * Assigns the given presenter to the fragment's presenter field, unchecked for null.
 */
package app.whitenoise.list;

import com.lorvedor.app.feature.whitenoise.view.list.RelaxFragment;

import contract.RelaxTabPresenter;

public final class RelaxFragmentInjector {
  public static void inject(RelaxFragment instance, RelaxTabPresenter presenter) {
    instance.presenter = presenter;
  }
}
