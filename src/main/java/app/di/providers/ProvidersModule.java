/*
 * Builds the app's use cases, presenters and sound loader, one new object per call. The module has
 * no fields and caches nothing, so no two calls share an instance. Every use-case provider passes
 * a subscribe scheduler, an observe scheduler and a repository straight to the constructor. Only
 * the white-noise list case also takes a Context, and only the tip case takes a TipRepository
 * instead of a DataRepository. Presenter providers take UseCase objects that are already built and
 * return the presenter behind a contract type. Each of those arguments is typed UseCase, so a
 * swapped pair still compiles, and only its position decides the role a presenter gives it.
 */
package app.di.providers;

import android.content.Context;

import app.data.repository.DataRepository;
import app.data.repository.TipRepository;
import app.transform.ColorPresenterContract;
import app.transform.SettingPresenterContract;
import app.ui.home.HomePresenter;
import app.ui.home.RelaxPresenter;
import app.ui.home.WhiteNoisePresenter;
import app.whitenoise.template.WhiteNoiseTemplatePresenter;

import local.DeleteWhiteNoiseUseCase;
import local.GetTemplateWhiteNoisesUseCase;
import local.GetWhiteNoiseListUseCase;
import local.SaveWhiteNoisesUseCase;
import local.ClearAllUseCase;
import local.SaveWhiteNoiseUseCase;

import usecase.SaveRelaxListUseCase;
import usecase.SaveRelaxUseCase;
import usecase.GetRelaxesUseCase;
import usecase.DeleteRelaxUseCase;
import core.UploadPhotoUseCase;
import contract.HomeScreenPresenter;
import contract.RelaxTabPresenter;
import contract.WhiteNoiseTabPresenter;
import contract.SplashPresenter;
import contract.CreatePostPresenter;
import presenter.ColorPresenter;
import presenter.SettingPresenter;
import record.RecordListPresenter;
import remote.GetColorsUseCase;
import remote.SaveColorsUseCase;
import remote.DeleteColorUseCase;
import remote.SaveColorUseCase;
import schedule.GetSettingUseCase;
import schedule.SaveSettingUseCase;
import app.executor.ObserveScheduler;
import app.executor.SubscribeScheduler;
import sound.SoundLoader;
import sound.SoundLoaderImpl;
import sync.SaveRecordUseCase;
import sync.DeleteRecordUseCase;
import sync.GetRecordsUseCase;
import presenter2.CreatePostPresenterImpl;
import contracts.ListTipPresenter;
import contracts.TipDialogPresenter;
import app.tips.ListTipPresenterImpl;
import app.tips.TipDialogPresenterImpl;
import tip.TipUseCase;
import usecase.UseCase;
import recordlist.RecordListPresenterImpl;

public class ProvidersModule {

    /**
     * ProvideGetTemplateWhiteNoisesUseCaseFactory.create calls this and adds a null check. Each
     * method here that has a matching Provide...Factory class is paired with it the same way.
     */
    public UseCase provideGetTemplateWhiteNoisesUseCase(
            SubscribeScheduler subscribeScheduler,
            ObserveScheduler observeScheduler,
            DataRepository dataRepository
    ) {
        return new GetTemplateWhiteNoisesUseCase(subscribeScheduler, observeScheduler, dataRepository);
    }

    /**
     * The arguments go through in the order SettingPresenter's constructor expects. Swapping save
     * and load would still compile, but saveSettings would then run the loading use case.
     */
    public SettingPresenterContract provideSettingPresenter(
            UseCase fetchColors,
            UseCase save,
            UseCase load) {
        return new SettingPresenter(
                fetchColors,
                save,
                load
        );
    }

    /**
     * The eight use cases pass through in their declared order. The result is typed
     * SplashPresenter, so callers reach WhiteNoiseTemplatePresenter only through that contract. A
     * misplaced argument, for example relaxStore before relaxLoader, still compiles.
     */
    public SplashPresenter provideWhiteNoiseTemplatePresenter(
            UseCase templateLoader,
            UseCase templateSaver,
            UseCase templateCleaner,
            UseCase moreLoader,
            UseCase relaxLoader,
            UseCase relaxStore,
            UseCase settingLoader,
            UseCase settingStore
    ) {
        return new WhiteNoiseTemplatePresenter(
                templateLoader,
                templateSaver,
                templateCleaner,
                moreLoader,
                relaxLoader,
                relaxStore,
                settingLoader,
                settingStore);
    }

    /**
     * TipDialogPresenterImpl receives load first and save second. Both are typed UseCase, so this
     * order is the only thing that keeps them apart.
     */
    public TipDialogPresenter provideTipDialogPresenter(
            UseCase load,
            UseCase save
    ) {
        return new TipDialogPresenterImpl(
                load,
                save
        );
    }

    /**
     * This method is also reached through ProvideUploadPhotoUseCaseFactory. Like every use-case
     * provider here, it constructs a new object and so never returns null, which means that
     * factory's null check does not fire on this path.
     */
    public UseCase provideUploadPhotoUseCase(
            SubscribeScheduler subscribeScheduler,
            ObserveScheduler observeScheduler,
            DataRepository dataRepository
    ) {
        return new UploadPhotoUseCase(subscribeScheduler, observeScheduler, dataRepository);
    }

