package usecase;

import usecase.UseCase;
import app.executor.ObserveScheduler;
import app.executor.SubscribeScheduler;
import app.data.repository.DataRepository;

/**
 * Takes no input, so there is no setResult override; it returns the repository's relax query.
 */
public class StatsStoreImpl extends UseCase {

    public final DataRepository repository;

    public StatsStoreImpl(SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler, DataRepository repository) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    @Override
    public wg.c_2 createObservable() {
        return repository.getRelaxes();
    }

}
