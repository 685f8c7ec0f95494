/*
 * Builds the application-wide object graph (executor, schedulers, context, preference stores,
 * model repository, and the data, more and tip repositories), wiring them in dependency order in
 * initialize. Most of these are wrapped in DoubleCheck.provider, so each get() on such a provider
 * returns the same instance for the life of this component. The AppComponent getters hand those
 * instances out. The two non-empty inject methods build new objects per call: MediaService gets a
 * SoundLoader over a fresh white-noise-list use case, and BaseActivity gets a fresh BasePresenter.
 * build() requires appModule and supplies default modules.
 */
package app.di.component;

import android.content.Context;

import com.lorvedor.app.base.activity.BaseActivity;
import com.lorvedor.app.feature.media.MediaService;
import com.lorvedor.app.feature.media.RecordService;
import com.lorvedor.app.feature.notification.AlarmService;

import javax.inject.Provider;

import app.data.repo.ModelRepository;
import app.data.repo.ModelRepositoryFactory;
import app.base.BaseActivityInjector;
import app.common.SchedulerProvider;
import app.common.SchedulerProviderFactory;
import app.data.DataStoreFactory;
import app.data.TipStoreFactory;
import app.data.MoreStoreFactory;
import app.data.repository.DataRepository;
import app.data.repository.MoreRepository;
import app.data.repository.TipRepository;
import app.di.providers.AppModule;
import app.di.providers.ContextProvider;
import app.di.providers.MoreAppsProviderProvider;
import app.di.providers.PreferenceStoreProvider;
import app.di.providers.MoreRepositoryProvider;
import app.di.providers.DataRepositoryProvider;
import app.di.providers.SubscribeSchedulerProvider;
import app.di.providers.ModelRepositoryProvider;
import app.di.providers.TipRepositoryProvider;
import app.di.providers.ProvideEmptyUseCaseFactory;
import app.di.providers.ProvideSoundLoaderFactory;
import app.di.providers.ProvideGetWhiteNoiseListUseCaseFactory;
import app.di.providers.ProvideBasePresenterFactory;
import app.di.providers.ProvidersModule;
import app.di.providers.ObserveSchedulerProvider;
import app.di.providers.NetworkModule;
import app.di.providers.JsonSourceProvider;
import app.executor.ObserveScheduler;
import app.executor.ThreadPoolTaskExecutor;
import app.executor.ExecutorFactory;
import app.executor.SubscribeScheduler;
import app.media.MediaServiceInjector;
import sound.SoundLoader;
import app.moreapps.MoreAppsProvider;
import app.moreapps.MoreAppsRemoteSourceFactory;
import presenter.BasePresenter;
import app.notify.MoreStoreModule;
import app.player.DataStoreModule;
import app.prefs.JsonConverter;
import app.prefs.JsonConverterFactory;
import app.prefs.PreferenceStore;
import app.prefs.SharedPreferenceStore;
import app.prefs.SharedPreferenceStoreFactory;
import app.prefs.SharedPreferencesHelper;
import app.prefs.SharedPreferencesHelperFactory;
import app.record.SessionFactory;
import data.JsonSource;
import app.tip.TipRepositoryFactory;
import usecase.UseCase;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

@SuppressWarnings("ALL")
public final class DaggerServiceComponent implements AppComponent {
    /**
     * Memoized and read only by the factory behind subscribeSchedulerProvider.
     */
    private Provider<ThreadPoolTaskExecutor> threadPoolTaskExecutorProvider;
    private Provider<SubscribeScheduler> subscribeSchedulerProvider;
    private Provider<ObserveScheduler> observeSchedulerProvider;
    /**
     * Memoized context from appModule. It is used by the preference store, data store module,
     * more-apps source, more store module, session factory and tip repository factory, and
     * returned by getContext().
     */
    private Provider<Context> contextProvider;
    /**
     * Returned by getDataRepository(), so every use case in the main component shares this one
     * repository.
     */
    private Provider<DataRepository> dataRepositoryProvider;
    /**
     * Returned by getTipRepository().
     */
    private Provider<TipRepository> tipRepositoryProvider;
    /**
     * Used only by createEmptyUseCase and createBasePresenter.
     */
    private NetworkModule networkModule;
    /**
     * Feeds only observeSchedulerProvider.
     */
    private Provider<SchedulerProvider> schedulerProviderProvider;
    private Provider<JsonConverter> jsonConverterProvider;
    private Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;
    private Provider<SharedPreferenceStore> sharedPreferenceStoreProvider;
    private ModelRepositoryFactory modelRepositoryFactory;
    private Provider<PreferenceStore> preferenceStoreProvider;
    private Provider<ModelRepository> modelRepositoryProvider;
    /**
     * This field and the other plain factory and module fields below are read only within
     * initialize and are not memoized themselves. Sharing comes from the DoubleCheck provider that
     * consumes each of them.
     */
    private DataStoreModule dataStoreModule;
    private DataStoreFactory dataStoreFactory;
    /**
     * Passed to the white-noise-list use case and SoundLoader factories. It is always the
     * builder's default instance.
     */
    private ProvidersModule providersModule;
    private MoreAppsRemoteSourceFactory moreAppsRemoteSourceFactory;
    private Provider<MoreAppsProvider> moreAppsProvider;
    private MoreStoreModule moreStoreModule;
    private MoreStoreFactory moreStoreFactory;
    private Provider<MoreRepository> moreRepositoryProvider;
    private SessionFactory sessionFactory;
    private Provider<JsonSource> jsonSourceProvider;
    private TipStoreFactory tipStoreFactory;
    private TipRepositoryFactory tipRepositoryFactory;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Private. Builder.build() guarantees that appModule is set before initialize runs.
     */
    private DaggerServiceComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Creates a new empty use case on each call from the memoized scheduler and repository
     * instances.
     */
    private UseCase createEmptyUseCase() {
        return ProvideEmptyUseCaseFactory.proxyProvideEmptyUseCase(networkModule,
                subscribeSchedulerProvider.get(),
                observeSchedulerProvider.get(),
                dataRepositoryProvider.get());
    }

