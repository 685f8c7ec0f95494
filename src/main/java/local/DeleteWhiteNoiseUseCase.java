/*
 * Holds the id set through setParams and passes it to the repository's delete when the observable
 * is built, so setParams must come first.
 */
package local;

import usecase.UseCase;
import app.executor.ObserveScheduler;
import app.executor.SubscribeScheduler;
import app.data.repository.DataRepository;
import io.reactivex.Observable;

/**
 * Removes one sound; setParams takes the sound's id.
 */
public class DeleteWhiteNoiseUseCase extends UseCase {

    public final DataRepository repository;
    public Long id;

    public DeleteWhiteNoiseUseCase(SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler, DataRepository repository) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        return repository.deleteWhiteNoise(id);
    }

    @Override
    public void setParams(Object id) {
        // Anything but a Long, such as an Integer, throws ClassCastException; null passes and
        // leaves id null.
        this.id = (Long) id;
    }
}
