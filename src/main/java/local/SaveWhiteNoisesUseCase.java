/*
 * Keeps the list given through setParams and passes it unchanged to the repository's
 * saveWhiteNoises when the observable is built.
 */
package local;

import com.lorvedor.app.model.WhiteNoiseModel;

import java.util.List;

import usecase.UseCase;
import app.executor.ObserveScheduler;
import app.executor.SubscribeScheduler;
import app.data.repository.DataRepository;
import io.reactivex.Observable;

/**
 * Saves the template sounds; setParams takes the List of WhiteNoiseModel.
 */
public class SaveWhiteNoisesUseCase extends UseCase {

    public final DataRepository repository;
    public List<WhiteNoiseModel> models;

    public SaveWhiteNoisesUseCase(SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler, DataRepository repository) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        return repository.saveWhiteNoises(models);
    }

    @Override
    public void setParams(Object models) {
        // The cast checks only that the value is a List; element types go unchecked until the
        // repository reads them.
        this.models = (List<WhiteNoiseModel>) models;
    }
}
