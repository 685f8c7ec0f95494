/*
 * Keeps the model given to setParams and hands it whole to the repository's saveColor when the
 * observable is built.
 */
package remote;

import com.lorvedor.app.model.ColorModel;

import usecase.UseCase;
import app.executor.ObserveScheduler;
import app.executor.SubscribeScheduler;
import app.data.repository.DataRepository;
import io.reactivex.Observable;

/**
 * Saves one colour; setParams takes the ColorModel.
 */
public class SaveColorUseCase extends UseCase {

    public final DataRepository repository;
    public ColorModel model;

    public SaveColorUseCase(SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler, DataRepository repository) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        return repository.saveColor(model);
    }

    @Override
    public void setParams(Object model) {
        // A value of another type throws ClassCastException; null passes through to the
        // repository.
        this.model = (ColorModel) model;
    }
}
