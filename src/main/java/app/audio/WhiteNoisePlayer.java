package app.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.lorvedor.app.model.WhiteNoiseModel;

import java.io.Serializable;

import timber.log.Timber;

/**
 * White noise player ( media player instance )
 */
public class WhiteNoisePlayer implements Serializable {

	public static final String TAG = WhiteNoisePlayer.class.getSimpleName();

	public Context context;

	public CrossfadePlayer mediaPlayer;

	public int type;

	public int soundId;

	public String soundPath;

	/**
	 * Static, so mute or unmute affects every WhiteNoisePlayer at once.
	 */
	public static int volumeScale = 1;

	public boolean enabled = true;

	public float volume = 0;

	public float previousVolume = 0;

	public boolean free = true;

	public WhiteNoiseModel model = null;

	/**
	 * Create new white noise player
	 *
	 */
	public void createPlayer() {
		// No-op when a player already exists, or when there is neither a resource id nor a path.
		if (mediaPlayer == null) {
			if (soundId != 0) {
				Timber.tag(TAG).d("Create media player with soundId: %d", soundId);

				mediaPlayer = new CrossfadePlayer(context, soundId, errorListener);
			} else if (!TextUtils.isEmpty(soundPath)) {
				Timber.tag(TAG).d("Create media player with soundPath: %s", soundPath);

				mediaPlayer = new CrossfadePlayer(context, soundPath, errorListener);
			}
		}
	}

	public float getPreviousVolume() {
		return previousVolume;
	}

	/**
	 * Releases the media player when it reports an error
	 */
	public final MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
		@Override
		public boolean onError(MediaPlayer mp, int what, int extra) {
			Timber.tag(WhiteNoisePlayer.getTag()).e("Media player error! Resetting.");
			Timber.tag(WhiteNoisePlayer.getTag()).e("Error: what=" + what + ", extra=" + extra);
			// Drops the media player; the next start() recreates it through createPlayer().
			releasePlayer(WhiteNoisePlayer.this);
			// Returning true marks the error handled, so the completion listener is not called.
			return true;
		}
	};

	public static String getTag() {
		return TAG;
	}

	public static void releasePlayer(WhiteNoisePlayer player) {
		player.release();
	}

	/**
	 * White noise sound id
	 *
	 * @return Media resource id
	 */
	public int getSoundId() {
		return soundId;
	}

	/**
	 * Initial white noise player
	 *
	 * @param context Application context
	 * @param type Noise type
	 * @param soundId Raw input id
	 * @param enabled Not used
	 * @param free Free for all user or not ( premium )
	 */
	public void init(Context context, int type, int soundId, String soundPath, boolean enabled,
			boolean free) {
		this.type = type;
		this.context = context;
		this.soundId = soundId;
		this.soundPath = soundPath;
		this.free = free;
	}

	/**
	 * Current player is enabled
	 *
	 * @return Flag
	 */
	public boolean isEnabled() {
		return this.enabled;
	}

	public boolean isFree() {
		return this.free;
	}

	/**
	 * White noise type
	 *
	 * @return Type id
	 */
	public int getType() {
		return type;
	}

	/**
	 * Player volume, local sync
	 *
	 * @return Current volume
	 */
	public float getVolume() {
		return volume;
	}

	/**
	 * Media player paused?
	 *
	 * @return Player status
	 */
	public boolean isPaused() {
		// True only when paused, not when playing.
		return isEnabled() && mediaPlayer != null && mediaPlayer.isPaused();
	}

	public boolean isPlaying() {
		return isEnabled() && mediaPlayer != null && mediaPlayer.isPlaying();
	}

	/**
	 * Set current player volume is zero *
	 */
	public void mute() {
		Timber.tag(TAG).d("Mute volume");

		// Scale 0 zeroes the applied level while volume keeps the user value, so unmute can
		// restore it.
		setVolumeScale(0);
		setVolume(volume);
	}

	/**
	 * Pause current media is playing
	 */
	public void pause() {
		try {
			if (isEnabled()) {
				if (mediaPlayer != null && mediaPlayer.isPlaying()) {
					Timber.tag(TAG).d("Pause media -->");
					mediaPlayer.pause();
				}
			}
		} catch (Exception er) {
			Timber.tag(TAG).e(er);
		}
	}

	/**
	 * Release player if we not use it anymore
	 */
	public final void release() {
		if (mediaPlayer != null) {
			Timber.tag(TAG).d("Release media player");
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	public final void applyVolume(float volume) {
		if (mediaPlayer != null) {
			mediaPlayer.setVolume(volume);
		}
	}

	public void setModel(WhiteNoiseModel model) {
		this.model = model;
	}

	/**
	 * Set this noise player to any volume
	 *
	 * @param volume Target volume
	 */
	public void setVolume(float volume) {
		Timber.tag(TAG).d("Previous volume: %f", previousVolume);
		Timber.tag(TAG).d("Current volume: %f", this.volume);
		Timber.tag(TAG).d("Set volume: %f", volume);

		// Re-applying the same volume, as mute does, makes previous equal to current.
		this.previousVolume = this.volume;
		this.volume = volume;

		// The model stores the scaled value, so muting writes 0 into the model.
		volume = volume * volumeScale;

		if (model != null) {
			model.setVolume(volume);
		}

		applyVolume(volume);
	}

	/**
	 * Synchronously volume to turn on/off all player
	 *
	 * @param volumeScale [0 or 1] current media player volume
	 */
	public static void setVolumeScale(int volumeScale) {
		WhiteNoisePlayer.volumeScale = volumeScale;
	}

	/**
	 * Start current player instance
	 */
	public void start() {
		try {
			if (isEnabled()) {
				Timber.tag(TAG).d("Start media -->");

				createPlayer();
				if (mediaPlayer != null) {
					mediaPlayer.start();
				}
			}
		} catch (Exception er) {
			Timber.tag(TAG).e(er);
		}
	}

	/**
	 * Stop and release the player
	 */
	public void stop() {
		try {
			if (isEnabled() && mediaPlayer != null) {
				Timber.tag(TAG).d("Stop media <--");

				mediaPlayer.stop();
				// Released and nulled, so the next start creates a fresh player.
				mediaPlayer.release();
				mediaPlayer = null;
			}
		} catch (Exception er) {
			Timber.tag(TAG).e(er);
		}
	}

	/**
	 * Set volume to saved status
	 */
	public void unmute() {
		Timber.tag(TAG).d("Un-mute volume");

		setVolumeScale(1);
		setVolume(volume);
	}
}
