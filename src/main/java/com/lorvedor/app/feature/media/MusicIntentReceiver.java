/*
 * Turns headphone-unplug and media-button broadcasts into start or stop calls on MediaService.
 * onReceive picks the case, then startPlayback or stopPlayback forwards it. Before Android O,
 * those two first run isServiceRunning and forward only if a matching service is found. From O on,
 * they forward at once. Any exception from the forwarded call is recorded to Crashlytics and
 * logged, and the receiver returns normally.
 */
package com.lorvedor.app.feature.media;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.view.KeyEvent;
import android.widget.Toast;

import com.lorvedor.whitenoise.pro.R;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

public class MusicIntentReceiver extends BroadcastReceiver {

    /**
     * Check service is running state
     */
    public final boolean isServiceRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (service.service.getClassName().contains("MediaService")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Calls MediaService.playRandom, before O only when a service passes isServiceRunning.
     * Exceptions are recorded and logged but not rethrown, so the broadcast never fails because of
     * them.
     */
    public final void startPlayback(Context context) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                if (isServiceRunning(context)) {
                    MediaService.playRandom(context);
                }
            } else {
                MediaService.playRandom(context);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Timber.e(e);
        }
    }

    /**
     * Mirrors startPlayback but calls MediaService.stop with -1.
     */
    public final void stopPlayback(Context context) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                if (isServiceRunning(context)) {
                    MediaService.stop(context, -1);
                }
            } else {
                MediaService.stop(context, -1);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Timber.e(e);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            // The toast is shown before stopping, and it is shown even when no playback is
            // running.
            Toast.makeText(context, context.getString(R.string.text_headphone_disconnected), Toast.LENGTH_SHORT)
                    .show();
            stopPlayback(context);
        } else if (Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
            if (intent.getExtras() == null) {
                return;
            }
            final KeyEvent event = (KeyEvent) intent.getExtras().get(Intent.EXTRA_KEY_EVENT);
            // Only ACTION_DOWN events pass, so one press and its release produce a single start or
            // stop. A missing KeyEvent passes this check but is dropped by the null check below.
            if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                return;
            }

            if (event != null) {
                // Key codes not listed, including KEYCODE_MEDIA_PLAY_PAUSE, fall through and do
                // nothing.
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_MEDIA_PLAY:
                    case KeyEvent.KEYCODE_MEDIA_NEXT:
                    case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                        startPlayback(context);
                        break;
                    case KeyEvent.KEYCODE_MEDIA_STOP:
                    case KeyEvent.KEYCODE_MEDIA_PAUSE:
                        stopPlayback(context);
                        break;
                }
            }
        }
    }
}
