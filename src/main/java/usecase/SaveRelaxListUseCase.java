/*
 * Saves a list of RelaxModel through DataRepository.saveRelaxList as a UseCase, handing both
 * schedulers to the base constructor.
 */
package usecase;

import com.lorvedor.app.model.RelaxModel;

import java.util.List;

import usecase.UseCase;
import app.executor.ObserveScheduler;
import app.executor.SubscribeScheduler;
import app.data.repository.DataRepository;
import io.reactivex.Observable;

/**
 * setParams must run before createObservable; the list is passed on as given.
 */
public class SaveRelaxListUseCase extends UseCase {

    public final DataRepository repository;
    public List<RelaxModel> models;

    public SaveRelaxListUseCase(SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler, DataRepository repository) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        // A list never given through setParams is passed on as null.
        return repository.saveRelaxList(models);
    }

    @Override
    public void setParams(Object model) {
        // The cast is unchecked, so a List of any element type passes here, while an object that
        // is not a List throws ClassCastException.
        this.models = (List<RelaxModel>) model;
    }

}
