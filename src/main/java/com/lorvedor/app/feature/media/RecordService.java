/*
 * Plays a single recording in a started and bindable Android service and keeps a media-style
 * foreground notification in step with it. Commands arrive two ways: as intents built by the
 * static helpers or by notification buttons, dispatched in onStartCommand, or as direct calls from
 * clients bound through LocalBinder. Playback, mute and pause state lives in the public fields and
 * is shared by both paths. Each state change refreshes or removes the notification and then fans
 * out to the registered PlaybackListeners.
 */
package com.lorvedor.app.feature.media;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.media.app.NotificationCompat.MediaStyle;

import app.audio.RecordPlayer;

import app.di.component.AppComponent;

import com.lorvedor.app.AppApplication;
import com.lorvedor.app.feature.whitenoise.view.home.HomeActivity;
import com.lorvedor.app.model.RecordModel;
import com.lorvedor.whitenoise.pro.R;

import java.util.ArrayList;
import java.util.List;

import notification.NotificationHelper;

import timber.log.Timber;

public class RecordService extends Service implements RecordPlayer.Listener {

    /**
     * Action and extra keys used between the static helpers, the notification buttons and
     * onStartCommand. They must stay identical on both sides.
     */
    private static final String ACTION_PLAY_RECORD = "com.lorvedor.app.action.PLAY_RECORD";
    private static final String ACTION_STOP_RECORD = "com.lorvedor.app.action.STOP_RECORD";
    private static final String ACTION_PAUSE_RECORD = "com.lorvedor.app.action.PAUSE_RECORD";
    private static final String ACTION_MUTE_RECORD = "com.lorvedor.app.action.MUTE_RECORD";
    private static final String ACTION_UN_MUTE_RECORD = "com.lorvedor.app.action.UN_MUTE_RECORD";
    private static final String EXTRA_RECORD = "com.lorvedor.app.extra.RECORD";
    private static final String EXTRA_VOLUME = "com.lorvedor.app.extra.VOLUME";
    private static final String EXTRA_TIME = "com.lorvedor.app.extra.TIME";
    /**
     * One notification ID is used both for startForeground and for later updates, so updates
     * replace the foreground notification instead of adding a second one.
     */
    private static final int NOTIFICATION_ID_ANDROID = 123;

    public enum StopReason {
        UserRequest,
        FocusLoss
    }

    private StopReason stopReason = StopReason.UserRequest;
    public final IBinder binder = new LocalBinder();
    public RecordPlayer player;
    public RecordModel record;

    public NotificationHelper notifier;
    public boolean foregroundShown = false;
    public boolean muted = false;
    public boolean paused = false;

    public List<PlaybackListener> listeners;

    /**
     * Start playing a recording in the service
     *
     * @param context context
     * @param record recording to play
     */
    public static void startRecord(Context context, RecordModel record) {
        Intent action = new Intent(context, RecordService.class);
        action.setAction(ACTION_PLAY_RECORD);
        // RecordModel travels as a Serializable extra and is read back with getSerializable in
        // onStartCommand.
        action.putExtra(EXTRA_RECORD, record);
        context.startService(action);
    }

    /**
     * Start the service with no command; it then waits for play and stop commands.
     *
     * @param context context
     */
    public static void start(Context context) {
        context.startService(new Intent(context, RecordService.class));
    }

