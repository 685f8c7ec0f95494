/*
 * Wraps the repository's record query as a use case that takes no input. execute subscribes to it
 * on the use case's schedulers, and the observer receives the RecordModel list the repository
 * emits.
 */
package sync;

import usecase.UseCase;
import app.executor.ObserveScheduler;
import app.executor.SubscribeScheduler;
import app.data.repository.DataRepository;
import io.reactivex.Observable;

/**
 * Loads the recordings, newest first.
 */
public class GetRecordsUseCase extends UseCase {

    public final DataRepository repository;

    public GetRecordsUseCase(SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler, DataRepository repository) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        return repository.getRecords();
    }
}