    /**
     * Argument order matches the main component's getWhiteNoiseListUseCase: subscribe scheduler,
     * observe scheduler, context, data repository.
     */
    private UseCase createGetWhiteNoiseListUseCase() {
        return ProvideGetWhiteNoiseListUseCaseFactory.proxyProvideGetWhiteNoiseListUseCase(
                providersModule,
                subscribeSchedulerProvider.get(),
                observeSchedulerProvider.get(),
                contextProvider.get(),
                dataRepositoryProvider.get());
    }

    /**
     * Returns a new SoundLoader on each call, wrapping a new use case. The schedulers, context and
     * repository inside it are the memoized ones.
     */
    private SoundLoader createSoundLoader() {
        return ProvideSoundLoaderFactory.proxyProvideSoundLoader(
                providersModule, createGetWhiteNoiseListUseCase());
    }

    /**
     * A new BasePresenter each time; only the dependencies inside it are shared.
     */
    private BasePresenter createBasePresenter() {
        return ProvideBasePresenterFactory.proxyProvideBasePresenter(networkModule,
                createEmptyUseCase());
    }

    /**
     * Forwards to the helper and discards its return value.
     */
    @Override
    public void injectMediaService(MediaService mediaService) {
        injectMediaService2(mediaService);
    }

    @Override
    public void injectRecordService(RecordService recordService) {
    }

    @Override
    public void injectAlarmService(AlarmService alarmService) {
    }

    @Override
    public void injectBaseActivity(BaseActivity baseActivity) {
        injectBaseActivity2(baseActivity);
    }

    /**
     * The SoundLoader is the only dependency injected into MediaService here.
     */
    private MediaService injectMediaService2(MediaService mediaService) {
        MediaServiceInjector.inject(mediaService, createSoundLoader());
        return mediaService;
    }

    /**
     * contextProvider is DoubleCheck-wrapped, so every call returns the same Context.
     */
    @Override
    public Context getContext() {
        return contextProvider.get();
    }

    /**
     * Returns the ObserveScheduler held by observeSchedulerProvider.
     */
    @Override
    public ObserveScheduler getObserveScheduler() {
        return observeSchedulerProvider.get();
    }

    /**
     * The repository is created lazily on the first get() and returned as the same instance on
     * every later call.
     */
    @Override
    public DataRepository getDataRepository() {
        return dataRepositoryProvider.get();
    }

    @Override
    public TipRepository getTipRepository() {
        return tipRepositoryProvider.get();
    }

    /**
     * Returns the SubscribeScheduler held by subscribeSchedulerProvider.
     */
    @Override
    public SubscribeScheduler getSubscribeScheduler() {
        return subscribeSchedulerProvider.get();
    }

    /**
     * Returns the MoreRepository held by moreRepositoryProvider.
     */
    @Override
    public MoreRepository getMoreRepository() {
        return moreRepositoryProvider.get();
    }

