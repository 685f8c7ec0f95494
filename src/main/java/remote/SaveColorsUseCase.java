/*
 * Keeps the list given to setParams and passes it unchanged to the repository's saveColors when
 * the observable is built.
 */
package remote;

import com.lorvedor.app.model.ColorModel;

import java.util.List;

import usecase.UseCase;
import app.executor.ObserveScheduler;
import app.executor.SubscribeScheduler;
import app.data.repository.DataRepository;
import io.reactivex.Observable;

/**
 * Saves the whole colour list in place of the stored one; setParams takes the List of
 * ColorModel.
 */
public class SaveColorsUseCase extends UseCase {

    public final DataRepository repository;
    public List<ColorModel> models;

    public SaveColorsUseCase(SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler, DataRepository repository) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        return repository.saveColors(models);
    }

    @Override
    public void setParams(Object models) {
        // The cast checks only that the value is a List; the element type is not checked here.
        this.models = (List<ColorModel>) models;
    }
}
