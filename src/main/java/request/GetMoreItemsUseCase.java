package request;

import usecase.UseCase;
import app.executor.ObserveScheduler;
import app.executor.SubscribeScheduler;
import app.data.repository.MoreRepository;
import io.reactivex.Observable;

/**
 * Emits the stored more-apps list; the home screen uses it to tell whether any items exist.
 */
public class GetMoreItemsUseCase extends UseCase {

    public final MoreRepository repository;

    public GetMoreItemsUseCase(SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler, MoreRepository repository) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        // Takes no params; it reads the stored list through getMoreItems, not getMoreList.
        return repository.getMoreItems();
    }
}