    /**
     * WhiteNoisePresenter takes five use cases whose positions here match its constructor, with
     * removeUseCase last, after the setting use case.
     */
    public WhiteNoiseTabPresenter provideWhiteNoisePresenter(
            UseCase relaxUseCase,
            UseCase whiteNoiseUseCase,
            UseCase updateUseCase,
            UseCase settingUseCase,
            UseCase removeUseCase
    ) {
        return new WhiteNoisePresenter(relaxUseCase, whiteNoiseUseCase, updateUseCase, settingUseCase,
                removeUseCase);
    }

    /**
     * Returns the concrete ClearAllUseCase under the plain UseCase type, as every use-case
     * provider here does, so callers depend only on the UseCase contract.
     */
    public UseCase provideClearAllUseCase(
            SubscribeScheduler subscribeScheduler,
            ObserveScheduler observeScheduler,
            DataRepository dataRepository
    ) {
        return new ClearAllUseCase(subscribeScheduler, observeScheduler, dataRepository);
    }

    /**
     * ColorPresenter's constructor keeps its first argument as the loader and its third as the
     * saver, so loadColors and saveColors must stay in these positions.
     */
    public ColorPresenterContract provideColorPresenter(
            UseCase loadColors,
            UseCase deleteColor,
            UseCase saveColors,
            UseCase saveColor) {
        return new ColorPresenter(
                loadColors,
                deleteColor,
                saveColors,
                saveColor
        );
    }

    /**
     * Returns a CreatePostPresenterImpl typed as CreatePostPresenter, built from one use case.
     */
    public CreatePostPresenter provideCreatePostPresenter(
            UseCase createPost) {
        return new CreatePostPresenterImpl(createPost);
    }

    public UseCase provideSaveColorsUseCase(
            SubscribeScheduler subscribeScheduler,
            ObserveScheduler observeScheduler,
            DataRepository dataRepository
    ) {
        return new SaveColorsUseCase(subscribeScheduler, observeScheduler, dataRepository);
    }

    /**
     * SaveRecordUseCase, DeleteRecordUseCase and GetRecordsUseCase take the same scheduler and
     * repository arguments; only the class being built differs.
     */
    public UseCase provideSaveRecordUseCase(
            SubscribeScheduler subscribeScheduler,
            ObserveScheduler observeScheduler,
            DataRepository dataRepository
    ) {
        return new SaveRecordUseCase(subscribeScheduler, observeScheduler, dataRepository);
    }

    public UseCase provideDeleteRelaxUseCase(
            SubscribeScheduler subscribeScheduler,
            ObserveScheduler observeScheduler,
            DataRepository dataRepository
    ) {
        return new DeleteRelaxUseCase(subscribeScheduler, observeScheduler, dataRepository);
    }

    /**
     * Builds SaveWhiteNoiseUseCase, not the SaveWhiteNoisesUseCase from
     * provideSaveWhiteNoisesUseCase below. The names differ by one letter and both return plain
     * UseCase, so the compiler will not catch a mix-up.
     */
    public UseCase provideSaveWhiteNoiseUseCase(
            SubscribeScheduler subscribeScheduler,
            ObserveScheduler observeScheduler,
            DataRepository dataRepository
    ) {
        return new SaveWhiteNoiseUseCase(subscribeScheduler, observeScheduler, dataRepository);
    }

    public UseCase provideGetColorsUseCase(
            SubscribeScheduler subscribeScheduler,
            ObserveScheduler observeScheduler,
            DataRepository dataRepository
    ) {
        return new GetColorsUseCase(subscribeScheduler, observeScheduler, dataRepository);
    }

    /**
     * This is the only provider that needs a Context. It goes third, between the observe scheduler
     * and the repository, matching GetWhiteNoiseListUseCase's constructor.
     */
    public UseCase provideGetWhiteNoiseListUseCase(
            SubscribeScheduler subscribeScheduler,
            ObserveScheduler observeScheduler,
            Context context,
            DataRepository dataRepository
    ) {
        return new GetWhiteNoiseListUseCase(
                subscribeScheduler,
                observeScheduler,
                context,
                dataRepository);
    }

    public UseCase provideDeleteRecordUseCase(
            SubscribeScheduler subscribeScheduler,
            ObserveScheduler observeScheduler,
            DataRepository dataRepository
    ) {
        return new DeleteRecordUseCase(subscribeScheduler, observeScheduler, dataRepository);
    }

    public UseCase provideGetRelaxesUseCase(
            SubscribeScheduler subscribeScheduler,
            ObserveScheduler observeScheduler,
            DataRepository dataRepository
    ) {
        return new GetRelaxesUseCase(subscribeScheduler, observeScheduler, dataRepository);
    }

    public UseCase provideGetSettingUseCase(
            SubscribeScheduler subscribeScheduler,
            ObserveScheduler observeScheduler,
            DataRepository dataRepository
    ) {
        return new GetSettingUseCase(subscribeScheduler, observeScheduler, dataRepository);
    }

