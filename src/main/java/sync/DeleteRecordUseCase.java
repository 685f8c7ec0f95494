/*
 * Deletes one RecordModel through the data repository. setParams stores the model, and execute
 * later builds the delete from whatever model is stored at that moment, so setParams must be
 * called first.
 */
package sync;

import com.lorvedor.app.model.RecordModel;

import usecase.UseCase;
import app.executor.ObserveScheduler;
import app.executor.SubscribeScheduler;
import app.data.repository.DataRepository;
import io.reactivex.Observable;

/**
 * Deletes one recording; setParams takes the RecordModel.
 */
public class DeleteRecordUseCase extends UseCase {

    public final DataRepository repository;
    public RecordModel model;

    public DeleteRecordUseCase(SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler, DataRepository repository) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        // Passes the current model field, which is still null if setParams was never called.
        return repository.deleteRecord(model);
    }

    @Override
    public void setParams(Object model) {
        this.model = (RecordModel) model;
    }
}
