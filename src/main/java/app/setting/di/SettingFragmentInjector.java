/*
 * Sets the presenter on the fragment's public field. This must happen before the fragment uses the
 * presenter.
 */
package app.setting.di;

import app.transform.SettingPresenterContract;

import com.lorvedor.app.feature.setting.view.setting.SettingFragment;

public final class SettingFragmentInjector {

    public static void injectPresenter(SettingFragment fragment, SettingPresenterContract presenter) {
        fragment.presenter = presenter;
    }
}
