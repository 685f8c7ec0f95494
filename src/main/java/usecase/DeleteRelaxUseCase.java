package usecase;

import com.lorvedor.app.model.RelaxModel;

import usecase.UseCase;
import app.executor.ObserveScheduler;
import app.executor.SubscribeScheduler;
import app.data.repository.DataRepository;
import io.reactivex.Observable;

/**
 * setParams must receive a RelaxModel before createObservable runs; only its id is used, and a
 * missing model throws NullPointerException.
 */
public class DeleteRelaxUseCase extends UseCase {

    public final DataRepository repository;
    public RelaxModel model;

    public DeleteRelaxUseCase(SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler, DataRepository repository) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        // Only the id reaches the repository, so the other fields may be stale.
        return repository.deleteRelaxById(model.getId());
    }

    @Override
    public void setParams(Object model) {
        // Anything but a RelaxModel throws ClassCastException here.
        this.model = (RelaxModel) model;
    }
}
