/*
 * Loads tips for one asset path. setParams stores the path as a String, and execute asks the tip
 * repository for the tips at that path, reading the field when it builds the observable.
 */
package tip;

import usecase.UseCase;
import app.executor.ObserveScheduler;
import app.executor.SubscribeScheduler;
import app.data.repository.TipRepository;
import io.reactivex.Observable;

/**
 * Loads the tips; setParams takes the asset path of the tips file, e.g. "tips/en/tips.json".
 */
public class TipUseCase extends UseCase {

    public final TipRepository repository;
    public String path;

    public TipUseCase(SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler, TipRepository repository) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        return repository.getTips(path);
    }

    @Override
    public void setParams(Object path) {
        // Any argument that is not a String throws ClassCastException here; null passes the cast
        // and reaches getTips.
        this.path = (String) path;
    }
}
