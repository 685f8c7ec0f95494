package app.di.providers;

import android.content.Context;

import app.data.repository.DataRepository;
import app.data.repository.TipRepository;
import app.transform.ColorView2;
import app.transform.TransformerView;
import app.ui.home.HomePresenter;
import app.ui.home.RelaxPresenter;
import app.ui.home.WhiteNoisePresenter;
import app.whitenoise.template.WhiteNoiseTemplatePresenter;

import local.AlarmStoreImpl;
import local.CacheStoreImpl;
import local.DbStoreImpl;
import local.HistoryStoreImpl;
import local.LocalStoreImpl;
import local.NetworkStoreImpl;

import usecase.ClipStoreImpl;
import usecase.ReminderStoreImpl;
import usecase.StatsStoreImpl;
import usecase.ThemeStoreImpl;
import core.UploadPhotoUseCase;
import contract.HomeScreenPresenter;
import contract.RelaxTabPresenter;
import contract.WhiteNoiseTabPresenter;
import contract.SplashPresenter;
import contract.CreatePostPresenter;
import presenter.ColorPresenter;
import presenter.SettingPresenter;
import record.RecordView;
import remote.BackupStoreImpl;
import remote.RemoteStoreImpl;
import remote.StoreHelperImpl;
import remote.UserStoreImpl;
import schedule.CacheRouterImpl;
import schedule.ScheduleStoreImpl;
import app.executor.ObserveScheduler;
import app.executor.SubscribeScheduler;
import sound.SoundCache;
import sound.SoundCacheImpl;
import sync.FileCacheImpl;
import sync.SyncStoreImpl;
import sync.TimeStoreImpl;
import presenter2.TickerImpl;
import contracts.FavoriteStore;
import contracts.TimerTask;
import app.tips.FavoriteStoreImpl;
import app.tips.TimerTaskImpl;
import tip.ApiStoreImpl;
import usecase.UseCase;
import recordlist.VolumeControllerImpl;

/**
 * Every method builds a new instance on each call, and none caches anything. Any sharing of
 * instances has to come from whoever calls these methods. The use case parameters are passed
 * straight through in their declared order, so the order at each call site decides which use case
 * fills which role.
 */
public class ProvidersModule {

    public UseCase provideCacheStore(
            SubscribeScheduler subscribeScheduler,
            ObserveScheduler observeScheduler,
            DataRepository dataRepository
    ) {
        return new CacheStoreImpl(subscribeScheduler, observeScheduler, dataRepository);
    }

