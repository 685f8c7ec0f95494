/*
 * Builds presenters for the app's screens and hands them to each screen through static injector
 * helpers. Most public inject methods forward to a private helper, which builds a presenter from
 * use cases and passes it to the matching injector. Each use case is built from one of three
 * modules plus two schedulers and a repository, all read from appComponent at the moment of the
 * call. Nothing is cached, so every injection creates a new presenter and new use cases; the
 * schedulers and repositories are whatever appComponent returns. The builder must receive
 * activityHolder and appComponent before build(), which supplies default modules.
 */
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
import app.di.providers.ProvideEmptyUseCaseFactory;
import app.di.providers.ProvideSaveColorsUseCaseFactory;
import app.di.providers.ProvideColorPresenterFactory;
import app.di.providers.ProvideDeleteColorUseCaseFactory;
import app.di.providers.ProvideCreatePostPresenterFactory;
import app.di.providers.ProvideUploadPhotoUseCaseFactory;
import app.di.providers.ProvideRelaxTabPresenterFactory;
import app.di.providers.ProvideHomeScreenPresenterFactory;
import app.di.providers.ProvideListTipPresenterFactory;
import app.di.providers.ProvideGetWhiteNoiseListUseCaseFactory;
import app.di.providers.ProvideRetryRequestFactory;
import app.di.providers.ProvideRequestFactory;
import app.di.providers.ProvideBasePresenterFactory;
import app.di.providers.ProvideSaveSettingUseCaseFactory;
import app.di.providers.ProvideWhiteNoiseTemplatePresenterFactory;
import app.di.providers.ProvideDeleteRecordUseCaseFactory;
import app.di.providers.ProvideGetRecordsUseCaseFactory;
import app.di.providers.ProvideSaveRecordUseCaseFactory;
import app.di.providers.ProvideSaveWhiteNoiseUseCaseFactory;
import app.di.providers.ProvideRecordListPresenterFactory;
import app.di.providers.ProvideGetRelaxesUseCaseFactory;
import app.di.providers.ProvideDeleteRelaxUseCaseFactory;
import app.di.providers.ProvideSaveColorUseCaseFactory;
import app.di.providers.ProvideSettingPresenterFactory;
import app.di.providers.ProvideGetSettingUseCaseFactory;
import app.di.providers.ProvideSaveRelaxUseCaseFactory;
import app.di.providers.ProvideMoreDialogPresenterFactory;
import app.di.providers.ProvideClearAllUseCaseFactory;
import app.di.providers.ProvideSaveWhiteNoisesUseCaseFactory;
import app.di.providers.ProvideSaveRelaxListUseCaseFactory;
import app.di.providers.ProvideGetTemplateWhiteNoisesUseCaseFactory;
import app.di.providers.ProvideGetColorsUseCaseFactory;
import app.di.providers.ProvideTipDialogPresenterFactory;
import app.di.providers.ProvideTipUseCaseFactory;
import app.di.providers.ProvideWhiteNoisePresenterFactory;
import app.di.providers.ProvideDeleteWhiteNoiseUseCaseFactory;
import app.di.providers.ProvidersModule;
import app.di.providers.RequestModule;
import contract.SplashPresenter;
import app.injection.SplashFragmentInjector;
import app.more.dialog.MoreDialogInjector;
import app.contract.MoreDialogPresenter;
import presenter.BasePresenter;
import app.post.create.CreatePostFragmentInjector;
import contract.CreatePostPresenter;
import app.record.list.ListRecordFragmentInjector;
import record.RecordListPresenter;
import app.setting.color.ColorFragmentInjector;
import app.transform.ColorPresenterContract;
import app.transform.SettingPresenterContract;
import app.setting.di.SettingFragmentInjector;
import app.tip.dialog.TipDialogInjector;
import app.tip.list.ListTipFragmentInjector;
import contracts.ListTipPresenter;
import contracts.TipDialogPresenter;
import usecase.UseCase;
import home.binding.HomeActivityInjector;
import app.whitenoise.list.RelaxFragmentInjector;
import contract.RelaxTabPresenter;
import contract.HomeScreenPresenter;
import contract.WhiteNoiseTabPresenter;
import app.whitenoise.sound.WhiteNoiseFragmentInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Holds only the four collaborators copied from the builder. Every presenter and use case is a
 * local object created during one injection call and handed straight to an injector.
 */
