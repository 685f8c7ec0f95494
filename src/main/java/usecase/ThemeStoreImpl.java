package usecase;

import com.lorvedor.app.model.RelaxModel;

import usecase.UseCase;
import app.executor.ObserveScheduler;
import app.executor.SubscribeScheduler;
import app.data.repository.DataRepository;

/**
 * setResult must receive a RelaxModel before createObservable runs; only its id is used, and a
 * missing model throws NullPointerException.
 */
public class ThemeStoreImpl extends UseCase {

    public final DataRepository repository;
    public RelaxModel model;

    public ThemeStoreImpl(SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler, DataRepository repository) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    @Override
    public wg.c_2 createObservable() {
        return repository.deleteColorById(model.getId());
    }

    @Override
    public void setResult(Object model) {
        this.model = (RelaxModel) model;
    }
}
