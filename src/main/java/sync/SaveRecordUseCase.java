/*
 * Saves one RecordModel through the data repository. setParams casts and stores the model, and
 * execute builds the save from that field, so setParams must come before execute.
 */
package sync;

import com.lorvedor.app.model.RecordModel;

import usecase.UseCase;
import app.executor.ObserveScheduler;
import app.executor.SubscribeScheduler;
import app.data.repository.DataRepository;
import io.reactivex.Observable;

/**
 * Saves one recording; setParams takes the RecordModel.
 */
public class SaveRecordUseCase extends UseCase {

    public final DataRepository repository;
    public RecordModel model;

    public SaveRecordUseCase(SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler, DataRepository repository) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        return repository.saveRecord(model);
    }

    @Override
    public void setParams(Object model) {
        // An argument that is not a RecordModel fails here with ClassCastException, before
        // anything runs.
        this.model = (RecordModel) model;
    }
}
