/*
 * Background service that plays a mix of white-noise sounds through a WhiteNoiseManager. Callers
 * send commands through the static helpers, which start the service with an action and extras;
 * onStartCommand decodes them and dispatches to the play, stop, pause, volume, mute, preset and
 * timer methods. Those methods rebuild the single media notification, with id 123, which starts
 * foreground mode on first use, and they report to PlaybackListeners that bound clients register
 * through LocalBinder. onCreate injects the SoundLoader and starts loading the sound models, and
 * onModelsLoaded initialises the player with them. A CountDownTimer sleep timer sends each
 * listener the remaining time every second and stops everything when it ends.
 */
package com.lorvedor.app.feature.media;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.CountDownTimer;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.media.app.NotificationCompat.MediaStyle;

import com.lorvedor.app.AppApplication;
import com.lorvedor.app.feature.whitenoise.view.home.HomeActivity;
import com.lorvedor.app.model.RelaxModel;
import com.lorvedor.app.model.WhiteNoiseModel;
import com.lorvedor.whitenoise.pro.R;

import app.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import notification.NotificationHelper;

import app.audio.WhiteNoiseManager;

import sound.SoundLoader;
import sound.SoundLoaderImpl;

import timber.log.Timber;

public class MediaService extends Service implements SoundLoaderImpl.LoadCallback {
    public static final String TAG = MediaService.class.getSimpleName();
    /**
     * Each static helper sends one of these actions. The notification buttons reuse STOP, MUTE and
     * UN_MUTE.
     */
    private static final String ACTION_PLAY = "com.lorvedor.app.action.PLAY";
    private static final String ACTION_PLAY_RANDOM = "com.lorvedor.app.action.PLAY_RANDOM";

    private static final String ACTION_PLAY_RELAX = "com.lorvedor.app.action.PLAY_RELAX";
    private static final String ACTION_STOP = "com.lorvedor.app.action.STOP";
    private static final String ACTION_PAUSE = "com.lorvedor.app.action.PAUSE";
    private static final String ACTION_PLAY_RESUME = "com.lorvedor.app.action.PLAY_RESUME";
    private static final String ACTION_VOLUME = "com.lorvedor.app.action.VOLUME";

    private static final String ACTION_STOP_TIMER = "com.lorvedor.app.action.STOP_TIMER";

    private static final String ACTION_START_TIMER = "com.lorvedor.app.action.START_TIMER";

    private static final String ACTION_GET_FOCUS_VOLUME = "com.lorvedor.app.action.GET_FOCUS_VOLUME";

    private static final String ACTION_MUTE = "com.lorvedor.app.action.MUTE";
    private static final String ACTION_UN_MUTE = "com.lorvedor.app.action.UN_MUTE";

    private static final String EXTRA_TYPE = "com.lorvedor.app.extra.TYPE";
    private static final String EXTRA_VOLUME = "com.lorvedor.app.extra.VOLUME";
    private static final String EXTRA_TIME = "com.lorvedor.app.extra.TIME";
    private static final String EXTRA_RELAX = "com.lorvedor.app.extra.RELAX";
    /**
     * Null when no sleep timer is scheduled; cancelTimer sets it back to null.
     */
    public CountDownTimer timer;
    /**
     * False until buildNotification first calls startForeground; after that, notifications are
     * updated in place until stopForegroundService resets it.
     */
    public boolean foreground = false;
    public WhiteNoiseManager player;
    /**
     * Kept here so the notification can show the mute or unmute action that matches the current
     * state.
     */
    public boolean muted = false;
    public RelaxModel relaxModel;
    public NotificationHelper notificationHelper;
    /**
     * Created on the first addListener call, so each notify method checks for null before
     * iterating.
     */
    public List<PlaybackListener> listeners;
    /**
     * Nothing in this class assigns it, so the injectMediaService call in onCreate must set it
     * before register uses it.
     */
    public SoundLoader presenter;
    public boolean timerRunning = false;
    public final MusicIntentReceiver musicIntentReceiver = new MusicIntentReceiver();

