package usecase;

import com.lorvedor.app.model.RelaxModel;

import usecase.UseCase;
import app.executor.ObserveScheduler;
import app.executor.SubscribeScheduler;
import app.data.repository.DataRepository;
import io.reactivex.Observable;

/**
 * setParams must receive a RelaxModel before createObservable runs; the whole model is saved, and
 * a missing one is passed as null.
 */
public class SaveRelaxUseCase extends UseCase {

    public final DataRepository repository;
    public RelaxModel model;

    public SaveRelaxUseCase(SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler, DataRepository repository) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        // Kept by reference, so edits the caller makes before execute are saved too.
        return repository.saveRelax(model);
    }

    @Override
    public void setParams(Object model) {
        // Anything but a RelaxModel throws ClassCastException here.
        this.model = (RelaxModel) model;
    }
}