    public UseCase provideDeleteWhiteNoiseUseCase(
            SubscribeScheduler subscribeScheduler,
            ObserveScheduler observeScheduler,
            DataRepository dataRepository
    ) {
        return new DeleteWhiteNoiseUseCase(subscribeScheduler, observeScheduler, dataRepository);
    }

    /**
     * Unlike every other use-case provider here, this one takes a TipRepository rather than the
     * DataRepository.
     */
    public UseCase provideTipUseCase(
            SubscribeScheduler subscribeScheduler,
            ObserveScheduler observeScheduler,
            TipRepository tipRepository
    ) {
        return new TipUseCase(subscribeScheduler, observeScheduler, tipRepository);
    }

    /**
     * HomePresenter receives six use cases in this order. settingQueryUseCase comes before
     * settingUseCase, and both are UseCase, so swapping them compiles without any warning.
     */
    public HomeScreenPresenter provideHomeScreenPresenter(
            UseCase recordUseCase,
            UseCase moreUseCase,
            UseCase colorUseCase,
            UseCase settingQueryUseCase,
            UseCase settingUseCase,
            UseCase tipUseCase
    ) {
        return new HomePresenter(recordUseCase, moreUseCase, colorUseCase, settingQueryUseCase,
                settingUseCase, tipUseCase);
    }

    /**
     * Returns a RecordListPresenterImpl typed as RecordListPresenter. The four use cases keep their order.
     */
    public RecordListPresenter provideRecordListPresenter(
            UseCase updateUseCase,
            UseCase deleteUseCase,
            UseCase loadUseCase,
            UseCase addUseCase) {
        return new RecordListPresenterImpl(updateUseCase, deleteUseCase, loadUseCase, addUseCase);
    }

    public ListTipPresenter provideListTipPresenter(UseCase useCase) {
        return new ListTipPresenterImpl(useCase);
    }

    /**
     * SoundLoaderImpl is built around one use case and returned as SoundLoader, so callers see
     * only that interface.
     */
    public SoundLoader provideSoundLoader(UseCase fetch) {
        return new SoundLoaderImpl(fetch);
    }

    /**
     * The load, delete and save relax use cases go to RelaxPresenter in that order.
     */
    public RelaxTabPresenter provideRelaxTabPresenter(UseCase relaxUseCase, UseCase deleteRelaxUseCase, UseCase saveRelaxUseCase) {
        return new RelaxPresenter(relaxUseCase, deleteRelaxUseCase, saveRelaxUseCase);
    }

    public UseCase provideDeleteColorUseCase(
            SubscribeScheduler subscribeScheduler,
            ObserveScheduler observeScheduler,
            DataRepository dataRepository
    ) {
        return new DeleteColorUseCase(subscribeScheduler, observeScheduler, dataRepository);
    }

    /**
     * Builds SaveWhiteNoisesUseCase, the counterpart of provideSaveWhiteNoiseUseCase above. Both
     * return UseCase, so only the provider's name tells them apart.
     */
    public UseCase provideSaveWhiteNoisesUseCase(
            SubscribeScheduler subscribeScheduler,
            ObserveScheduler observeScheduler,
            DataRepository dataRepository
    ) {
        return new SaveWhiteNoisesUseCase(subscribeScheduler, observeScheduler, dataRepository);
    }

    /**
     * Builds SaveColorUseCase. provideSaveColorsUseCase above builds SaveColorsUseCase, and
     * because both return UseCase, a mix-up between them compiles.
     */
    public UseCase provideSaveColorUseCase(
            SubscribeScheduler subscribeScheduler,
            ObserveScheduler observeScheduler,
            DataRepository dataRepository
    ) {
        return new SaveColorUseCase(subscribeScheduler, observeScheduler, dataRepository);
    }

    /**
     * Builds SaveRelaxListUseCase. provideSaveRelaxUseCase below builds SaveRelaxUseCase, and both
     * come back as plain UseCase, so only the provider's name tells them apart.
     */
    public UseCase provideSaveRelaxListUseCase(
            SubscribeScheduler subscribeScheduler,
            ObserveScheduler observeScheduler,
            DataRepository dataRepository
    ) {
        return new SaveRelaxListUseCase(subscribeScheduler, observeScheduler, dataRepository);
    }

    public UseCase provideGetRecordsUseCase(
            SubscribeScheduler subscribeScheduler,
            ObserveScheduler observeScheduler,
            DataRepository dataRepository
    ) {
        return new GetRecordsUseCase(subscribeScheduler, observeScheduler, dataRepository);
    }

    public UseCase provideSaveRelaxUseCase(
            SubscribeScheduler subscribeScheduler,
            ObserveScheduler observeScheduler,
            DataRepository dataRepository
    ) {
        return new SaveRelaxUseCase(subscribeScheduler, observeScheduler, dataRepository);
    }

    public UseCase provideSaveSettingUseCase(
            SubscribeScheduler subscribeScheduler,
            ObserveScheduler observeScheduler,
            DataRepository dataRepository
    ) {
        return new SaveSettingUseCase(subscribeScheduler, observeScheduler, dataRepository);
    }

}
