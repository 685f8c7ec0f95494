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
import app.data.PlayerFactory;
import app.data.ServiceFactory;
import app.data.TimerFactory;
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
import app.di.providers.ProvideChannelFactory;
import app.di.providers.ProvideSoundCacheFactory;
import app.di.providers.ProvideDbStoreFactory;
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
import sound.SoundCache;
import app.moreapps.MoreAppsProvider;
import app.moreapps.MoreAppsRemoteSourceFactory;
import presenter.BasePresenter;
import app.notify.NotifyFactory;
import app.player.PlayerModule;
import app.prefs.JsonConverter;
import app.prefs.JsonConverterFactory;
import app.prefs.PreferenceStore;
import app.prefs.SharedPreferenceStore;
import app.prefs.SharedPreferenceStoreFactory;
import app.prefs.SharedPreferencesHelper;
import app.prefs.SharedPreferencesHelperFactory;
import app.record.RecordModule;
import data.JsonSource;
import app.tip.TipRepositoryFactory;
import usecase.UseCase;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Holds app-wide dependencies. Every DoubleCheck provider below returns one shared instance for
 * the life of this component, and DaggerMainComponent reads those instances through the getters.
 */
@SuppressWarnings("ALL")
public final class DaggerServiceComponent implements AppComponent {
    private Provider<ThreadPoolTaskExecutor> statsProvider;
    private Provider<SubscribeScheduler> dataSourceProvider;
    private Provider<ObserveScheduler> configProvider;
    private Provider<Context> contextProvider;
    /**
     * Returned by getDataRepository(), so every use case in the main component shares this one
     * repository.
     */
    private Provider<DataRepository> volumeProvider;
    /**
     * Returned by getTipRepository().
     */
    private Provider<TipRepository> serviceProvider;
    private NetworkModule appModule;
    private Provider<SchedulerProvider> eventBusProvider;
    private Provider<JsonConverter> threadPoolProvider;
    private Provider<SharedPreferencesHelper> schedulerProvider;
    private Provider<SharedPreferenceStore> cacheProvider;
    private ModelRepositoryFactory mediaScope;
    private Provider<PreferenceStore> prefsProvider;
    private Provider<ModelRepository> alarmProvider;
    private PlayerModule playerModule;
    private PlayerFactory playerFactory;
    private ProvidersModule dataModule;
    private MoreAppsRemoteSourceFactory notifyModule;
    private Provider<MoreAppsProvider> notifyProvider;
    private NotifyFactory notifyFactory;
    private TimerFactory timerFactory;
    private Provider<MoreRepository> soundProvider;
    private RecordModule recordModule;
    private Provider<JsonSource> recordProvider;
    private ServiceFactory serviceFactory;
    private TipRepositoryFactory recordFactory;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Private. Builder.build() guarantees that coreModule is set before initialize runs.
     */
    private DaggerServiceComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Creates a new base use case on each call from the memoized scheduler and repository
     * instances.
     */
    private UseCase createNotificationComponent() {
        return ProvideChannelFactory.proxyProvideChannel(appModule,
                dataSourceProvider.get(),
                configProvider.get(),
                volumeProvider.get());
    }

    /**
     * Argument order matches the main component's mediaUseCase: subscribe scheduler, observe
     * scheduler, context, data repository.
     */
    private UseCase createServiceComponent() {
        return ProvideDbStoreFactory.proxyProvideDbStore(
                dataModule,
                dataSourceProvider.get(),
                configProvider.get(),
                contextProvider.get(),
                volumeProvider.get());
    }

    private SoundCache createMediaComponent() {
        return ProvideSoundCacheFactory.proxyProvideSoundCache(
                dataModule, createServiceComponent());
    }

    /**
     * A new BasePresenter each time; only the dependencies inside it are shared.
     */
    private BasePresenter provideAppContext() {
        return ProvideBasePresenterFactory.proxyProvideBasePresenter(appModule,
                createNotificationComponent());
    }

    @Override
    public void injectMediaService(MediaService mediaService) {
        injectMediaService2(mediaService);
    }

    @Override
    public void injectRecordService(RecordService recordService) {
    }

    @Override
    public void injectAlarmService(AlarmService object) {
    }

    @Override
    public void injectBaseActivity(BaseActivity baseActivity) {
        injectBaseActivity2(baseActivity);
    }

    /**
     * Each MediaService injection gets a new presenter and media use case.
     */
    private MediaService injectMediaService2(MediaService mediaService) {
        MediaServiceInjector.inject(mediaService, createMediaComponent());
        return mediaService;
    }

    @Override
    public Context getContext() {
        return contextProvider.get();
    }

    /**
     * Returns the ObserveScheduler held by configProvider.
     */
    @Override
    public ObserveScheduler getObserveScheduler() {
        return configProvider.get();
    }

    @Override
    public DataRepository getDataRepository() {
        return volumeProvider.get();
    }