    /**
     * A type of -1 makes the resulting command do nothing, because playSound skips that id.
     */
    public static void play(Context context, int type, float volume) {
        Intent intent = new Intent(context, MediaService.class);
        intent.setAction(ACTION_PLAY);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_VOLUME, volume);
        context.startService(intent);
    }

    public static void playRandom(Context context) {
        Intent intent = new Intent(context, MediaService.class);
        intent.setAction(ACTION_PLAY_RANDOM);
        context.startService(intent);
    }

    public static void resume(Context context) {
        Intent intent = new Intent(context, MediaService.class);
        intent.setAction(ACTION_PLAY_RESUME);
        context.startService(intent);
    }

    public static void startTimerIntent(Context context, long timer) {
        Intent intent = new Intent(context, MediaService.class);
        intent.setAction(ACTION_START_TIMER);
        intent.putExtra(EXTRA_TIME, timer);
        context.startService(intent);
    }

    /**
     * An id of -1 stops every sound, tears down foreground mode and cancels any sleep timer.
     */
    public static void stop(Context context, int id) {
        Intent intent = new Intent(context, MediaService.class);
        intent.setAction(ACTION_STOP);
        intent.putExtra(EXTRA_TYPE, id);
        context.startService(intent);
    }

    public static void pause(Context context, int id) {
        Intent intent = new Intent(context, MediaService.class);
        intent.setAction(ACTION_PAUSE);
        intent.putExtra(EXTRA_TYPE, id);
        context.startService(intent);
    }

    public static void stopTimer(Context context) {
        Intent intent = new Intent(context, MediaService.class);
        intent.setAction(ACTION_STOP_TIMER);
        context.startService(intent);
    }

    public static void requestFocusVolume(Context context) {
        Intent intent = new Intent(context, MediaService.class);
        intent.setAction(ACTION_GET_FOCUS_VOLUME);
        context.startService(intent);
    }

    /**
     * Static bridge the anonymous timer uses to reach the service's tick notification.
     */
    public static void dispatchTimerTick(MediaService service, long time) {
        service.notifyTimerTick(time);
    }

    public static void setMuted(Context context, boolean toMuted) {
        Intent intent = new Intent(context, MediaService.class);
        intent.setAction(toMuted ? ACTION_MUTE : ACTION_UN_MUTE);
        context.startService(intent);
    }

    public static void playRelax(Context context, RelaxModel relaxModel) {
        Intent intent = new Intent(context, MediaService.class);
        intent.setAction(ACTION_PLAY_RELAX);
        intent.putExtra(EXTRA_RELAX, relaxModel);
        context.startService(intent);
    }

    public static void sendVolume(Context context, int type, float volume) {
        Intent intent = new Intent(context, MediaService.class);
        intent.setAction(ACTION_VOLUME);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_VOLUME, volume);
        context.startService(intent);
    }

    /**
     * Bound clients reach the service itself through LocalBinder.getService to register listeners
     * and query state.
     */
    public final IBinder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.tag(TAG).d("Creating service");
        // Injection must run first, because presenter is used a few lines below.
        getAppComponent().injectMediaService(this);
        // The player must exist before load is called, because onModelsLoaded hands the models to
        // player.init.
        player = new WhiteNoiseManager();
        this.notificationHelper = new NotificationHelper(getApplicationContext());
        presenter.register(this);
        presenter.load();
        // Unplugging the headphones stops playback while the service runs.
        registerReceiver(musicIntentReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the receiver registration in onCreate.
        unregisterReceiver(musicIntentReceiver);
        player.releaseFocus();
        if (null != timer) {
            timer.cancel();
        }
    }


    /**
     * Starts every sound in a preset and records the preset as the current one; a null model is
     * ignored. Example: a preset whose sounds have types 3, -1 and 5 starts players 3 and 5 with
     * their stored volumes and skips the -1 entry.
     */
    public void applyRelaxModel(RelaxModel model) {
        if (model == null) return;
        this.relaxModel = model;
        List<WhiteNoiseModel> models = model.getWhiteNoiseModels();
        if (models != null && !models.isEmpty()) {
            for (WhiteNoiseModel wn : models) {
                int id = wn.getType();
                float volume = wn.getVolume();
                if (-1 != id) {
                    player.startPlayer(id, volume);
                }
            }

        }
        // The notification and listeners are refreshed even when the preset has no sounds.
        updateNotification();
        notifyListenersUpdated();
    }

    /**
     * Starts one sound, then refreshes the notification, which also starts foreground mode the
     * first time, and tells the listeners.
     */
    public void playSound(int id, float volume) {
        if (-1 != id) {
            player.startPlayer(id, volume);
            updateNotification();
            notifyListenersUpdated();
        }
    }


    /**
     * Only reapplies the player's focus state; it neither rebuilds the notification nor notifies
     * listeners.
     */
    public void resumePlayback() {
        player.applyFocusState();
    }

    /**
     * The timer ticks every 1000 ms. Example: 90000 ms makes listeners receive "00:01:29",
     * "00:01:28" and so on until onFinish.
     */
    public void startSleepTimer(long timerInMillis) {
        // A running timer is replaced, so it can neither stop the sounds nor cancel the new one.
        if (null != timer) {
            timer.cancel();
        }
        timerRunning = true;
        notifyTimerState(true);
        timer = new CountDownTimer(timerInMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                MediaService.dispatchTimerTick(MediaService.this, millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // cancelTimer clears timerRunning first, so the stopSound(-1) call below does not
                // cancel the timer a second time, and listeners hear the timer stop only once.
                cancelTimer();
                stopSound(-1);
            }
        };
        timer.start();
        // If nothing is audible when the timer starts, random sounds are started so the timer has
        // something to stop.
        if (!isPlayingSound()) {
            playRandomSounds();
        }
    }


    /**
     * An id of -1 means every sound; any other id stops just that player. Either branch clears the
     * active preset.
     */
    public void stopSound(int id) {
        clearRelax();
        if (-1 == id) {
            player.stopAll();
            player.releaseFocus();
            relaxModel = null;
            if (timerRunning) {
                this.cancelTimer();
            }
            stopForegroundService();
            notifyListenersStopped();
        } else {
            player.stopPlayer(id);

            // Stopping the last audible sound tears down the same state as stopping all, except
            // the timer keeps running; otherwise the notification counts the sounds left.
            if (!isPlayingSound()) {
                player.releaseFocus();
                relaxModel = null;
                stopForegroundService();
                notifyListenersStopped();
            } else {
                updateNotification();
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or one without an action, is not processed.
        if (intent == null || intent.getAction() == null) return START_REDELIVER_INTENT;
        final String action = intent.getAction();
        // These defaults apply only when the intent has no extras at all, as with the notification
        // actions, which is why their STOP stops everything. A bundle that exists but lacks a key
        // yields 0, 0f, 0L or null instead. For example, a timer intent leaves id at 0.
        int id = -1;
        float volume = -1;
        long time = 0;
        RelaxModel relaxModel = null;
        if (intent.getExtras() != null) {
            id = intent.getExtras().getInt(EXTRA_TYPE);
            volume = intent.getExtras().getFloat(EXTRA_VOLUME);
            time = intent.getExtras().getLong(EXTRA_TIME);
            relaxModel = (RelaxModel) intent.getExtras().getSerializable(EXTRA_RELAX);
        }
        switch (action) {
            case ACTION_PLAY:
                playSound(id, volume);
                break;
            case ACTION_STOP:
                stopSound(id);
                break;
            case ACTION_PAUSE:
                pauseSound(id);
                break;
            case ACTION_PLAY_RESUME:
                resumePlayback();
                break;
            case ACTION_PLAY_RELAX:
                applyRelaxModel(relaxModel);
                break;
            case ACTION_STOP_TIMER:
                cancelTimer();
                break;
            case ACTION_MUTE:
                setMute(true);
                break;
            case ACTION_UN_MUTE:
                setMute(false);
                break;
            case ACTION_VOLUME:
                changeVolume(id, volume);
                break;
            case ACTION_PLAY_RANDOM:
                playRandomSounds();
                break;
            case ACTION_START_TIMER:
                startSleepTimer(time);
                break;
            case ACTION_GET_FOCUS_VOLUME:
                restoreFocusVolume();
                break;
            default:
                // pass
        }
        // Once a command has been handled, the service is not recreated after being killed.
        return START_NOT_STICKY;
    }


    /**
     * Listeners are always told the timer stopped, even when none was running.
     */
    public void cancelTimer() {
        timerRunning = false;
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        notifyTimerState(false);
    }

    /**
     * Changes a single player's volume only; the notification and listeners are not updated.
     */
    public void changeVolume(int id, float volume) {
        if (-1 != id) {
            player.setVolume(id, volume);
        }
    }


    /**
     * Reloading delivers its models through onModelsLoaded, which initialises the player again.
     */
    public void loadWhiteNoises() {
        this.presenter.load();
    }

    public void removeListener(PlaybackListener listener) {
        if (listeners != null && !listeners.isEmpty()) {
            listeners.remove(listener);
        }
    }

    public void clearRelax() {
        relaxModel = null;
    }

    public void updateNotification() {
        buildNotification(getApplicationContext());
    }

    /**
     * stopForeground(true) also removes the notification. Resetting the flag makes the next
     * buildNotification call startForeground again.
     */
    public void stopForegroundService() {
        foreground = false;
        stopForeground(true);
    }

    @Override
    public void onModelsLoaded(List<WhiteNoiseModel> models) {
        if (models == null) {
            models = new ArrayList<>();
        }
        player.init(getApplicationContext(), models);
    }


    public class LocalBinder extends Binder {
        public MediaService getService() {
            return MediaService.this;
        }
    }

    public void addListener(PlaybackListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    /**
     * The content text shows the number of active sounds, or 0 when the list is null or empty.
     * Example: three active sounds produce white_noise_sound_selected formatted with 3. The action
     * buttons are Stop plus Mute, or Unmute when muted.
     */
    public void buildNotification(Context context) {
        List<WhiteNoiseModel> activeModels = player.getActiveModels();

        int selectedTypesCount = 0;
        if (activeModels != null && !activeModels.isEmpty()) {
            selectedTypesCount = activeModels.size();
        }

        PendingIntent pendingIntent =
                PendingIntent.getActivity(getApplicationContext(), 0, new Intent(getApplicationContext(), HomeActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);

        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationHelper.CHANNEL_ID);

        builder.setPriority(Notification.PRIORITY_HIGH)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_large_notification))
                .setAutoCancel(false)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.white_noise_sound_selected, selectedTypesCount))
                .setColor(ContextCompat.getColor(context, R.color.greyDark))
                .setContentIntent(pendingIntent);

        if (muted) {
            builder.addAction(R.drawable.ic_stop_black_24dp, context.getString(R.string.white_noise_action_stop), createActionIntent(context, ACTION_STOP))
                    .addAction(R.drawable.ic_volume_off_black_24dp, context.getString(R.string.white_noise_action_unmute), createActionIntent(context, ACTION_UN_MUTE));
        }else {
            builder.addAction(R.drawable.ic_stop_black_24dp, context.getString(R.string.white_noise_action_stop), createActionIntent(context, ACTION_STOP))
                    .addAction(R.drawable.ic_volume_up_black_24dp, context.getString(R.string.white_noise_action_mute), createActionIntent(context, ACTION_MUTE));
        }

        // Indices 0 and 1 refer to the two actions added above, Stop and the mute toggle, so both
        // show in the compact view.
        builder.setStyle(new MediaStyle().setShowActionsInCompactView(0, 1));

        Notification notification = builder.build();

        notification.flags |= Notification.FLAG_FOREGROUND_SERVICE;
        // The same id, 123, is used in both branches, so an update replaces the foreground
        // notification rather than adding a second one.
        if (foreground) {
            notificationHelper.notify(notification, 123);
        } else {
            foreground = true;
            startForeground(123, notification);
        }
    }

    /**
     * The application object must be an AppApplication, or the cast fails.
     */
    public AppComponent getAppComponent() {
        return ((AppApplication) getApplication()).getAppComponent();
    }


    /**
     * These intents carry no extras, so onStartCommand sees id -1. They share request code 0 but
     * differ by action, and the action is part of Intent equality, so each one gets its own
     * PendingIntent.
     */
    public PendingIntent createActionIntent(Context context, String action) {
        Intent intent = new Intent(context, MediaService.class);
        intent.setAction(action);
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public RelaxModel getRelaxModel() {
        return relaxModel;
    }

    /**
     * Example: 3725000 ms gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5 seconds, so
     * "01:02:05". Hours do not wrap, so 100 hours prints as "100:00:00".
     */
    public final String formatTime(long millis) {
        return String.format(Locale.getDefault(), "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millis),
                TimeUnit.MILLISECONDS.toMinutes(millis) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                TimeUnit.MILLISECONDS.toSeconds(millis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
        );
    }

    public List<WhiteNoiseModel> getWhiteNoiseModels() {
        return player.getActiveModels();
    }

    /**
     * Reports audio focus, which can differ from isPlayingSound, which checks for an audible
     * player.
     */
    public boolean isPlaying() {
        return player.hasFocus();
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean hasPausedSounds() {
        return player.isAnyPaused();
    }


    public boolean isPlayingSound() {
        return player.hasAudiblePlayer();
    }

    public boolean isTimerRunning() {
        return timerRunning;
    }

    public void notifyListenersUpdated() {
        if (listeners != null && !listeners.isEmpty()) {
            for (PlaybackListener l : listeners) {
                l.onUpdated();
            }
        }
    }

    /**
     * Each listener receives the formatted remaining time, not the raw milliseconds.
     */
    public final void notifyTimerTick(long timerInMilliSeconds) {
        if (listeners != null && !listeners.isEmpty()) {
            for (PlaybackListener l : listeners) {
                l.onTimerTick(formatTime(timerInMilliSeconds));
            }
        }
    }

    public final void notifyTimerState(boolean isRunningNow) {
        if (listeners != null && !listeners.isEmpty()) {
            for (PlaybackListener l : listeners) {
                l.onTimerStateChanged(isRunningNow);
            }
        }
    }

    public final void notifyMuteChanged(boolean isMuted) {
        if (listeners != null && !listeners.isEmpty()) {
            for (PlaybackListener l : listeners) {
                l.onMuteChanged(isMuted);
            }
        }
    }

    public void notifyListenersStopped() {
        if (listeners != null && !listeners.isEmpty()) {
            for (PlaybackListener l : listeners) {
                l.onPlaybackStopped();
            }
        }
    }

    /**
     * Focus is requested first, and the saved player state is applied only if focus was actually
     * gained.
     */
    public void restoreFocusVolume() {
        player.tryGainFocus();
        if (player.hasFocus()) {
            player.applyFocusState();
        }
    }

    /**
     * The notification is rebuilt only while something is audible, so toggling mute with nothing
     * playing does not start foreground mode. Listeners are told in either case.
     */
    public void setMute(boolean toMuted) {
        this.muted = toMuted;
        player.setAllMuted(toMuted);
        if (isPlayingSound()) {
            updateNotification();
        }
        notifyMuteChanged(toMuted);

    }

    /**
     * An id of -1 pauses every player. Neither branch updates the notification or the listeners.
     */
    public void pauseSound(int type) {
        if (-1 != type) {
            player.pausePlayer(type);
        } else {
            player.pauseAll();
        }
    }

    /**
     * Replaces any active preset with a random set of types. Each type gets a volume from
     * player.randomVolume with bounds 2f and 6f, and types equal to -1 are skipped.
     */
    public void playRandomSounds() {
        clearRelax();
        for (Integer id : player.pickRandomTypes()) {
            if (-1 != id) {
                float volume = player.randomVolume(2f, 6f);
                player.startPlayer(id, volume);
            }
        }

        updateNotification();
        notifyListenersUpdated();
    }

    /**
     * Callbacks are invoked synchronously, on whichever thread runs the service method that
     * triggers them.
     */
    public interface PlaybackListener {
        void onUpdated();

        void onTimerTick(String time);

        void onPlaybackStopped();

        void onTimerStateChanged(boolean isRunning);

        void onMuteChanged(boolean toMuted);
    }
}
