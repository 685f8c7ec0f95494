/*
 * Holds the model given through setParams and hands it to the repository's saveWhiteNoise when the
 * observable is built, so setParams must come first.
 */
package local;

import com.lorvedor.app.model.WhiteNoiseModel;

import usecase.UseCase;
import app.executor.ObserveScheduler;
import app.executor.SubscribeScheduler;
import app.data.repository.DataRepository;
import io.reactivex.Observable;

/**
 * Saves one sound, a new user sound or an edited one; setParams takes the WhiteNoiseModel.
 */
public class SaveWhiteNoiseUseCase extends UseCase {

    public final DataRepository repository;
    public WhiteNoiseModel model;

    public SaveWhiteNoiseUseCase(SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler, DataRepository repository) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        return repository.saveWhiteNoise(model);
    }

    @Override
    public void setParams(Object model) {
        // A value of another type throws ClassCastException; null passes and is handed on as is.
        this.model = (WhiteNoiseModel) model;
    }
}
