package channel;

import usecase.UseCase;
import app.executor.ObserveScheduler;
import app.executor.SubscribeScheduler;
import app.data.repository.DataRepository;
import io.reactivex.Observable;

/**
 * The use case of the plain screen presenter (SimplePresenter), which only disposes it; nothing
 * executes it, so it does no repository work.
 */
public class EmptyUseCase extends UseCase {

    public final DataRepository repository;

    public EmptyUseCase(SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler, DataRepository repository) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        // Emits no items and completes at once, so a subscriber gets only onComplete and no
        // repository work is done.
        return Observable.empty();
    }
}