    /**
     * Each provider must already be assigned when it is passed on. A field read before its
     * assignment is still null, and that null would be handed to the factory, so the statements
     * here must stay in dependency order.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.networkModule = builder.networkModule;
        // No dependencies. It must exist before subscribeSchedulerProvider, which wraps it.
        this.threadPoolTaskExecutorProvider = DoubleCheck.provider(ExecutorFactory.getInstance());
        this.subscribeSchedulerProvider =
                DoubleCheck.provider(
                        SubscribeSchedulerProvider.create(builder.appModule, threadPoolTaskExecutorProvider));
        // Must be assigned before observeSchedulerProvider on the next statement, which takes it
        // as input.
        this.schedulerProviderProvider = DoubleCheck.provider(SchedulerProviderFactory.getInstance());
        this.observeSchedulerProvider =
                DoubleCheck.provider(
                        ObserveSchedulerProvider.create(
                                builder.appModule, schedulerProviderProvider));
        this.contextProvider = DoubleCheck.provider(ContextProvider.create(builder.appModule));
        // Neither this converter nor the helper on the next statement takes any dependency, so
        // they can sit anywhere before the shared preference store.
        this.jsonConverterProvider = DoubleCheck.provider(JsonConverterFactory.create());
        this.sharedPreferencesHelperProvider = DoubleCheck.provider(SharedPreferencesHelperFactory
                .create());
        // Needs subscribeSchedulerProvider, so the scheduler lines must stay above it.
        this.sharedPreferenceStoreProvider = DoubleCheck.provider(
                SharedPreferenceStoreFactory.create(contextProvider,
                        jsonConverterProvider,
                        sharedPreferencesHelperProvider,
                        subscribeSchedulerProvider));
        // Consumed by the model repository factory, the data store module, the more-apps remote
        // source and the more store module, all of which follow.
        this.preferenceStoreProvider = DoubleCheck.provider(
                PreferenceStoreProvider.create(
                        builder.appModule, sharedPreferenceStoreProvider));
        // Not wrapped in DoubleCheck. Only modelRepositoryProvider, which wraps it, is memoized.
        this.modelRepositoryFactory = ModelRepositoryFactory.create(preferenceStoreProvider);
        this.modelRepositoryProvider = DoubleCheck.provider(ModelRepositoryProvider.create(builder.appModule, modelRepositoryFactory));
        // Takes the context, model repository and preference store providers, all three assigned
        // above.
        this.dataStoreModule = DataStoreModule.create(contextProvider, modelRepositoryProvider, preferenceStoreProvider);
        this.dataStoreFactory = DataStoreFactory.create(dataStoreModule);
        // The data repository is the end of the chain from preferences through the model
        // repository and player.
        this.dataRepositoryProvider = DoubleCheck.provider(DataRepositoryProvider.create(builder.appModule, dataStoreFactory));
        // Copied from the builder and read only by the use-case and SoundLoader helpers after
        // construction.
        this.providersModule = builder.providersModule;
        this.moreAppsRemoteSourceFactory = MoreAppsRemoteSourceFactory.create(contextProvider, preferenceStoreProvider);
        this.moreAppsProvider = DoubleCheck.provider(MoreAppsProviderProvider.create(builder.appModule, moreAppsRemoteSourceFactory));
        this.moreStoreModule = MoreStoreModule.create(contextProvider, modelRepositoryProvider, moreAppsProvider, preferenceStoreProvider);
        this.moreStoreFactory = MoreStoreFactory.create(moreStoreModule);
        // Requires moreAppsProvider and modelRepositoryProvider through moreStoreModule and
        // moreStoreFactory, which sets the order of the three lines above.
        this.moreRepositoryProvider = DoubleCheck.provider(MoreRepositoryProvider.create(builder.appModule, moreStoreFactory));
        // Start of the tip chain: session factory, then the memoized JSON source, the tip
        // repository factory, the tip store factory and finally the memoized tip repository. Each
        // step takes the one before it.
        this.sessionFactory = SessionFactory.create(contextProvider);
        this.jsonSourceProvider = DoubleCheck.provider(JsonSourceProvider.create(builder.appModule, sessionFactory));
        this.tipRepositoryFactory = TipRepositoryFactory.create(contextProvider, jsonSourceProvider);
        this.tipStoreFactory = TipStoreFactory.create(tipRepositoryFactory);
        this.tipRepositoryProvider = DoubleCheck.provider(TipRepositoryProvider.create(builder.appModule, tipStoreFactory));
    }

    private BaseActivity injectBaseActivity2(BaseActivity baseActivity) {
        // Each activity injected here receives its own BasePresenter and its own empty use case.
        BaseActivityInjector.inject(baseActivity,
                createBasePresenter());
        return baseActivity;
    }

    /**
     * Only appModule can be set. networkModule and providersModule have no setters and always
     * receive default instances.
     */
    public static final class Builder {
        private AppModule appModule;

        private ProvidersModule providersModule;
        private NetworkModule networkModule;

        private Builder() {
        }

        /**
         * checkNotNull throws a NullPointerException at once on null; build() catches only a
         * setter that was never called.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Fills in the default modules, then fails if appModule was never set. initialize uses
         * appModule for every binding provider.
         */
        public AppComponent build() {
            // networkModule gets its default before the appModule check. A failing build()
            // therefore still leaves a NetworkModule on the builder, while providersModule stays
            // null.
            if (this.networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (this.appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (this.providersModule == null) {
                this.providersModule = new ProvidersModule();
            }
            // Each call creates a new component that runs initialize and builds its own
            // DoubleCheck wrappers. Two components from one builder share modules but not their
            // memoization.
            return new DaggerServiceComponent(this);
        }
    }
}
