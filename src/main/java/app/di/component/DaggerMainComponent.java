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
import app.di.providers.ProvideBaseUseCaseFactory;
import app.di.providers.ProvideColorListUseCaseFactory;
import app.di.providers.ProvideColorPresenterFactory;
import app.di.providers.ProvideColorUseCaseFactory;
import app.di.providers.ProvideCreatePostPresenterFactory;
import app.di.providers.ProvideCreatePostUseCaseFactory;
import app.di.providers.ProvideDownloadPresenterFactory;
import app.di.providers.ProvideHomePresenterFactory;
import app.di.providers.ProvideListTipPresenterFactory;
import app.di.providers.ProvideMediaUseCaseFactory;
import app.di.providers.ProvideMoreAppsUseCaseFactory;
import app.di.providers.ProvideMoreDialogUseCaseFactory;
import app.di.providers.ProvideNetworkClientFactory;
import app.di.providers.ProvidePreferenceUseCaseFactory;
import app.di.providers.ProvidePresenterFactory;
import app.di.providers.ProvideRecordDetailUseCaseFactory;
import app.di.providers.ProvideRecordEditUseCaseFactory;
import app.di.providers.ProvideRecordListUseCaseFactory;
import app.di.providers.ProvideRecordUseCaseFactory;
import app.di.providers.ProvideRecordViewFactory;
import app.di.providers.ProvideRelaxSoundsUseCaseFactory;
import app.di.providers.ProvideRelaxUseCaseFactory;
import app.di.providers.ProvideSaveColorUseCaseFactory;
import app.di.providers.ProvideSettingPresenterFactory;
import app.di.providers.ProvideSettingUseCaseFactory;
import app.di.providers.ProvideSoundListUseCaseFactory;
import app.di.providers.ProvideSoundRouterFactory;
import app.di.providers.ProvideSplashConfigUseCaseFactory;
import app.di.providers.ProvideSplashDataUseCaseFactory;
import app.di.providers.ProvideSplashSoundsUseCaseFactory;
import app.di.providers.ProvideSplashUseCaseFactory;
import app.di.providers.ProvideThemeUseCaseFactory;
import app.di.providers.ProvideTipDialogPresenterFactory;
import app.di.providers.ProvideTipUseCaseFactory;
import app.di.providers.ProvideWhiteNoisePresenterFactory;
import app.di.providers.ProvideWhiteNoiseUseCaseFactory;
import app.di.providers.ProvidersModule;
import app.di.providers.RequestModule;
import app.init.presenter.Presenter;
import app.injection.SplashFragmentInjector;
import app.more.dialog.MoreDialogInjector;
import app.more.presenter.SoundRouter;
import app.network.NetworkClient;
import app.post.create.CreatePostFragmentInjector;
import app.post.presenter.CreatePostPresenter;
import app.record.list.ListRecordFragmentInjector;
import record.RecordView;
import app.setting.color.ColorFragmentInjector;
import app.setting.presenter.ColorPresenter;
import app.setting.presenter.SettingPresenter;
import app.setting.view.SettingFragmentInjector;
import app.tip.dialog.TipDialogInjector;
import app.tip.list.ListTipFragmentInjector;
import app.tip.presenter.ListTipPresenter;
import app.tip.presenter.TipDialogPresenter;
import usecase.UseCase;
import app.whitenoise.home.HomeActivityInjector;
import app.whitenoise.list.RelaxFragmentInjector;
import app.whitenoise.presenter.DownloadPresenter;
import app.whitenoise.presenter.HomePresenter;
import app.whitenoise.presenter.WhiteNoisePresenter;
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
    private RequestModule dataModule;
    private ProvidersModule coreModule;
    private NetworkModule applicationModule;
    /**
     * Entry point for assembly; set appModule and mainComponent on the returned builder before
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
        return ProvideBaseUseCaseFactory.proxyProvideBaseUseCase(dataModule, Preconditions.checkNotNull(mainComponent.getExecutor(),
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
        return ProvideWhiteNoiseUseCaseFactory.proxyProvideWhiteNoiseUseCase(
                coreModule,
                Preconditions.checkNotNull(mainComponent.getExecutor(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getHttpClient(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getSettingsRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private UseCase relaxSoundsUseCase() {
        return ProvideRelaxSoundsUseCaseFactory.proxyProvideRelaxSoundsUseCase(
                coreModule,
                Preconditions.checkNotNull(mainComponent.getExecutor(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getHttpClient(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getSettingsRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private UseCase relaxUseCase() {
        return ProvideRelaxUseCaseFactory.proxyProvideRelaxUseCase(
                coreModule,
                Preconditions.checkNotNull(mainComponent.getExecutor(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getHttpClient(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getSettingsRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private UseCase splashUseCase() {
        return ProvideSplashUseCaseFactory.proxyProvideSplashUseCase(
                coreModule,
                Preconditions.checkNotNull(mainComponent.getExecutor(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getHttpClient(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getSettingsRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private UseCase splashDataUseCase() {
        return ProvideSplashDataUseCaseFactory.proxyProvideSplashDataUseCase(coreModule,
                Preconditions.checkNotNull(mainComponent.getExecutor(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getHttpClient(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getSettingsRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private UseCase splashConfigUseCase() {
        return ProvideSplashConfigUseCaseFactory.proxyProvideSplashConfigUseCase(
                coreModule,
                Preconditions.checkNotNull(mainComponent.getExecutor(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getHttpClient(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getSettingsRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private UseCase splashSoundsUseCase() {
        return ProvideSplashSoundsUseCaseFactory.proxyProvideSplashSoundsUseCase(
                coreModule,
                Preconditions.checkNotNull(mainComponent.getExecutor(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getHttpClient(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getSettingsRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private UseCase colorUseCase() {
        return ProvideColorUseCaseFactory.proxyProvideColorUseCase(
                coreModule,
                Preconditions.checkNotNull(mainComponent.getExecutor(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getHttpClient(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getSettingsRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private UseCase colorListUseCase() {
        return ProvideColorListUseCaseFactory.proxyProvideColorListUseCase(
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
        return ProvideMoreAppsUseCaseFactory.proxyProvideMoreAppsUseCase(
                applicationModule,
                Preconditions.checkNotNull(mainComponent.getExecutor(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getHttpClient(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getPreferences(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private UseCase saveColorUseCase() {
        return ProvideSaveColorUseCaseFactory.proxyProvideSaveColorUseCase(
                coreModule,
                Preconditions.checkNotNull(mainComponent.getExecutor(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getHttpClient(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getSettingsRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private UseCase recordListUseCase() {
        return ProvideRecordListUseCaseFactory.proxyProvideRecordListUseCase(
                coreModule,
                Preconditions.checkNotNull(mainComponent.getExecutor(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getHttpClient(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getSettingsRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private UseCase recordDetailUseCase() {
        return ProvideRecordDetailUseCaseFactory.proxyProvideRecordDetailUseCase(
                coreModule,
                Preconditions.checkNotNull(mainComponent.getExecutor(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getHttpClient(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getSettingsRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private UseCase recordEditUseCase() {
        return ProvideRecordEditUseCaseFactory.proxyProvideRecordEditUseCase(
                coreModule,
                Preconditions.checkNotNull(mainComponent.getExecutor(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getHttpClient(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getSettingsRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private UseCase createPostUseCase() {
        return ProvideCreatePostUseCaseFactory.proxyProvideCreatePostUseCase(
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
        return ProvideMoreDialogUseCaseFactory.proxyProvideMoreDialogUseCase(
                applicationModule,
                Preconditions.checkNotNull(mainComponent.getExecutor(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getHttpClient(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getPreferences(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private UseCase themeUseCase() {
        return ProvideThemeUseCaseFactory.proxyProvideThemeUseCase(
                coreModule,
                Preconditions.checkNotNull(mainComponent.getExecutor(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getHttpClient(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getSettingsRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private UseCase settingUseCase() {
        return ProvideSettingUseCaseFactory.proxyProvideSettingUseCase(
                coreModule,
                Preconditions.checkNotNull(mainComponent.getExecutor(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getHttpClient(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getSettingsRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private UseCase preferenceUseCase() {
        return ProvidePreferenceUseCaseFactory.proxyProvidePreferenceUseCase(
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
        return ProvideTipUseCaseFactory.proxyProvideTipUseCase(
                coreModule,
                Preconditions.checkNotNull(mainComponent.getExecutor(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getHttpClient(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getAlarmRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private UseCase soundListUseCase() {
        return ProvideSoundListUseCaseFactory.proxyProvideSoundListUseCase(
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
        return ProvideMediaUseCaseFactory.proxyProvideMediaUseCase(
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
        return ProvideRecordUseCaseFactory.proxyProvideRecordUseCase(coreModule, Preconditions.checkNotNull(mainComponent.getExecutor(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getHttpClient(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(mainComponent.getSettingsRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Wraps a new base use case in a NetworkClient through dataModule; every activity injected
     * through BaseActivityInjector gets its own client.
     */
    private NetworkClient provideAppContext2() {
        return ProvideNetworkClientFactory.proxyProvideNetworkClient(
                dataModule, provideAppContext());
    }

    /**
     * Each call builds three use cases, so every RelaxFragment injection creates a separate
     * presenter graph.
     */
    private DownloadPresenter getLoader() {
        return ProvideDownloadPresenterFactory.proxyProvideDownloadPresenter(
                coreModule,
                relaxSoundsUseCase(),
                relaxUseCase(),
                soundListUseCase());
    }

    private SettingPresenter settingPresenter() {
        return ProvideSettingPresenterFactory.proxyProvideSettingPresenter(
                coreModule,
                themeUseCase(),
                preferenceUseCase(),
                settingUseCase());
    }

    /**
     * Builds eight use cases per call. The arguments are positional, so reordering them passes the
     * wrong use case into the matching slot of the presenter.
     */
    private Presenter getCache() {
        return ProvidePresenterFactory.proxyProvidePresenter(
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
    private TipDialogPresenter provideTipSubcomponentOfTipModule() {
        return ProvideTipDialogPresenterFactory.proxyProvideTipDialogPresenter(coreModule, settingUseCase(), preferenceUseCase());
    }

    /**
     * Five use cases in the order the factory expects: sound list, media, record, setting, white
     * noise.
     */
    private WhiteNoisePresenter whiteNoisePresenter() {
        return ProvideWhiteNoisePresenterFactory.proxyProvideWhiteNoisePresenter(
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
    private ColorPresenter colorPresenter() {
        return ProvideColorPresenterFactory.proxyProvideColorPresenter(
                coreModule,
                themeUseCase(),
                colorUseCase(),
                colorListUseCase(),
                saveColorUseCase());
    }

    private CreatePostPresenter providePostSubcomponentOfPostModule() {
        return ProvideCreatePostPresenterFactory.proxyProvideCreatePostPresenter(coreModule, createPostUseCase());
    }

    /**
     * Six use cases, mixing applicationModule-backed ones (more apps, more dialog) with
     * coreModule-backed ones.
     */
    private HomePresenter provideHomeSubcomponentOfHomeModule() {
        return ProvideHomePresenterFactory.proxyProvideHomePresenter(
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
        return ProvideRecordViewFactory.proxyProvideRecordView(
                coreModule,
                recordListUseCase(),
                recordDetailUseCase(),
                recordEditUseCase(),
                recordUseCase());
    }

    private ListTipPresenter listTipPresenter() {
        return ProvideListTipPresenterFactory.proxyProvideListTipPresenter(coreModule, tipUseCase());
    }

    /**
     * Built from applicationModule rather than coreModule, like the use cases it receives.
     */
    private SoundRouter provideMoreSubcomponentOfMoreModule() {
        return ProvideSoundRouterFactory.proxyProvideSoundRouter(applicationModule, moreAppsUseCase(), moreDialogUseCase());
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
        HomeActivityInjector.inject(instance, provideHomeSubcomponentOfHomeModule());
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
     * SettingActivity only receives the base NetworkClient; its presenter goes to SettingFragment
     * instead.
     */
    private SettingActivity injectSettingActivity2(SettingActivity instance) {
        BaseActivityInjector.inject(instance, provideAppContext2());
        return instance;
    }

    private SettingFragment injectSettingFragment2(SettingFragment settingFragment) {
        SettingFragmentInjector.inject(settingFragment, settingPresenter());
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
     * Activities other than HomeActivity take only the base NetworkClient.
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
     * Only appModule and mainComponent can be set from outside. The three other modules have no
     * setters, so build() always creates default instances of them.
     */
    public static final class Builder {
        private RequestModule dataModule;

        private ProvidersModule coreModule;

        private NetworkModule applicationModule;

        private ActivityHolder appModule;

        private AppComponent mainComponent;

        private Builder() {
        }

        /**
         * Rejects null immediately, so a null argument fails here instead of at build().
         */
        public Builder appModule(ActivityHolder appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Required. Every use case reads its dependencies from this component when it is built.
         */
        public Builder mainComponent(AppComponent mainComponent) {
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
                this.dataModule = new RequestModule();
            }
            if (this.coreModule == null) {
                this.coreModule = new ProvidersModule();
            }
            if (this.applicationModule == null) {
                this.applicationModule = new NetworkModule();
            }
            if (mainComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMainComponent(this);
        }
    }
}
