/*
 * Binds concrete classes to the interfaces that the rest of the app depends on. Each provide
 * method except provideContext returns its argument unchanged, typed as the interface, so the code
 * that builds the arguments also decides how they are built and shared. provideContext returns the
 * application given to the constructor. The provider classes in this package call these methods
 * and reject a null result.
 */
package app.di.providers;

import android.content.Context;

import com.lorvedor.app.AppApplication;
import app.common.SchedulerProvider;
import app.data.repository.DataRepository;
import app.data.repository.MoreRepository;
import app.data.repository.TipRepository;
import app.moreapps.MoreAppsProvider;
import app.moreapps.MoreAppsRemoteSource;
import app.prefs.PreferenceStore;
import app.prefs.SharedPreferenceStore;
import data.JsonSource;
import session.AssetJsonSource;
import app.data.repo.ModelRepository;
import app.data.repo.ModelRepositoryImpl;
import store.DataStore;
import store.MoreStore;
import store.TipStore;
import app.executor.ObserveScheduler;
import app.executor.ThreadPoolTaskExecutor;
import app.executor.SubscribeScheduler;

public class AppModule {
    /**
     * Must be non-null, because ContextProvider throws NullPointerException when provideContext
     * returns null.
     */
    public final AppApplication application;

    public AppModule(AppApplication application) {
        this.application = application;
    }

    public Context provideContext() {
        return application;
    }

    /**
     * No wrapping: callers asking for a JsonSource get the same AssetJsonSource object.
     */
    public JsonSource provideJsonSource(AssetJsonSource session) {
        return session;
    }

    public ModelRepository provideModelRepository(ModelRepositoryImpl impl) {
        return impl;
    }

    /**
     * Binds SharedPreferenceStore as PreferenceStore.
     */
    public PreferenceStore providePreferenceStore(SharedPreferenceStore sharedPreferenceStore) {
        return sharedPreferenceStore;
    }

    public MoreRepository provideMoreRepository(MoreStore moreStore) {
        return moreStore;
    }

    /**
     * The SchedulerProvider object itself becomes the ObserveScheduler, so both types refer to one
     * instance.
     */
    public ObserveScheduler provideObserveScheduler(SchedulerProvider schedulerProvider) {
        return schedulerProvider;
    }

    public MoreAppsProvider provideMoreAppsProvider(MoreAppsRemoteSource moreAppsRemoteSource) {
        return moreAppsRemoteSource;
    }

    /**
     * Binds ThreadPoolTaskExecutor as the SubscribeScheduler, the counterpart of the ObserveScheduler binding
     * above.
     */
    public SubscribeScheduler provideSubscribeScheduler(ThreadPoolTaskExecutor scheduler) {
        return scheduler;
    }

    public TipRepository provideTipRepository(TipStore tipStore) {
        return tipStore;
    }

    public DataRepository provideDataRepository(DataStore dataStore) {
        return dataStore;
    }
}
