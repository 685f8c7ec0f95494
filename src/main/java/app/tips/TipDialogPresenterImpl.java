/*
 * Loads the stored settings through one use case and writes them back through another when the
 * skip-tip choice changes. loadSettings must complete before setSkipShowTip has any effect,
 * because the change is applied only to the settings object that LoadSettingsCallback keeps.
 * destroy disposes both use cases.
 */
package app.tips;

import com.lorvedor.app.model.SettingModel;

import contracts.TipDialogPresenter;
import observer.BaseObserver;
import usecase.UseCase;
import views.TipDialogView;

public class TipDialogPresenterImpl implements TipDialogPresenter {
    public final UseCase loadInteractor;
    public final UseCase saveInteractor;
    public TipDialogView view;
    public SettingModel settings;

    public TipDialogPresenterImpl(UseCase loadInteractor, UseCase saveInteractor) {
        this.loadInteractor = loadInteractor;
        this.saveInteractor = saveInteractor;
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {

    }

    @Override
    public void setSkipShowTip(boolean isChecked) {
        // Until loading succeeds, settings is null and the checkbox change is dropped without
        // saving.
        if (settings != null) {
            settings.setSkipShowTip(isChecked);
            saveSettings(settings);
        }
    }

    @Override
    public void destroy() {
        loadInteractor.dispose();
        saveInteractor.dispose();
    }

    @Override
    public void loadSettings() {
        loadInteractor.execute(new LoadSettingsCallback());
    }

    @Override
    public void setView(TipDialogView view) {
        this.view = view;
    }

    public final void saveSettings(SettingModel newSettings) {
        // The whole settings object, with the updated flag, is passed as the save parameter.
        saveInteractor.setParams(newSettings);
        saveInteractor.execute(new SetSkipTipCallback());
    }

    public class LoadSettingsCallback extends BaseObserver<SettingModel> {

        @Override
        public void onFailure(Throwable e) {
            super.onFailure(e);
        }

        @Override
        public void onSuccess(SettingModel settingModel) {
            super.onSuccess(settingModel);
            // Kept so that later skip-tip changes modify and save this same object.
            settings = settingModel;
        }
    }

    public class SetSkipTipCallback extends BaseObserver<Boolean> {

        @Override
        public void onFailure(Throwable e) {
            super.onFailure(e);
        }

        @Override
        public void onSuccess(Boolean aBoolean) {
            // The save result goes only to the base observer, and the presenter takes no further
            // action on it.
            super.onSuccess(aBoolean);
        }
    }
}