    /**
     * Stop record played on service
     *
     * @param context service context
     */
    public static void stopRecord(Context context) {
        Intent action = new Intent(context, RecordService.class);
        action.setAction(ACTION_STOP_RECORD);
        context.startService(action);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        // The app component injects into this service before the player and notifier exist, so
        // injection cannot rely on either one.
        super.onCreate();
        Timber.tag("RecordService").d("Creating service");
        getAppComponent().injectRecordService(this);
        player = new RecordPlayer();
        notifier = new NotificationHelper(getApplicationContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        player.releaseFocus();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // An intent with no action, including the one sent by start(), only asks for redelivery.
        // Every command that carries an action returns START_NOT_STICKY below.
        if (intent == null || intent.getAction() == null) {
            return START_REDELIVER_INTENT;
        }

        String action = intent.getAction();

        float volume = 0.0f;
        long time = 0;
        RecordModel record = null;

        // Extras are optional. Without a bundle, record stays null and a play command passes null
        // to startPlayback.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            volume = bundle.getFloat(EXTRA_VOLUME);
            time = bundle.getLong(EXTRA_TIME);
            record = (RecordModel) bundle.getSerializable(EXTRA_RECORD);
        }
        // Unknown actions fall through and do nothing.
        switch (action) {
            case ACTION_PLAY_RECORD:
                startPlayback(record);
                break;

            case ACTION_STOP_RECORD:
                stopPlayback();
                break;

            case ACTION_MUTE_RECORD:
                setMuted(true);
                break;

            case ACTION_UN_MUTE_RECORD:
                setMuted(false);
                break;

            case ACTION_PAUSE_RECORD:
                pausePlayback();
                break;
        }
        return START_NOT_STICKY;
    }

    /**
     * Pause record is playing or paused
     */
    public void pausePlayback() {
        player.pause();
        paused = true;
    }

    /**
     * Start playing from selected recording
     *
     * @param record recording to play
     */
    public void startPlayback(RecordModel record) {
        this.record = record;
        paused = false;

        ensurePlayer();

        // Passes this service as the player's listener, which is how onComplete below gets called.
        player.play(getApplicationContext(), record, this);
        player.playAtDefaultVolume();

        // Refreshing first puts the service in the foreground, or updates its notification, before
        // listeners hear onStarted.
        refreshNotification();
        notifyListenersStarted();
    }

    /**
     * Stop record is playing or paused.
     */
    public void stopPlayback() {
        // Clears state before stopping, so listeners notified at the end already see getRecord()
        // return null and isPaused() return false. Their onComplete also fires when the user stops
        // playback, not only when a recording ends.
        record = null;
        paused = false;
        player.stop();
        player.releaseFocus();
        hideNotification();
        notifyListenersFinished();
    }

    public final void ensurePlayer() {
        if (player == null) {
            player = new RecordPlayer();
        }
    }

    public AppComponent getAppComponent() {
        return ((AppApplication) getApplication()).getAppComponent();
    }

    /**
     * Get intend for notification
     *
     * @param context context
     * @param action  on click action
     * @return pending intend for action
     */
    public PendingIntent createActionIntent(Context context, String action) {
        Intent intent = new Intent(context, RecordService.class);
        intent.setAction(action);
        // Request code 0 is shared by all actions. The intents still map to distinct
        // PendingIntents because they differ by action, and FLAG_UPDATE_CURRENT refreshes any
        // existing one.
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }


    public RecordModel getRecord() {
        return record;
    }

    public boolean isMuted() {
        return muted;
    }

    /**
     * Delegates to the player, which onCreate creates, so calling this before onCreate fails.
     */
    public boolean isPlaying() {
        return player.isPlaying();
    }
    public boolean isPaused() {
        return paused;
    }

    // region Notification

    /**
     * Refresh notification after user perform action.
     */
    public void refreshNotification() {
        try {
            // Any exception from building or posting the notification is printed and swallowed, so
            // callers still update state and notify listeners. One example is record being null
            // when getName is called.
            showNotification(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Display notification for the playing record.
     */
    public void showNotification(Context context) {
        PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, new Intent(getApplicationContext(), HomeActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationHelper.CHANNEL_ID);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_large_notification))
                .setAutoCancel(false)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.record_file_playing, record.getName()))
                .setColor(ContextCompat.getColor(context, R.color.greyDark))
                .setContentIntent(contentIntent);

