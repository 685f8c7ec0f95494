package app.di.component;

import com.lorvedor.app.feature.about.view.AboutFragment;
import com.lorvedor.app.feature.init.view.SplashActivity;
import com.lorvedor.app.feature.init.view.SplashFragment;
import com.lorvedor.app.feature.more.view.dialog.MoreDialog;
import com.lorvedor.app.feature.more.view.dialog.MoreFullFragment;
import com.lorvedor.app.feature.post.view.create.CreatePostFragment;
import com.lorvedor.app.feature.record.view.list.ListRecordFragment;
import com.lorvedor.app.feature.setting.view.ColorActivity;
import com.lorvedor.app.feature.setting.view.SettingActivity;
import com.lorvedor.app.feature.setting.view.color.ColorFragment;
import com.lorvedor.app.feature.setting.view.setting.SettingFragment;
import com.lorvedor.app.feature.tip.view.dialog.TipDialog;
import com.lorvedor.app.feature.tip.view.list.ListTipFragment;
import com.lorvedor.app.feature.tip.view.list.TipActivity;
import com.lorvedor.app.feature.whitenoise.view.home.HomeActivity;
import com.lorvedor.app.feature.whitenoise.view.list.RelaxFragment;
import com.lorvedor.app.feature.whitenoise.view.whitenoise.WhiteNoiseFragment;

import app.base.BaseActivityInjector;
import app.di.providers.ActivityHolder;
import app.di.providers.NetworkModule;
import app.di.providers.ProvideActivityFactory;
import app.di.providers.ProvideSchedulerFactory;
import app.di.providers.ProvideRemoteStoreFactory;
import app.di.providers.ProvideColorPresenterFactory;
import app.di.providers.ProvideStoreFactory;
import app.di.providers.ProvideTickerFactory;
import app.di.providers.ProvideRepositoryFactory;
import app.di.providers.ProvideCacheFactory;
import app.di.providers.ProvideComponentFactory;
import app.di.providers.ProvideTransportFactory;
import app.di.providers.ProvideContextAwareFactory;
import app.di.providers.ProvideServiceBFactory;
import app.di.providers.ProvideServiceAFactory;
import app.di.providers.ProvideNetworkClientFactory;
import app.di.providers.ProvideScheduleStoreFactory;
import app.di.providers.ProvideSoundMixerFactory;
import app.di.providers.ProvideLoaderFactory;
import app.di.providers.ProvideTimeStoreFactory;
import app.di.providers.ProvideSessionFactory;
import app.di.providers.ProvideDeviceFactory;
import app.di.providers.ProvideTrackerFactory;
import app.di.providers.ProvideDecoderFactory;
import app.di.providers.ProvideSessionHolderFactory;
import app.di.providers.ProvideUserStoreFactory;
import app.di.providers.ProvideSettingPresenterFactory;
import app.di.providers.ProvideEncoderFactory;
import app.di.providers.ProvideReminderStoreFactory;
import app.di.providers.ProvideServiceCFactory;
import app.di.providers.ProvideLocalStoreFactory;
import app.di.providers.ProvideAnalyticsFactory;
import app.di.providers.ProvideClipStoreFactory;
import app.di.providers.ProvideCacheStoreFactory;
import app.di.providers.ProvideStorageFactory;
import app.di.providers.ProvideTimerTaskFactory;
import app.di.providers.ProvideConverterFactory;
import app.di.providers.ProvideCompositeFactory;
import app.di.providers.ProvideRepositoryFactory2;
import app.di.providers.ProvidersModule;
import app.di.providers.RequestModule;
import contract.SplashPresenter;
import app.injection.SplashFragmentInjector;
import app.more.dialog.MoreDialogInjector;
import app.contract.SoundRouter;
import presenter.BasePresenter;
import app.post.create.CreatePostFragmentInjector;
import contract.CreatePostPresenter;
import app.record.list.ListRecordFragmentInjector;
import record.RecordView;
import app.setting.color.ColorFragmentInjector;
import app.transform.ColorView2;
import app.transform.TransformerView;
import app.setting.di.SettingFragmentInjector;
import app.tip.dialog.TipDialogInjector;
import app.tip.list.ListTipFragmentInjector;
import contracts.FavoriteStore;
import contracts.TimerTask;
import usecase.UseCase;
import home.binding.HomeActivityInjector;
import app.whitenoise.list.RelaxFragmentInjector;
import contract.RelaxTabPresenter;
import contract.HomeScreenPresenter;
import contract.WhiteNoiseTabPresenter;
import app.whitenoise.sound.WhiteNoiseFragmentInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