    @Override
    public TipRepository getTipRepository() {
        return serviceProvider.get();
    }

    /**
     * Returns the SubscribeScheduler held by dataSourceProvider.
     */
    @Override
    public SubscribeScheduler getSubscribeScheduler() {
        return dataSourceProvider.get();
    }

    /**
     * Returns the MoreRepository held by soundProvider.
     */
    @Override
    public MoreRepository getMoreRepository() {
        return soundProvider.get();
    }

    /**
     * Order matters: each provider must be assigned before any later factory that takes it as an
     * argument. Moving a line above its dependency passes a null provider into that factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.appModule = builder.appModule;
        // No dependencies. It must exist before dataSourceProvider, which wraps it.
        this.statsProvider = DoubleCheck.provider(ExecutorFactory.getInstance());
        this.dataSourceProvider =
                DoubleCheck.provider(
                        SubscribeSchedulerProvider.create(builder.coreModule, statsProvider));
        this.eventBusProvider = DoubleCheck.provider(SchedulerProviderFactory.getInstance());
        this.configProvider =
                DoubleCheck.provider(
                        ObserveSchedulerProvider.create(
                                builder.coreModule, eventBusProvider));
        this.contextProvider = DoubleCheck.provider(ContextProvider.create(builder.coreModule));
        this.threadPoolProvider = DoubleCheck.provider(JsonConverterFactory.create());
        this.schedulerProvider = DoubleCheck.provider(SharedPreferencesHelperFactory
                .create());
        // Depends on the context, JSON converter, preferences helper and subscribe scheduler
        // providers, so all four must be created first.
        this.cacheProvider = DoubleCheck.provider(
                SharedPreferenceStoreFactory.create(contextProvider,
                        threadPoolProvider,
                        schedulerProvider,
                        dataSourceProvider));
        this.prefsProvider = DoubleCheck.provider(
                PreferenceStoreProvider.create(
                        builder.coreModule, cacheProvider));
        // Not wrapped in DoubleCheck. Only alarmProvider, which wraps it, is memoized.
        this.mediaScope = ModelRepositoryFactory.create(prefsProvider);
        this.alarmProvider = DoubleCheck.provider(ModelRepositoryProvider.create(builder.coreModule, mediaScope));
        this.playerModule = PlayerModule.create(contextProvider, alarmProvider, prefsProvider);
        this.playerFactory = PlayerFactory.create(playerModule);
        // The data repository is the end of the chain from preferences through alarm and
        // player.
        this.volumeProvider = DoubleCheck.provider(DataRepositoryProvider.create(builder.coreModule, playerFactory));
        // Assigned here, but only used after initialize returns, by the use-case builders.
        this.dataModule = builder.dataModule;
        this.notifyModule = MoreAppsRemoteSourceFactory.create(contextProvider, prefsProvider);
        this.notifyProvider = DoubleCheck.provider(MoreAppsProviderProvider.create(builder.coreModule, notifyModule));
        this.notifyFactory = NotifyFactory.create(contextProvider, alarmProvider, notifyProvider, prefsProvider);
        this.timerFactory = TimerFactory.create(notifyFactory);
        // Requires notifyProvider and alarmProvider through notifyFactory and timerFactory, which
        // sets the order of the three lines above.
        this.soundProvider = DoubleCheck.provider(MoreRepositoryProvider.create(builder.coreModule, timerFactory));
        this.recordModule = RecordModule.create(contextProvider);
        this.recordProvider = DoubleCheck.provider(JsonSourceProvider.create(builder.coreModule, recordModule));
        this.recordFactory = TipRepositoryFactory.create(contextProvider, recordProvider);
        this.serviceFactory = ServiceFactory.create(recordFactory);
        // Last step, because it depends on the record chain built in the lines just before it.
        this.serviceProvider = DoubleCheck.provider(TipRepositoryProvider.create(builder.coreModule, serviceFactory));
    }

    private BaseActivity injectBaseActivity2(BaseActivity baseActivity) {
        BaseActivityInjector.inject(baseActivity,
                provideAppContext());
        return baseActivity;
    }

    /**
     * Only coreModule can be set. appModule and dataModule have no setters and always receive
     * default instances.
     */
    public static final class Builder {
        private AppModule coreModule;

        private ProvidersModule dataModule;
        private NetworkModule appModule;

        private Builder() {
        }

        public Builder coreModule(AppModule coreModule) {
            this.coreModule = Preconditions.checkNotNull(coreModule);
            return this;
        }

        /**
         * Fills in the default modules, then fails if coreModule was never set. initialize uses
         * coreModule for every adapter provider.
         */
        public AppComponent build() {
            if (this.appModule == null) {
                this.appModule = new NetworkModule();
            }
            if (this.coreModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (this.dataModule == null) {
                this.dataModule = new ProvidersModule();
            }
            return new DaggerServiceComponent(this);
        }
    }
}
