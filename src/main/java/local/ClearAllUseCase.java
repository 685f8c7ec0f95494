/*
 * A use case with no parameters: createObservable returns the repository's clearAll observable as
 * is, and the two schedulers go straight to UseCase.
 */
package local;

import usecase.UseCase;
import app.executor.ObserveScheduler;
import app.executor.SubscribeScheduler;
import app.data.repository.DataRepository;
import io.reactivex.Observable;

/**
 * Clears the stored template sounds.
 */
public class ClearAllUseCase extends UseCase {

    public final DataRepository repository;

    public ClearAllUseCase(SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler, DataRepository repository) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        return repository.clearAll();
    }
}