        // Each branch adds exactly two actions, Stop and then a mute toggle, matching the
        // compact-view indexes 0 and 1 below. While muted, the toggle offers Unmute; otherwise it
        // offers Mute.
        if (muted) {
            builder.addAction(R.drawable.ic_stop_black_24dp, context.getString(R.string.white_noise_action_stop),
                    createActionIntent(context, ACTION_STOP_RECORD))
                    .addAction(R.drawable.ic_volume_mute_black_24dp, context.getString(R.string.white_noise_action_unmute),
                            createActionIntent(context, ACTION_UN_MUTE_RECORD));
        } else {
            builder.addAction(R.drawable.ic_stop_black_24dp, context.getString(R.string.white_noise_action_stop),
                    createActionIntent(context, ACTION_STOP_RECORD))
                    .addAction(R.drawable.ic_volume_up_black_24dp, context.getString(R.string.white_noise_action_mute),
                            createActionIntent(context, ACTION_MUTE_RECORD));
        }

        builder.setStyle(new MediaStyle().setShowActionsInCompactView(0, 1));
        Notification notification = builder.build();
        notification.flags |= Notification.FLAG_FOREGROUND_SERVICE;

        // The first call promotes the service with startForeground and sets the flag. Later calls
        // only repost under the same ID. hideNotification clears the flag, so the next show
        // promotes the service again.
        if (foregroundShown) {
            notifier.notify(notification, NOTIFICATION_ID_ANDROID);
        } else {
            foregroundShown = true;
            startForeground(NOTIFICATION_ID_ANDROID, notification);
        }
    }

    /**
     * Hide the foreground notification
     */
    public void hideNotification() {
        foregroundShown = false;
        // Passing true also removes the notification, so the next showNotification call builds it
        // from scratch.
        stopForeground(true);
    }


    // endregion

    // region Player Listener
    @Override
    public void onComplete() {
        // The record is reported before stopPlayback clears it, so listeners receive the finished
        // recording and not null.
        notifyListenersRecordChanged(getRecord());
        stopPlayback();
    }
    // endregion

    // region Listeners

    public void addListener(PlaybackListener listener) {
        // The list is created on first registration, and clearListeners sets it back to null.
        // Every notify method therefore checks for both null and empty.
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    public void clearListeners() {
        if (listeners != null) {
            listeners.clear();
        }
        listeners = null;
    }

    public void notifyListenersStarted() {
        if (listeners == null || listeners.isEmpty()) {
            return;
        }

        for (PlaybackListener listener : listeners) {
            listener.onStarted();
        }
    }

    public void notifyListenersFinished() {
        if (listeners == null || listeners.isEmpty()) {
            return;
        }

        for (PlaybackListener listener : listeners) {
            listener.onComplete();
        }
    }

    public final void notifyListenersMuteChanged(boolean isMuted) {
        if (listeners == null || listeners.isEmpty()) {
            return;
        }
        for (PlaybackListener listener : listeners) {
            listener.onMuteChanged(isMuted);
        }
    }

    public final void notifyListenersRecordChanged(RecordModel record) {
        if (listeners == null || listeners.isEmpty()) {
            return;
        }
        for (PlaybackListener listener : listeners) {
            listener.onRecordChanged(record);
        }
    }
    // endregion

    /**
     * Mute control
     */
    public void setMuted(boolean isMute) {
        this.muted = isMute;
        player.setMuted(muted);
        // The notification is refreshed only while the player reports playing. Listeners are
        // notified either way.
        if (isPlaying()) {
            refreshNotification();
        }

        notifyListenersMuteChanged(isMute);
    }

    /**
     * Interface to notify subscriber
     */
    public interface PlaybackListener {
        void onStarted();

        void onComplete();

        void onMuteChanged(boolean muted);

        void onRecordChanged(RecordModel record);

    }

    /**
     * Binder giving bound clients access to the service
     */
    public class LocalBinder extends Binder {
        /**
         * Hands bound clients the service instance itself, so they call its public methods
         * directly instead of sending intents.
         */
        public RecordService getService() {
            return RecordService.this;
        }
    }
}