@SuppressWarnings("ALL")
public final class DaggerMainComponent implements ViewInjector {
    /**
     * Source of the schedulers and repositories handed to every use case; it is read
     * again on each call, never cached here.
     */
    private AppComponent appComponent;
    /**
     * Used only to build the empty use case and the BasePresenter that wraps it.
     */
    private NetworkModule networkModule;
    /**
     * Passed first to most use-case and presenter factories. It is always the default instance
     * created by Builder.build(), since Builder has no setter for it.
     */
    private ProvidersModule providersModule;
    /**
     * Used only for the more-apps and more-dialog use cases and for MoreDialogPresenter. Like
     * providersModule, it is always the builder's default instance.
     */
    private RequestModule requestModule;
    /**
     * Entry point for assembly; set appComponent and activityHolder on the returned builder before
     * calling build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Private, so the only way in is Builder.build(). By then build() has already rejected a
     * missing activityHolder or appComponent and filled in the three modules.
     */
    private DaggerMainComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Built from networkModule rather than providersModule, and consumed only by basePresenter.
     * Each Preconditions.checkNotNull throws a NullPointerException with the given message when
     * appComponent returns null, so a bad AppComponent fails at injection time, not at build().
     */
    private UseCase emptyUseCase() {
        return ProvideEmptyUseCaseFactory.proxyProvideEmptyUseCase(networkModule, Preconditions.checkNotNull(appComponent.getSubscribeScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getObserveScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        appComponent.getDataRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Same pattern as the other use-case builders: providersModule plus both schedulers and the
     * data repository from appComponent, all fetched fresh on each call.
     */
    private UseCase deleteWhiteNoiseUseCase() {
        // Consumed only by whiteNoisePresenter, as its last argument.
        return ProvideDeleteWhiteNoiseUseCaseFactory.proxyProvideDeleteWhiteNoiseUseCase(
                providersModule,
                Preconditions.checkNotNull(appComponent.getSubscribeScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getObserveScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getDataRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Called by both relaxPresenter and templatePresenter. Each call builds a new instance, so the
     * two presenters never hold the same object.
     */
    private UseCase getRelaxesUseCase() {
        return ProvideGetRelaxesUseCaseFactory.proxyProvideGetRelaxesUseCase(
                providersModule,
                Preconditions.checkNotNull(appComponent.getSubscribeScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getObserveScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getDataRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Consumed only by relaxPresenter, as its second use case.
     */
    private UseCase deleteRelaxUseCase() {
        return ProvideDeleteRelaxUseCaseFactory.proxyProvideDeleteRelaxUseCase(
                providersModule,
                Preconditions.checkNotNull(appComponent.getSubscribeScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getObserveScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getDataRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Consumed only by templatePresenter, as its first use case.
     */
    private UseCase getTemplateWhiteNoisesUseCase() {
        return ProvideGetTemplateWhiteNoisesUseCaseFactory.create(
                providersModule,
                Preconditions.checkNotNull(appComponent.getSubscribeScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getObserveScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getDataRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Plural save, distinct from saveWhiteNoiseUseCase further down. Consumed only by
     * templatePresenter, right after the template list use case.
     */
    private UseCase saveWhiteNoisesUseCase() {
        return ProvideSaveWhiteNoisesUseCaseFactory.proxyProvideSaveWhiteNoisesUseCase(providersModule,
                Preconditions.checkNotNull(appComponent.getSubscribeScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getObserveScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getDataRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Consumed only by templatePresenter, third in its argument list.
     */
    private UseCase clearAllUseCase() {
        return ProvideClearAllUseCaseFactory.create(
                providersModule,
                Preconditions.checkNotNull(appComponent.getSubscribeScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getObserveScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getDataRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Consumed only by templatePresenter, sixth in its list, right after getRelaxesUseCase.
     */
    private UseCase saveRelaxListUseCase() {
        return ProvideSaveRelaxListUseCaseFactory.create(
                providersModule,
                Preconditions.checkNotNull(appComponent.getSubscribeScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getObserveScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getDataRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Consumed only by colorPresenter, as its second use case.
     */
    private UseCase deleteColorUseCase() {
        return ProvideDeleteColorUseCaseFactory.proxyProvideDeleteColorUseCase(
                providersModule,
                Preconditions.checkNotNull(appComponent.getSubscribeScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getObserveScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getDataRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Plural save, not the same as saveColorUseCase; colorPresenter takes this one third and the
     * singular one fourth. Both are typed UseCase, so the compiler would not catch the two being
     * swapped.
     */
    private UseCase saveColorsUseCase() {
        return ProvideSaveColorsUseCaseFactory.create(
                providersModule,
                Preconditions.checkNotNull(appComponent.getSubscribeScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getObserveScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getDataRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Unlike most use cases, this one is built from requestModule and takes getMoreRepository()
     * as its third dependency instead of the data repository.
     */
    private UseCase moreAppsUseCase() {
        // Has three callers: templatePresenter, homePresenter and moreDialogPresenter. Each caller
        // gets its own instance.
        return ProvideRetryRequestFactory.create(
                requestModule,
                Preconditions.checkNotNull(appComponent.getSubscribeScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getObserveScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getMoreRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Consumed only by colorPresenter, as its last use case.
     */
    private UseCase saveColorUseCase() {
        return ProvideSaveColorUseCaseFactory.create(
                providersModule,
                Preconditions.checkNotNull(appComponent.getSubscribeScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getObserveScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getDataRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Consumed only by listRecordPresenter, as its first use case.
     */
    private UseCase saveRecordUseCase() {
        return ProvideSaveRecordUseCaseFactory.proxyProvideSaveRecordUseCase(
                providersModule,
                Preconditions.checkNotNull(appComponent.getSubscribeScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getObserveScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getDataRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Consumed only by listRecordPresenter, as its second use case.
     */
    private UseCase deleteRecordUseCase() {
        return ProvideDeleteRecordUseCaseFactory.proxyProvideDeleteRecordUseCase(
                providersModule,
                Preconditions.checkNotNull(appComponent.getSubscribeScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getObserveScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getDataRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Consumed only by listRecordPresenter, as its third use case.
     */
    private UseCase getRecordsUseCase() {
        return ProvideGetRecordsUseCaseFactory.create(
                providersModule,
                Preconditions.checkNotNull(appComponent.getSubscribeScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getObserveScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getDataRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Built through ProvideUploadPhotoUseCaseFactory and consumed only by createPostPresenter, as
     * its sole use case.
     */
    private UseCase createPostUseCase() {
        return ProvideUploadPhotoUseCaseFactory.create(
                providersModule,
                Preconditions.checkNotNull(appComponent.getSubscribeScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getObserveScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getDataRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Shares its inputs with moreAppsUseCase: requestModule and getMoreRepository().
     */
    private UseCase moreDialogUseCase() {
        // Called by homePresenter and moreDialogPresenter, in both cases as the argument right
        // after moreAppsUseCase.
        return ProvideRequestFactory.create(
                requestModule,
                Preconditions.checkNotNull(appComponent.getSubscribeScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getObserveScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getMoreRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Called by settingPresenter, colorPresenter and homePresenter. It comes first in the first
     * two and third in homePresenter.
     */
    private UseCase getColorsUseCase() {
        return ProvideGetColorsUseCaseFactory.proxyProvideGetColorsUseCase(
                providersModule,
                Preconditions.checkNotNull(appComponent.getSubscribeScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getObserveScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getDataRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The most widely requested use case: settingPresenter, templatePresenter, tipDialogPresenter,
     * whiteNoisePresenter and homePresenter each ask for a fresh one.
     */
    private UseCase getSettingUseCase() {
        return ProvideGetSettingUseCaseFactory.proxyProvideGetSettingUseCase(
                providersModule,
                Preconditions.checkNotNull(appComponent.getSubscribeScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getObserveScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getDataRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Requested by four presenters. settingPresenter passes it before getSettingUseCase, while
     * templatePresenter, tipDialogPresenter and homePresenter pass it after, so its position
     * follows each factory's own parameter order.
     */
    private UseCase saveSettingUseCase() {
        return ProvideSaveSettingUseCaseFactory.create(
                providersModule,
                Preconditions.checkNotNull(appComponent.getSubscribeScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getObserveScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getDataRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The only use case whose third dependency is getTipRepository(); changing it to the
     * data repository would hand it a different type.
     */
    private UseCase tipUseCase() {
        // Feeds homePresenter, as its last argument, and listTipPresenter, as its only one.
        return ProvideTipUseCaseFactory.proxyProvideTipUseCase(
                providersModule,
                Preconditions.checkNotNull(appComponent.getSubscribeScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getObserveScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getTipRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Goes to relaxPresenter as its last use case and to whiteNoisePresenter as its first.
     */
    private UseCase saveRelaxUseCase() {
        return ProvideSaveRelaxUseCaseFactory.create(
                providersModule,
                Preconditions.checkNotNull(appComponent.getSubscribeScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getObserveScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getDataRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Takes four dependencies from appComponent, adding getContext() between the observe scheduler
     * and the data repository; the argument order must match the factory's parameter order.
     */
    private UseCase getWhiteNoiseListUseCase() {
        // Consumed only by whiteNoisePresenter, as its second use case.
        return ProvideGetWhiteNoiseListUseCaseFactory.proxyProvideGetWhiteNoiseListUseCase(
                providersModule,
                Preconditions.checkNotNull(appComponent.getSubscribeScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getObserveScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getContext(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getDataRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Called by both whiteNoisePresenter and listRecordPresenter; each caller
     * receives its own instance.
     */
    private UseCase saveWhiteNoiseUseCase() {
        return ProvideSaveWhiteNoiseUseCaseFactory.proxyProvideSaveWhiteNoiseUseCase(providersModule, Preconditions.checkNotNull(appComponent.getSubscribeScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getObserveScheduler(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getDataRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Wraps a new empty use case in a BasePresenter through networkModule; every activity
     * injected through BaseActivityInjector gets its own presenter.
     */
    private BasePresenter basePresenter() {
        return ProvideBasePresenterFactory.proxyProvideBasePresenter(
                networkModule, emptyUseCase());
    }

    private RelaxTabPresenter relaxPresenter() {
        // Takes the get, delete and save relax use cases in that order, each one new. The result
        // goes only to RelaxFragment.
        return ProvideRelaxTabPresenterFactory.proxyProvideRelaxTabPresenter(
                providersModule,
                getRelaxesUseCase(),
                deleteRelaxUseCase(),
                saveRelaxUseCase());
    }

    private SettingPresenterContract settingPresenter() {
        // The order is get colors, save setting, get setting, so save comes before get here, the
        // reverse of tipDialogPresenter. The result goes only to SettingFragment.
        return ProvideSettingPresenterFactory.create(
                providersModule,
                getColorsUseCase(),
                saveSettingUseCase(),
                getSettingUseCase());
    }

    private SplashPresenter templatePresenter() {
        // The largest presenter: eight new use cases, each making three checked appComponent
        // reads. One SplashFragment injection therefore performs 24 such reads, and only
        // SplashFragment receives this presenter.
        return ProvideWhiteNoiseTemplatePresenterFactory.create(
                providersModule,
                getTemplateWhiteNoisesUseCase(),
                saveWhiteNoisesUseCase(),
                clearAllUseCase(),
                moreAppsUseCase(),
                getRelaxesUseCase(),
                saveRelaxListUseCase(),
                getSettingUseCase(),
                saveSettingUseCase());
    }

    /**
     * getSettingUseCase and saveSettingUseCase are created anew here, so state in them is not
     * shared with the same-named use cases held by other presenters.
     */
    private TipDialogPresenter tipDialogPresenter() {
        return ProvideTipDialogPresenterFactory.create(providersModule, getSettingUseCase(), saveSettingUseCase());
    }

    /**
     * Five use cases in the order the factory expects: save relax, white-noise list, save white
     * noise, setting, delete white noise.
     */
    private WhiteNoiseTabPresenter whiteNoisePresenter() {
        // Injected only into WhiteNoiseFragment. Its five use cases make 15 checked appComponent
        // reads, one of them getContext().
        return ProvideWhiteNoisePresenterFactory.proxyProvideWhiteNoisePresenter(
                providersModule,
                saveRelaxUseCase(),
                getWhiteNoiseListUseCase(),
                saveWhiteNoiseUseCase(),
                getSettingUseCase(),
                deleteWhiteNoiseUseCase());
    }

    /**
     * Get colors, delete color, save colors and save color, in this order.
     */
    private ColorPresenterContract colorPresenter() {
        // Injected only into ColorFragment. The four use cases are all typed UseCase, so their
        // order is kept by position alone.
        return ProvideColorPresenterFactory.create(
                providersModule,
                getColorsUseCase(),
                deleteColorUseCase(),
                saveColorsUseCase(),
                saveColorUseCase());
    }

    private CreatePostPresenter createPostPresenter() {
        // A single use case; the presenter goes only to CreatePostFragment.
        return ProvideCreatePostPresenterFactory.create(providersModule, createPostUseCase());
    }

    /**
     * Six use cases, mixing requestModule-backed ones (more apps, more dialog) with
     * providersModule-backed ones.
     */
    private HomeScreenPresenter homePresenter() {
        // Counting the BasePresenter built alongside it in injectHomeActivity2, one HomeActivity
        // injection creates seven use cases. It makes 21 checked appComponent reads: six use cases
        // times three, plus three for the empty use case.
        return ProvideHomeScreenPresenterFactory.proxyProvideHomeScreenPresenter(
                providersModule,
                moreAppsUseCase(),
                moreDialogUseCase(),
                getColorsUseCase(),
                getSettingUseCase(),
                saveSettingUseCase(),
                tipUseCase());
    }

    /**
     * The record screen gets a RecordListPresenter assembled from four record-related use cases.
     */
    private RecordListPresenter listRecordPresenter() {
        // Goes only to ListRecordFragment. Its last argument is a white-noise use case, not a
        // record one.
        return ProvideRecordListPresenterFactory.proxyProvideRecordListPresenter(
                providersModule,
                saveRecordUseCase(),
                deleteRecordUseCase(),
                getRecordsUseCase(),
                saveWhiteNoiseUseCase());
    }

    private ListTipPresenter listTipPresenter() {
        // Its single use case reads getTipRepository(), so ListTipFragment depends on the tip
        // repository rather than the data repository.
        return ProvideListTipPresenterFactory.proxyProvideListTipPresenter(providersModule, tipUseCase());
    }

    /**
     * Built from requestModule rather than providersModule, like the use cases it receives.
     */
    private MoreDialogPresenter moreDialogPresenter() {
        return ProvideMoreDialogPresenterFactory.create(requestModule, moreAppsUseCase(), moreDialogUseCase());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The activity provider is built here but never kept.
        DoubleCheck.provider(ProvideActivityFactory.create(builder.activityHolder));
        // Copies references only. build() has already replaced any null module with a default and
        // rejected a null appComponent, so none of these four fields is null after initialize.
        this.networkModule = builder.networkModule;
        this.appComponent = builder.appComponent;
        this.providersModule = builder.providersModule;
        this.requestModule = builder.requestModule;
    }

    /**
     * Each forwarding method here drops the instance returned by its private helper, so callers
     * get no result.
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
     * The BasePresenter is injected before the home presenter, which makes HomeActivity the one
     * activity here that receives two presenters.
     */
    private HomeActivity injectHomeActivity2(HomeActivity instance) {
        BaseActivityInjector.inject(instance, basePresenter());
        HomeActivityInjector.injectPresenter(instance, homePresenter());
        return instance;
    }

    /**
     * Receives a MoreDialogPresenter built from requestModule.
     */
    private MoreDialog injectMoreDialog2(MoreDialog moreDialog) {
        MoreDialogInjector.inject(moreDialog, moreDialogPresenter());
        return moreDialog;
    }

    private TipDialog injectTipDialog2(TipDialog tipDialog) {
        TipDialogInjector.inject(tipDialog, tipDialogPresenter());
        return tipDialog;
    }

    private CreatePostFragment injectCreatePostFragment2(CreatePostFragment createPostFragment) {
        CreatePostFragmentInjector.inject(createPostFragment, createPostPresenter());
        return createPostFragment;
    }

    private ListRecordFragment injectListRecordFragment2(ListRecordFragment listRecordFragment) {
        ListRecordFragmentInjector.inject(
                listRecordFragment, listRecordPresenter());
        return listRecordFragment;
    }

    /**
     * SettingActivity only receives the BasePresenter; its presenter goes to SettingFragment
     * instead.
     */
    private SettingActivity injectSettingActivity2(SettingActivity instance) {
        BaseActivityInjector.inject(instance, basePresenter());
        return instance;
    }

    private SettingFragment injectSettingFragment2(SettingFragment settingFragment) {
        SettingFragmentInjector.injectPresenter(settingFragment, settingPresenter());
        return settingFragment;
    }

    private RelaxFragment injectRelaxFragment2(RelaxFragment relaxFragment) {
        RelaxFragmentInjector.inject(relaxFragment, relaxPresenter());
        return relaxFragment;
    }

    private SplashFragment injectSplashFragment2(SplashFragment instance) {
        // SplashFragment gets the eight-use-case template presenter, while SplashActivity gets
        // only the BasePresenter.
        SplashFragmentInjector.injectPresenter(instance, templatePresenter());
        return instance;
    }

    /**
     * Activities other than HomeActivity take only the BasePresenter.
     */
    private SplashActivity injectSplashActivity2(SplashActivity instance) {
        BaseActivityInjector.inject(instance, basePresenter());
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

    /**
     * ColorActivity and TipActivity, like SettingActivity and SplashActivity, receive only the
     * BasePresenter. The color and tip presenters go to ColorFragment and ListTipFragment instead.
     */
    private ColorActivity injectColorActivity2(ColorActivity instance) {
        BaseActivityInjector.inject(instance, basePresenter());
        return instance;
    }

    private TipActivity injectTipActivity2(TipActivity instance) {
        BaseActivityInjector.inject(instance, basePresenter());
        return instance;
    }

    private ListTipFragment injectListTipFragment2(ListTipFragment listTipFragment) {
        ListTipFragmentInjector.inject(listTipFragment, listTipPresenter());
        return listTipFragment;
    }

    /**
     * Only activityHolder and appComponent can be set from outside. The
     * three other modules have no setters, so build() always creates default instances of them.
     */
    public static final class Builder {
        /**
         * Never set from outside; it stays null until build() stores a new NetworkModule.
         */
        private NetworkModule networkModule;

        private ProvidersModule providersModule;

        private RequestModule requestModule;

        /**
         * Required by build(); its only use is the activity provider created in initialize.
         */
        private ActivityHolder activityHolder;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * checkNotNull throws a NullPointerException at once on null. build()'s
         * IllegalStateException for activityHolder therefore fires only when this setter was never
         * called.
         */
        public Builder activityHolder(ActivityHolder activityHolder) {
            this.activityHolder = Preconditions.checkNotNull(activityHolder);
            return this;
        }

        /**
         * Same rule as activityHolder: null is rejected here, and absence is rejected in build().
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Checks activityHolder first, fills in the default modules, then checks appComponent. If
         * appComponent is missing, the defaults have still been assigned to this builder by the
         * time the exception is thrown.
         */
        public ViewInjector build() {
            // Checked before any module default is created, so a missing activityHolder leaves all
            // three module fields untouched.
            if (activityHolder == null) {
                throw new IllegalStateException(ActivityHolder.class.getCanonicalName() + " must be set");
            }
            if (this.networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (this.providersModule == null) {
                this.providersModule = new ProvidersModule();
            }
            if (this.requestModule == null) {
                this.requestModule = new RequestModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Calling build() again on the same builder reuses the module instances stored by the
            // first call. Both components then share one NetworkModule, ProvidersModule and
            // RequestModule.
            return new DaggerMainComponent(this);
        }
    }
}
