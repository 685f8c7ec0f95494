package app.audio;

import android.content.Context;

import app.audiofocus.AudioFocusHelper;
import app.audiofocus.AudioFocusListener;

import com.lorvedor.app.model.RecordModel;

import java.io.Serializable;

public class RecordPlayer implements Serializable, AudioFocusListener {

  public interface Listener {
    void onComplete();
  }

  public enum RecordFocusState {

    NoFocusNoDuck, NoFocusCanDuck, Focused;
  }

  public AudioPlayer player;

  /**
   * Our current audio focus state. Set by the audio focus change listener
   * as it tells us whether we have been given (or taken away) audio focus.
   */
  public RecordFocusState focusState = RecordFocusState.NoFocusNoDuck;

  public AudioFocusHelper focusHelper = null;

  public RecordPlayer() {

  }

  @Override public void onGainedAudioFocus() {
    focusState = RecordFocusState.Focused;
    applyFocusState();
  }

  @Override public void onLostAudioFocus(boolean canDuck) {
    focusState = canDuck ? RecordFocusState.NoFocusCanDuck : RecordFocusState.NoFocusNoDuck;
    applyFocusState();
  }

  /**
   * Change player volume according to current audio focus
   */
  public final void applyFocusState() {
    // Focus regain resets the volume to a fixed 0.5, not the last user volume.
    if (focusState == RecordFocusState.NoFocusNoDuck) {
    /* We don't have focus and can't duck, so pause any playback
     * (e.g. due to incoming call). */
      if (player != null && player.isPlaying()) {
        pause();
      }
    } else if (focusState == RecordFocusState.NoFocusCanDuck) {
    /* We have lost focus but have permission to duck.
     * Set the volume to a low number. */
      if (player != null && player.isPlaying()) {
        setVolume(0.1f);
      }
    } else {
      if (player != null && player.isPlaying()) {
        setVolume(0.5f);
      }
      resume();
    }
  }

  public final void applyVolumeForFocus(float volume) {
    if (focusState == RecordFocusState.NoFocusNoDuck) {
      if (isPlaying()) {
        pause();
      }
    } else if (focusState == RecordFocusState.NoFocusCanDuck) {
      // Duck current media
      setVolume(0.1f);

      if (!isPlaying()) {
        resume();
      }
    } else {
      setVolume(volume);
      if (!isPlaying()) {
        resume();
      }
    }
  }

  /**
   * Release focus
   */
  public void releaseFocus() {
    if (focusState == RecordFocusState.Focused) {
      // release if we hold focus
      if (focusHelper != null && focusHelper.abandonFocus()) {
        focusState = RecordFocusState.NoFocusNoDuck;
      }
    }
  }

  /**
   * Only configures the player; playback starts with playWithVolume.
   */
  public void play(Context context, RecordModel model, final Listener listener) {
    focusHelper = new AudioFocusHelper(context, this);

    player = new AudioPlayer();
    player.configure(context, model.getPath(), listener);
  }

  public boolean isPlaying() {
    return player != null && player.isPlaying();
  }

  /**
   * Turn on/off specific sound
   *
   * @param muted Flag
   */
  public void setMuted(boolean muted) {
    if (player != null) {
      if (muted) {
        player.mute();
      } else {
        player.unmute();
      }
    }
  }

  public final void resume() {
    if (player != null) {
      player.start();
    }
  }

  public void pause() {
    if (player != null) {
      player.pause();
    }
  }

  public void setVolume(float volume) {
    if (player != null) {
      player.setVolume(volume);
    }
  }

  public void playAtDefaultVolume() {
    playWithVolume(0.5f);
  }

  /**
   * Prepares, then takes focus before applying the volume so the focus branch is current.
   */
  public void playWithVolume(float volume) {
    if (player != null) {
      player.prepare();
      requestFocus();
      applyVolumeForFocus(volume);
    }
  }

  public void stop() {
    if (player != null) {
      player.stop();
    }
  }

  /**
   * Keeps the state unchanged when the request is denied or there is no helper.
   */
  public final void requestFocus() {
    if (focusState != RecordFocusState.Focused) {
      if (focusHelper != null && focusHelper.requestFocus()) {
        focusState = RecordFocusState.Focused;
      }
    }
  }
}
