package schedule;

import usecase.UseCase;
import app.executor.ObserveScheduler;
import app.executor.SubscribeScheduler;
import app.data.repository.DataRepository;
import io.reactivex.Observable;

/**
 * Loads the saved settings; with none saved yet it ends in an error.
 */
public class GetSettingUseCase extends UseCase {

    public final DataRepository repository;

    public GetSettingUseCase(SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler, DataRepository repository) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        // Callers need onFailure on the first run, because no saved settings means an error, not
        // an empty value.
        return repository.getSetting();
    }
}
