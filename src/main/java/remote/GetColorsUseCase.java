/*
 * Wraps DataRepository.getColors as a UseCase: the two schedulers go to the UseCase constructor,
 * and createObservable returns the repository's observable with no parameters needed first.
 */
package remote;

import usecase.UseCase;
import app.executor.ObserveScheduler;
import app.executor.SubscribeScheduler;
import app.data.repository.DataRepository;
import io.reactivex.Observable;

/**
 * Loads the background colours.
 */
public class GetColorsUseCase extends UseCase {

    public final DataRepository repository;

    public GetColorsUseCase(SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler, DataRepository repository) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        return repository.getColors();
    }
}
