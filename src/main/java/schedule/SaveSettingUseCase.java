/*
 * Saves a SettingModel through the data repository. The caller hands the model to setParams, then
 * execute subscribes to the observable built from it, so the model must be set before execute or
 * saveSetting receives null.
 */
package schedule;

import com.lorvedor.app.model.SettingModel;

import usecase.UseCase;
import app.executor.ObserveScheduler;
import app.executor.SubscribeScheduler;
import app.data.repository.DataRepository;
import io.reactivex.Observable;

/**
 * Saves the settings; setParams takes the SettingModel.
 */
public class SaveSettingUseCase extends UseCase {

    public final DataRepository repository;
    public SettingModel model;

    public SaveSettingUseCase(SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler, DataRepository repository) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        // Reads the model field when execute builds the observable, so the value from the most
        // recent setParams call is the one saved.
        return repository.saveSetting(model);
    }

    @Override
    public void setParams(Object model) {
        this.model = (SettingModel) model;
    }
}
