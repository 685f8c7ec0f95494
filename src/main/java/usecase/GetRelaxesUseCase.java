package usecase;

import usecase.UseCase;
import app.executor.ObserveScheduler;
import app.executor.SubscribeScheduler;
import app.data.repository.DataRepository;
import io.reactivex.Observable;

/**
 * Takes no input, so there is no setParams override; it returns the repository's relax query.
 */
public class GetRelaxesUseCase extends UseCase {

    public final DataRepository repository;

    public GetRelaxesUseCase(SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler, DataRepository repository) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        // Each execute builds a new query; nothing is cached between runs.
        return repository.getRelaxes();
    }

}
