/*
 * Takes no parameters and returns the more repository's getMoreList observable as is, asking the
 * repository anew on each createObservable call.
 */
package request;

import usecase.UseCase;
import app.executor.ObserveScheduler;
import app.executor.SubscribeScheduler;
import app.data.repository.MoreRepository;
import io.reactivex.Observable;

/**
 * Fetches the more-apps list from the service, which also stores it.
 */
public class FetchMoreListUseCase extends UseCase {

    public final MoreRepository repository;

    public FetchMoreListUseCase(SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler, MoreRepository repository) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        return repository.getMoreList();
    }
}
