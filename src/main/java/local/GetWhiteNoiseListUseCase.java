package local;

import android.content.Context;
import android.text.TextUtils;

import com.lorvedor.app.model.WhiteNoiseModel;

import java.util.List;

import usecase.UseCase;
import app.executor.ObserveScheduler;
import app.executor.SubscribeScheduler;
import app.data.repository.DataRepository;
import io.reactivex.Observable;

/**
 * Loads the sound catalogue, templates and user sounds. setParams takes the Boolean "premium
 * supported" flag: when it is true the premium sounds come out purchased, otherwise they stay
 * locked. A sound with no icon gets the drawable named by its file name, when there is one.
 */
public class GetWhiteNoiseListUseCase extends UseCase {

    public final Context context;
    public final DataRepository repository;
    public Boolean supported;

    public GetWhiteNoiseListUseCase(SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler, Context context, DataRepository repository) {
        super(subscribeScheduler, observeScheduler);
        this.context = context;
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        // Read once, when the observable is built: null or false keeps the premium sounds locked.
        final boolean unlocked = Boolean.TRUE.equals(supported);
        return repository.getWhiteNoiseList().map(models -> prepare(models, unlocked));
    }

    public final List<WhiteNoiseModel> prepare(List<WhiteNoiseModel> models, boolean unlocked) {
        for (WhiteNoiseModel model : models) {
            // Only sounds with neither an icon nor an iconic name get a drawable. getIdentifier
            // returns 0 when no drawable has the file's name, so the icon stays 0.
            if (model.getIcon() == 0 && TextUtils.isEmpty(model.getIconic())
                    && !TextUtils.isEmpty(model.getFileName())) {
                model.setIcon(context.getResources().getIdentifier(model.getFileName(), "drawable", context.getPackageName()));
            }
            // Only ever sets purchased; with unlocked false, nothing already purchased is cleared.
            if (unlocked && !model.isFree()) {
                model.setPurchased(true);
            }
        }
        // Returns the same list, changed in place.
        return models;
    }

    @Override
    public void setParams(Object supported) {
        this.supported = (Boolean) supported;
    }
}