    /**
     * Arguments reach SettingPresenter as colors, save and load, the same order as its constructor
     * parameters. Swapping save and load here would make the presenter save when it means to load.
     */
    public TransformerView provideSettingPresenter(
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
     * The eight use cases are passed in the exact order the template presenter's constructor
     * declares them. They share one type, so a swap still compiles but gives each role the wrong
     * use case.
     */
    public SplashPresenter provideSoundMixer(
            UseCase all,
            UseCase save,
            UseCase fetch,
            UseCase remove,
            UseCase favSave,
            UseCase favRemove,
            UseCase favGet,
            UseCase favInsert
    ) {
        return new WhiteNoiseTemplatePresenter(
                all,
                save,
                fetch,
                remove,
                favSave,
                favRemove,
                favGet,
                favInsert);
    }

    public TimerTask provideTimerTask(
            UseCase count,
            UseCase exist
    ) {
        return new TimerTaskImpl(
                count,
                exist
        );
    }

    public UseCase provideRepository(
            SubscribeScheduler subscribeScheduler,
            ObserveScheduler observeScheduler,
            DataRepository dataRepository
    ) {
        return new UploadPhotoUseCase(subscribeScheduler, observeScheduler, dataRepository);
    }

    /**
     * The five use cases keep their declared order into WhiteNoisePresenter. All have the same
     * type, so a wrong order is not caught at compile time.
     */
    public WhiteNoiseTabPresenter provideSoundManager(
            UseCase load,
            UseCase exist,
            UseCase save,
            UseCase flush,
            UseCase merge
    ) {
        return new WhiteNoisePresenter(load, exist, save, flush, merge);
    }

    public UseCase provideLocalStore(
            SubscribeScheduler subscribeScheduler,
            ObserveScheduler observeScheduler,
            DataRepository dataRepository
    ) {
        return new LocalStoreImpl(subscribeScheduler, observeScheduler, dataRepository);
    }

    /**
     * ColorPresenter keeps only the first and third arguments, as load and save. The second and
     * fourth are passed on but not used.
     */
    public ColorView2 provideColorPresenter(
            UseCase fetch,
            UseCase fetchEvent,
            UseCase save,
            UseCase saveEvent) {
        return new ColorPresenter(
                fetch,
                fetchEvent,
                save,
                saveEvent
        );
    }

    /**
     * Returns a TickerImpl typed as CreatePostPresenter, built from one use case.
     */
    public CreatePostPresenter provideTicker(
            UseCase spotLight) {
        return new TickerImpl(spotLight);
    }

    public UseCase provideRemoteStore(
            SubscribeScheduler subscribeScheduler,
            ObserveScheduler observeScheduler,
            DataRepository dataRepository
    ) {
        return new RemoteStoreImpl(subscribeScheduler, observeScheduler, dataRepository);
    }

    public UseCase provideFileCache(
            SubscribeScheduler subscribeScheduler,
            ObserveScheduler observeScheduler,
            DataRepository dataRepository
    ) {
        return new FileCacheImpl(subscribeScheduler, observeScheduler, dataRepository);
    }

    public UseCase provideThemeStore(
            SubscribeScheduler subscribeScheduler,
            ObserveScheduler observeScheduler,
            DataRepository dataRepository
    ) {
        return new ThemeStoreImpl(subscribeScheduler, observeScheduler, dataRepository);
    }

    public UseCase provideNetworkStore(
            SubscribeScheduler subscribeScheduler,
            ObserveScheduler observeScheduler,
            DataRepository dataRepository
    ) {
        return new NetworkStoreImpl(subscribeScheduler, observeScheduler, dataRepository);
    }

    public UseCase provideBackupStore(
            SubscribeScheduler subscribeScheduler,
            ObserveScheduler observeScheduler,
            DataRepository dataRepository
    ) {
        return new BackupStoreImpl(subscribeScheduler, observeScheduler, dataRepository);
    }

    /**
     * The only store here that takes a Context. It goes third, between the schedulers and the
     * repository.
     */
    public UseCase provideDbStore(
            SubscribeScheduler subscribeScheduler,
            ObserveScheduler observeScheduler,
            Context context,
            DataRepository dataRepository
    ) {
        return new DbStoreImpl(
                subscribeScheduler,
                observeScheduler,
                context,
                dataRepository);
    }

    public UseCase provideSyncStore(
            SubscribeScheduler subscribeScheduler,
            ObserveScheduler observeScheduler,
            DataRepository dataRepository
    ) {
        return new SyncStoreImpl(subscribeScheduler, observeScheduler, dataRepository);
    }

    public UseCase provideStatsStore(
            SubscribeScheduler subscribeScheduler,
            ObserveScheduler observeScheduler,
            DataRepository dataRepository
    ) {
        return new StatsStoreImpl(subscribeScheduler, observeScheduler, dataRepository);
    }

    public UseCase provideCacheRouter(
            SubscribeScheduler subscribeScheduler,
            ObserveScheduler observeScheduler,
            DataRepository dataRepository
    ) {
        return new CacheRouterImpl(subscribeScheduler, observeScheduler, dataRepository);
    }

    public UseCase provideAlarmStore(
            SubscribeScheduler subscribeScheduler,
            ObserveScheduler observeScheduler,
            DataRepository dataRepository
    ) {
        return new AlarmStoreImpl(subscribeScheduler, observeScheduler, dataRepository);
    }

    /**
     * Takes a TipRepository instead of a DataRepository, unlike the other store methods.
     */
    public UseCase provideApiStore(
            SubscribeScheduler subscribeScheduler,
            ObserveScheduler observeScheduler,
            TipRepository tipRepository
    ) {
        return new ApiStoreImpl(subscribeScheduler, observeScheduler, tipRepository);
    }

    /**
     * All six use cases reach HomePresenter in the order listed. Because they share one type, a
     * swapped argument compiles without error.
     */
    public HomeScreenPresenter provideAudioPlayer(
            UseCase fetch,
            UseCase fetchColors,
            UseCase fetchEvent,
            UseCase isTimerUpdated,
            UseCase save,
            UseCase remove
    ) {
        return new HomePresenter(fetch, fetchColors, fetchEvent, isTimerUpdated, save, remove);
    }

    /**
     * Returns a VolumeControllerImpl typed as RecordView. The four use cases keep their order.
     */
    public RecordView provideVolumeController(
            UseCase send,
            UseCase flush,
            UseCase rain,
            UseCase playlist) {
        return new VolumeControllerImpl(send, flush, rain, playlist);
    }

    public FavoriteStore provideFavoriteStore(UseCase useCase) {
        return new FavoriteStoreImpl(useCase);
    }

    public SoundCache provideSoundCache(UseCase fetch) {
        return new SoundCacheImpl(fetch);
    }

    /**
     * The start, pause and stop use cases go to RelaxPresenter in that order.
     */
    public RelaxTabPresenter provideMediaSession(UseCase start, UseCase pause, UseCase stop) {
        return new RelaxPresenter(start, pause, stop);
    }

    public UseCase provideStoreHelper(
            SubscribeScheduler subscribeScheduler,
            ObserveScheduler observeScheduler,
            DataRepository dataRepository
    ) {
        return new StoreHelperImpl(subscribeScheduler, observeScheduler, dataRepository);
    }

    public UseCase provideHistoryStore(
            SubscribeScheduler subscribeScheduler,
            ObserveScheduler observeScheduler,
            DataRepository dataRepository
    ) {
        return new HistoryStoreImpl(subscribeScheduler, observeScheduler, dataRepository);
    }

    public UseCase provideUserStore(
            SubscribeScheduler subscribeScheduler,
            ObserveScheduler observeScheduler,
            DataRepository dataRepository
    ) {
        return new UserStoreImpl(subscribeScheduler, observeScheduler, dataRepository);
    }

    public UseCase provideClipStore(
            SubscribeScheduler subscribeScheduler,
            ObserveScheduler observeScheduler,
            DataRepository dataRepository
    ) {
        return new ClipStoreImpl(subscribeScheduler, observeScheduler, dataRepository);
    }

    public UseCase provideTimeStore(
            SubscribeScheduler subscribeScheduler,
            ObserveScheduler observeScheduler,
            DataRepository dataRepository
    ) {
        return new TimeStoreImpl(subscribeScheduler, observeScheduler, dataRepository);
    }

    public UseCase provideReminderStore(
            SubscribeScheduler subscribeScheduler,
            ObserveScheduler observeScheduler,
            DataRepository dataRepository
    ) {
        return new ReminderStoreImpl(subscribeScheduler, observeScheduler, dataRepository);
    }

    public UseCase provideScheduleStore(
            SubscribeScheduler subscribeScheduler,
            ObserveScheduler observeScheduler,
            DataRepository dataRepository
    ) {
        return new ScheduleStoreImpl(subscribeScheduler, observeScheduler, dataRepository);
    }

}