@SuppressWarnings("ALL")
public final class DaggerMainComponent implements ViewInjector {
    /**
     * Source of the executor, schedulers and repositories handed to every use case; it is read
     * again on each call, never cached here.
     */
    private AppComponent mainComponent;
    private NetworkModule dataModule;
    private ProvidersModule coreModule;
    private RequestModule applicationModule;
    /**
     * Entry point for assembly; set appComponent and dialogHelper on the returned builder before
     * calling build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Private so the only way in is through Builder.build(), which has already checked the
     * required inputs.
     */
    private DaggerMainComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Builds a new use case on every call; nothing in this class keeps use-case instances between
     * calls. Each checkNotNull throws a NullPointerException with the given message if the
     * AppComponent returns null, so a missing dependency fails here, at injection time.
     */
    private UseCase provideAppContext() {
        return ProvideSchedulerFactory.proxyProvideScheduler(dataModule, Preconditions.checkNotNull(mainComponent.getExecutor(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getHttpClient(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        mainComponent.getSettingsRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Same pattern as the other use-case builders: coreModule plus executor, HTTP client and
     * settings repository from mainComponent, all fetched fresh on each call.
     */
    private UseCase whiteNoiseUseCase() {
        return ProvideRepositoryFactory2.proxyProvideRepository(
                coreModule,
                Preconditions.checkNotNull(mainComponent.getExecutor(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getHttpClient(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getSettingsRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private UseCase relaxSoundsUseCase() {
        return ProvideDecoderFactory.proxyProvideDecoder(
                coreModule,
                Preconditions.checkNotNull(mainComponent.getExecutor(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getHttpClient(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getSettingsRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private UseCase relaxUseCase() {
        return ProvideSessionHolderFactory.proxyProvideSessionHolder(
                coreModule,
                Preconditions.checkNotNull(mainComponent.getExecutor(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getHttpClient(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getSettingsRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private UseCase splashUseCase() {
        return ProvideCacheStoreFactory.create(
                coreModule,
                Preconditions.checkNotNull(mainComponent.getExecutor(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getHttpClient(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getSettingsRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private UseCase splashDataUseCase() {
        return ProvideAnalyticsFactory.proxyProvideAnalytics(coreModule,
                Preconditions.checkNotNull(mainComponent.getExecutor(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getHttpClient(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getSettingsRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private UseCase splashConfigUseCase() {
        return ProvideLocalStoreFactory.create(
                coreModule,
                Preconditions.checkNotNull(mainComponent.getExecutor(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getHttpClient(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getSettingsRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private UseCase splashSoundsUseCase() {
        return ProvideClipStoreFactory.create(
                coreModule,
                Preconditions.checkNotNull(mainComponent.getExecutor(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getHttpClient(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getSettingsRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private UseCase colorUseCase() {
        return ProvideStoreFactory.proxyProvideStore(
                coreModule,
                Preconditions.checkNotNull(mainComponent.getExecutor(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getHttpClient(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getSettingsRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private UseCase colorListUseCase() {
        return ProvideRemoteStoreFactory.create(
                coreModule,
                Preconditions.checkNotNull(mainComponent.getExecutor(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getHttpClient(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getSettingsRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Unlike most use cases, this one is built from applicationModule and takes getPreferences()
     * as its third dependency instead of the settings repository.
     */
    private UseCase moreAppsUseCase() {
        return ProvideServiceBFactory.create(
                applicationModule,
                Preconditions.checkNotNull(mainComponent.getExecutor(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getHttpClient(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getPreferences(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private UseCase saveColorUseCase() {
        return ProvideUserStoreFactory.create(
                coreModule,
                Preconditions.checkNotNull(mainComponent.getExecutor(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getHttpClient(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getSettingsRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private UseCase recordListUseCase() {
        return ProvideSessionFactory.proxyProvideSession(
                coreModule,
                Preconditions.checkNotNull(mainComponent.getExecutor(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getHttpClient(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getSettingsRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private UseCase recordDetailUseCase() {
        return ProvideLoaderFactory.proxyProvideLoader(
                coreModule,
                Preconditions.checkNotNull(mainComponent.getExecutor(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getHttpClient(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getSettingsRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private UseCase recordEditUseCase() {
        return ProvideTimeStoreFactory.create(
                coreModule,
                Preconditions.checkNotNull(mainComponent.getExecutor(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getHttpClient(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getSettingsRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private UseCase createPostUseCase() {
        return ProvideRepositoryFactory.create(
                coreModule,
                Preconditions.checkNotNull(mainComponent.getExecutor(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getHttpClient(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getSettingsRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Shares its inputs with moreAppsUseCase: applicationModule and getPreferences().
     */
    private UseCase moreDialogUseCase() {
        return ProvideServiceAFactory.create(
                applicationModule,
                Preconditions.checkNotNull(mainComponent.getExecutor(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getHttpClient(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getPreferences(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private UseCase themeUseCase() {
        return ProvideStorageFactory.proxyProvideStorage(
                coreModule,
                Preconditions.checkNotNull(mainComponent.getExecutor(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getHttpClient(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getSettingsRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private UseCase settingUseCase() {
        return ProvideEncoderFactory.proxyProvideEncoder(
                coreModule,
                Preconditions.checkNotNull(mainComponent.getExecutor(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getHttpClient(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getSettingsRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private UseCase preferenceUseCase() {
        return ProvideScheduleStoreFactory.create(
                coreModule,
                Preconditions.checkNotNull(mainComponent.getExecutor(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getHttpClient(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getSettingsRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The only use case whose third dependency is getAlarmRepository(); changing it to the
     * settings repository would hand it a different type.
     */
    private UseCase tipUseCase() {
        return ProvideConverterFactory.proxyProvideConverter(
                coreModule,
                Preconditions.checkNotNull(mainComponent.getExecutor(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getHttpClient(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getAlarmRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private UseCase soundListUseCase() {
        return ProvideReminderStoreFactory.create(
                coreModule,
                Preconditions.checkNotNull(mainComponent.getExecutor(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getHttpClient(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getSettingsRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Takes four dependencies from mainComponent, adding getContext() between the HTTP client and
     * the settings repository; the argument order must match the factory's parameter order.
     */
    private UseCase mediaUseCase() {
        return ProvideContextAwareFactory.proxyProvideContextAware(
                coreModule,
                Preconditions.checkNotNull(mainComponent.getExecutor(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getHttpClient(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getContext(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getSettingsRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Called by both whiteNoisePresenter and provideRecordSubcomponentOfRecordModule; each caller
     * receives its own instance.
     */
    private UseCase recordUseCase() {
        return ProvideDeviceFactory.proxyProvideDevice(coreModule, Preconditions.checkNotNull(mainComponent.getExecutor(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getHttpClient(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getSettingsRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Wraps a new base use case in a BasePresenter through dataModule; every activity injected
     * through BaseActivityInjector gets its own client.
     */
    private BasePresenter provideAppContext2() {
        return ProvideNetworkClientFactory.proxyProvideNetworkClient(
                dataModule, provideAppContext());
    }

    /**
     * Each call builds three use cases, so every RelaxFragment injection creates a separate
     * presenter graph.
     */
    private RelaxTabPresenter getLoader() {
        return ProvideCacheFactory.proxyProvideCache(
                coreModule,
                relaxSoundsUseCase(),
                relaxUseCase(),
                soundListUseCase());
    }

    private TransformerView settingPresenter() {
        return ProvideSettingPresenterFactory.create(
                coreModule,
                themeUseCase(),
                preferenceUseCase(),
                settingUseCase());
    }

    /**
     * Builds eight use cases per call. The arguments are positional, so reordering them passes the
     * wrong use case into the matching slot of the presenter.
     */
    private SplashPresenter getCache() {
        return ProvideSoundMixerFactory.create(
                coreModule,
                splashUseCase(),
                splashDataUseCase(),
                splashConfigUseCase(),
                moreAppsUseCase(),
                relaxSoundsUseCase(),
                splashSoundsUseCase(),
                settingUseCase(),
                preferenceUseCase());
    }

    /**
     * settingUseCase and preferenceUseCase are created anew here, so state in them is not shared
     * with the same-named use cases held by other presenters.
     */
    private TimerTask provideTipSubcomponentOfTipModule() {
        return ProvideTimerTaskFactory.create(coreModule, settingUseCase(), preferenceUseCase());
    }

    /**
     * Five use cases in the order the factory expects: sound list, media, record, setting, white
     * noise.
     */
    private WhiteNoiseTabPresenter whiteNoisePresenter() {
        return ProvideCompositeFactory.proxyProvideComposite(
                coreModule,
                soundListUseCase(),
                mediaUseCase(),
                recordUseCase(),
                settingUseCase(),
                whiteNoiseUseCase());
    }

    /**
     * Theme, color, color list and save color, in this order.
     */
    private ColorView2 colorPresenter() {
        return ProvideColorPresenterFactory.create(
                coreModule,
                themeUseCase(),
                colorUseCase(),
                colorListUseCase(),
                saveColorUseCase());
    }

    private CreatePostPresenter providePostSubcomponentOfPostModule() {
        return ProvideTickerFactory.create(coreModule, createPostUseCase());
    }

    /**
     * Six use cases, mixing applicationModule-backed ones (more apps, more dialog) with
     * coreModule-backed ones.
     */
    private HomeScreenPresenter provideHomeSubcomponentOfHomeModule() {
        return ProvideComponentFactory.proxyProvideComponent(
                coreModule,
                moreAppsUseCase(),
                moreDialogUseCase(),
                themeUseCase(),
                settingUseCase(),
                preferenceUseCase(),
                tipUseCase());
    }

    /**
     * The record screen gets a RecordView assembled from four record-related use cases.
     */
    private RecordView provideRecordSubcomponentOfRecordModule() {
        return ProvideTrackerFactory.proxyProvideTracker(
                coreModule,
                recordListUseCase(),
                recordDetailUseCase(),
                recordEditUseCase(),
                recordUseCase());
    }

    private FavoriteStore listTipPresenter() {
        return ProvideTransportFactory.proxyProvideTransport(coreModule, tipUseCase());
    }

    /**
     * Built from applicationModule rather than coreModule, like the use cases it receives.
     */
    private SoundRouter provideMoreSubcomponentOfMoreModule() {
        return ProvideServiceCFactory.create(applicationModule, moreAppsUseCase(), moreDialogUseCase());
    }

    /**
     * Copies the modules from the builder. Builder.build() has already checked them, so none of
     * these fields is null afterward.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The activity provider is built here but never kept.
        DoubleCheck.provider(ProvideActivityFactory.create(builder.appModule));
        this.dataModule = builder.dataModule;
        this.mainComponent = builder.mainComponent;
        this.coreModule = builder.coreModule;
        this.applicationModule = builder.applicationModule;
    }

    /**
     * Each public inject method forwards to a private helper that performs the field assignment.
     */
    @Override
    public void injectHomeActivity(HomeActivity homeActivity) {
        injectHomeActivity2(homeActivity);
    }

    @Override
    public void injectMoreDialog(MoreDialog moreDialog) {
        injectMoreDialog2(moreDialog);
    }

    @Override
    public void injectTipDialog(TipDialog tipDialog) {
        injectTipDialog2(tipDialog);
    }

    @Override
    public void injectCreatePostFragment(CreatePostFragment createPostFragment) {
        injectCreatePostFragment2(createPostFragment);
    }

    @Override
    public void injectMoreFullFragment(MoreFullFragment object) {
    }

    @Override
    public void injectListRecordFragment(ListRecordFragment listRecordFragment) {
        injectListRecordFragment2(listRecordFragment);
    }

    @Override
    public void injectSettingActivity(SettingActivity settingActivity) {
        injectSettingActivity2(settingActivity);
    }

    @Override
    public void injectSettingFragment(SettingFragment settingFragment) {
        injectSettingFragment2(settingFragment);
    }

    @Override
    public void injectRelaxFragment(RelaxFragment relaxFragment) {
        injectRelaxFragment2(relaxFragment);
    }

    @Override
    public void injectSplashFragment(SplashFragment splashFragment) {
        injectSplashFragment2(splashFragment);
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
        injectSplashActivity2(splashActivity);
    }

    @Override
    public void injectWhiteNoiseFragment(WhiteNoiseFragment whiteNoiseFragment) {
        injectWhiteNoiseFragment2(whiteNoiseFragment);
    }

    @Override
    public void injectColorFragment(ColorFragment colorFragment) {
        injectColorFragment2(colorFragment);
    }

    @Override
    public void injectColorActivity(ColorActivity colorActivity) {
        injectColorActivity2(colorActivity);
    }

    @Override
    public void injectTipActivity(TipActivity tipActivity) {
        injectTipActivity2(tipActivity);
    }

    @Override
    public void injectAboutFragment(AboutFragment aboutFragment) {
    }

    @Override
    public void injectListTipFragment(ListTipFragment listTipFragment) {
        injectListTipFragment2(listTipFragment);
    }

    /**
     * Two steps: the base activity dependency first, then the home presenter. Both are new objects
     * on every call.
     */
    private HomeActivity injectHomeActivity2(HomeActivity instance) {
        BaseActivityInjector.inject(instance, provideAppContext2());
        HomeActivityInjector.injectPresenter(instance, provideHomeSubcomponentOfHomeModule());
        return instance;
    }

    /**
     * Receives a SoundRouter built from applicationModule.
     */
    private MoreDialog injectMoreDialog2(MoreDialog moreDialog) {
       MoreDialogInjector.inject(moreDialog, provideMoreSubcomponentOfMoreModule());
        return moreDialog;
    }

    private TipDialog injectTipDialog2(TipDialog tipDialog) {
        TipDialogInjector.inject(tipDialog, provideTipSubcomponentOfTipModule());
        return tipDialog;
    }

    private CreatePostFragment injectCreatePostFragment2(CreatePostFragment createPostFragment) {
        CreatePostFragmentInjector.inject(createPostFragment, providePostSubcomponentOfPostModule());
        return createPostFragment;
    }

    private ListRecordFragment injectListRecordFragment2(ListRecordFragment listRecordFragment) {
        ListRecordFragmentInjector.inject(
                listRecordFragment, provideRecordSubcomponentOfRecordModule());
        return listRecordFragment;
    }

    /**
     * SettingActivity only receives the base BasePresenter; its presenter goes to SettingFragment
     * instead.
     */
    private SettingActivity injectSettingActivity2(SettingActivity instance) {
        BaseActivityInjector.inject(instance, provideAppContext2());
        return instance;
    }

    private SettingFragment injectSettingFragment2(SettingFragment settingFragment) {
        SettingFragmentInjector.injectPresenter(settingFragment, settingPresenter());
        return settingFragment;
    }

    private RelaxFragment injectRelaxFragment2(RelaxFragment relaxFragment) {
        RelaxFragmentInjector.inject(relaxFragment, getLoader());
        return relaxFragment;
    }

    /**
     * Uses injectPresenter, unlike the inject method used by the other injectors.
     */
    private SplashFragment injectSplashFragment2(SplashFragment instance) {
        SplashFragmentInjector.injectPresenter(instance, getCache());
        return instance;
    }

    /**
     * Activities other than HomeActivity take only the base BasePresenter.
     */
    private SplashActivity injectSplashActivity2(SplashActivity instance) {
        BaseActivityInjector.inject(instance, provideAppContext2());
        return instance;
    }

    private WhiteNoiseFragment injectWhiteNoiseFragment2(WhiteNoiseFragment whiteNoiseFragment) {
        WhiteNoiseFragmentInjector.inject(whiteNoiseFragment, whiteNoisePresenter());
        return whiteNoiseFragment;
    }

    private ColorFragment injectColorFragment2(ColorFragment colorFragment) {
        ColorFragmentInjector.inject(colorFragment, colorPresenter());
        return colorFragment;
    }

    private ColorActivity injectColorActivity2(ColorActivity instance) {
        BaseActivityInjector.inject(instance, provideAppContext2());
        return instance;
    }

    private TipActivity injectTipActivity2(TipActivity instance) {
        BaseActivityInjector.inject(instance, provideAppContext2());
        return instance;
    }

    private ListTipFragment injectListTipFragment2(ListTipFragment listTipFragment) {
        ListTipFragmentInjector.inject(listTipFragment, listTipPresenter());
        return listTipFragment;
    }

    /**
     * Only appModule (through dialogHelper) and mainComponent (through appComponent) can be set
     * from outside. The three other modules have no setters, so build() always creates default
     * instances of them.
     */
    public static final class Builder {
        private NetworkModule dataModule;

        private ProvidersModule coreModule;

        private RequestModule applicationModule;

        private ActivityHolder appModule;

        private AppComponent mainComponent;

        private Builder() {
        }

        /**
         * Rejects null immediately, so a null argument fails here instead of at build().
         */
        public Builder dialogHelper(ActivityHolder appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Required. Every use case reads its dependencies from this component when it is built.
         */
        public Builder appComponent(AppComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        /**
         * Checks appModule first, fills in the default modules, then checks mainComponent. If
         * mainComponent is missing, the defaults have still been assigned to this builder by the
         * time the exception is thrown.
         */
        public ViewInjector build() {
            if (appModule == null) {
                throw new IllegalStateException(ActivityHolder.class.getCanonicalName() + " must be set");
            }
            if (this.dataModule == null) {
                this.dataModule = new NetworkModule();
            }
            if (this.coreModule == null) {
                this.coreModule = new ProvidersModule();
            }
            if (this.applicationModule == null) {
                this.applicationModule = new RequestModule();
            }
            if (mainComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMainComponent(this);
        }
    }
}
