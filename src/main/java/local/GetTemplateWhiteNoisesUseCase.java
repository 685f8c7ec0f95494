/*
 * Takes no parameters and returns the repository's template-sound observable as is, with no
 * mapping of its own; the two schedulers go straight to UseCase.
 */
package local;

import usecase.UseCase;
import app.executor.ObserveScheduler;
import app.executor.SubscribeScheduler;
import app.data.repository.DataRepository;
import io.reactivex.Observable;

/**
 * Loads the stored template sounds, which the splash compares with the built-in set.
 */
public class GetTemplateWhiteNoisesUseCase extends UseCase {

    public final DataRepository repository;

    public GetTemplateWhiteNoisesUseCase(SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler, DataRepository repository) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        return repository.getTemplateWhiteNoises();
    }
}
