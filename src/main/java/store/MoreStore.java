package store;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lorvedor.app.model.MoreModel;

import java.lang.reflect.Type;
import java.util.List;

import app.data.repo.ModelRepository;
import app.data.repository.MoreRepository;
import app.moreapps.MoreAppsProvider;
import app.prefs.PreferenceStore;
import io.reactivex.Observable;

/**
 * The more-apps repository: the list fetched from the service is kept in the preference store, so
 * the home screen can tell from the stored copy whether there is anything to show.
 */
public class MoreStore implements MoreRepository {

    /**
     * Renaming the key makes getMoreItems miss any list stored earlier.
     */
    private static final String KEY_MORE_APPS = "more_apps";
    /**
     * The Gson type token keeps the element type through erasure, so the stored value reads back
     * as a list of MoreModel.
     */
    private static final Type MORE_LIST = new TypeToken<List<MoreModel>>() {
    }.getType();

    public final Context context;
    public final ModelRepository modelRepository;
    public final MoreAppsProvider moreAppsProvider;
    public final PreferenceStore preferenceStore;

    public MoreStore(Context context, ModelRepository modelRepository, MoreAppsProvider moreAppsProvider, PreferenceStore preferenceStore) {
        this.context = context;
        this.modelRepository = modelRepository;
        this.moreAppsProvider = moreAppsProvider;
        this.preferenceStore = preferenceStore;
    }

    @Override
    public Observable<Boolean> saveMores(List<MoreModel> moreModels) {
        return preferenceStore.putObject(KEY_MORE_APPS, moreModels, MORE_LIST).toObservable();
    }

    /**
     * Fetches the list from the service and stores it before emitting it.
     */
    @Override
    public Observable<List<MoreModel>> getMoreList() {
        // If storing fails, the stream ends with that error and the fetched list is never emitted.
        return moreAppsProvider.getMoreApps()
                .flatMap(moreModels -> saveMores(moreModels).map(saved -> moreModels));
    }

    /**
     * The stored list; with nothing stored yet it ends in an error.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Observable<List<MoreModel>> getMoreItems() {
        // getObject yields an untyped value; the unchecked cast is what the suppression covers.
        return preferenceStore.getObject(KEY_MORE_APPS, MORE_LIST)
                .map(stored -> (List<MoreModel>) stored)
                .toObservable();
    }
}
