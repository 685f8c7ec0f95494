package app.audio;

import android.content.Context;
import android.text.TextUtils;

import app.audiofocus.AudioFocusHelper;
import app.audiofocus.AudioFocusListener;
import audio.AudioSupportChecker;

import com.lorvedor.app.model.WhiteNoiseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import timber.log.Timber;

/**
 * Class manager for all white noise sound
 */
public class WhiteNoiseManager implements Serializable, AudioFocusListener {
	public static final String TAG = WhiteNoiseManager.class.getSimpleName();

	public enum AudioFocusState {
		/**
		 * Audio focus state when the app does not have audio focus and is also not
		 * temporarily allowed to duck.
		 * In this state, the player should not make any sound.
		 * When it loses focus, the app should stop playback.
		 * When we go back to this focus state, the app can resume playback.
		 */
		NO_FOCUS_NO_DUCK,

		/**
		 * Audio focus state when the app does not have audio focus, but is temporarily
		 * allowed to duck. In this state, the player should decrease its playback level
		 * ("duck") so the new sounds (notifications etc) can be heard.
		 */
		NO_FOCUS_CAN_DUCK,

		/**
		 * Audio focus state when the app has full audio focus.
		 */
		FOCUSED;
	}

	public Context context;

	/**
	 * All players by sound type; filled by init().
	 */
	public HashMap<Integer, WhiteNoisePlayer> players = new HashMap<>();

	/**
	 * Players started through startTrackedPlayer; only stopPlayer removes them. Focus regain and
	 * ducking restart them.
	 */
	public HashMap<Integer, WhiteNoisePlayer> activePlayers = new HashMap<>();

	/**
	 * Our current audio focus state. Set by the audio focus change listener
	 * as it tells us whether we have been given (or taken away) audio focus.
	 */
	public AudioFocusState focusState = AudioFocusState.NO_FOCUS_NO_DUCK;

	public AudioFocusHelper focusHelper = null;

	public WhiteNoiseManager() {
		if (players == null) {
			players = new HashMap<>();
		}

		if (activePlayers == null) {
			activePlayers = new HashMap<>();
		}
	}

	/**
	 * Try to request focus if currently we don't have focus
	 */
	public void tryGainFocus() {
		if (focusState != AudioFocusState.FOCUSED) {
			if (focusHelper != null && focusHelper.requestFocus()) {
				focusState = AudioFocusState.FOCUSED;
			}
		}
	}

	@Override
	public void onGainedAudioFocus() {
		Timber.tag(TAG).d("onGainedAudioFocus");
		focusState = AudioFocusState.FOCUSED;
		applyFocusState();
	}

	@Override
	public void onLostAudioFocus(boolean canDuck) {
		Timber.tag(TAG).d("onLostAudioFocus with canDuck: %s", String.valueOf(canDuck));
		focusState = canDuck ? AudioFocusState.NO_FOCUS_CAN_DUCK : AudioFocusState.NO_FOCUS_NO_DUCK;
		applyFocusState();
	}

	/**
	 * Change player volume of players according to current audio focus
	 * If not play, create new player then apply
	 */
	public void applyFocusState() {
		// Called on every focus change; each branch acts on all players, not one.
		if (focusState == AudioFocusState.NO_FOCUS_NO_DUCK) {
		/* We don't have focus and can't duck, so pause any playback
		 * (e.g. due to incoming call). */
			Timber.tag(TAG).d("No focus no duck -> Pause all media");

			// Pause all media
			pauseAllOnFocusLoss();
		} else if (focusState == AudioFocusState.NO_FOCUS_CAN_DUCK) {
		/* We have lost focus but have permission to duck.
		 * Set the volume to a low number. */
			Timber.tag(TAG).d("No focus can duck -> Set duck volume for all media");

			// Duck all playing media
			duckAll();
		} else {
		/* We have audio focus so checks and apply special case */
			Timber.tag(TAG).d("Has audio focus -> play media with previous volume");

			// Return to play all playing media
			restoreVolumes();
		}
	}

	/**
	 * Applies the requested volume only with full focus; ducking forces 0.1 and no-duck pauses.
	 */
	public final void applyVolumeForType(int type, float volume) {
		if (focusState == AudioFocusState.NO_FOCUS_NO_DUCK) {
			Timber.tag(TAG).d("No focus no duck -> Pause media type: %d, volume: %f", type, volume);

			if (isPlayerPlaying(type)) {
				pausePlayer(type);
			}
		} else if (focusState == AudioFocusState.NO_FOCUS_CAN_DUCK) {
			Timber.tag(TAG).d(
					"No focus can duck -> Set duck volume for media type: %d, volume: %f", type, volume);

			// Duck current media
			setVolume(type, 0.1f);
			if (!isPlayerPlaying(type)) {
				startTrackedPlayer(type);
			}
		} else {
			Timber.tag(TAG).d("Has audio focus -> play media type: %d, volume: %f", type, volume);

			setVolume(type, volume);
			if (!isPlayerPlaying(type)) {
				startTrackedPlayer(type);
			}
		}
	}

	/**
	 * max must be positive, or nextInt throws.
	 */
	public final int randomIndex(int max) {
		Random random = new Random();
		return random.nextInt(max);
	}

	/**
	 * Pick up to 3 random white noise types, from all players when the checker
	 * allows it, otherwise only from free ones
	 *
	 * @return List of sound type
	 */
	public List<Integer> pickRandomTypes() {
		List<WhiteNoisePlayer> initPlayers = new ArrayList<>(players.values());
		List<WhiteNoisePlayer> randomPlayers = new ArrayList<>();
		if (context != null && AudioSupportChecker.getInstance(context).isSupported()) {
			randomPlayers.addAll(initPlayers);
		} else {
			for (int i = 0; i < initPlayers.size(); i++) {
				if (initPlayers.get(i).isFree()) {
					randomPlayers.add(initPlayers.get(i));
				}
			}
		}

		// A checker result that changes during the loop does not matter: the pool is fixed here.
		int totalItem = randomPlayers.size();
		List<Integer> randomTypes = new ArrayList<>();

		if (totalItem > 0) {
			// Each player has its own type, so no more than totalItem distinct types exist
			int wantedCount = Math.min(3, totalItem);
			// Rejection sampling: repeated picks are skipped until enough distinct types are
			// collected.
			while (randomTypes.size() < wantedCount) {
				WhiteNoisePlayer player = randomPlayers.get(randomIndex(totalItem));

				int type = player.getType();
				if (!randomTypes.contains(type)) {
					randomTypes.add(type);
				}
			}
		}
		return randomTypes;
	}

	public List<WhiteNoiseModel> getActiveModels() {
		List<WhiteNoiseModel> models = new ArrayList<>();
		for (int type : activePlayers.keySet()) {
			WhiteNoisePlayer player = activePlayers.get(type);
			if (player != null) {
				WhiteNoiseModel whiteNoiseModel = new WhiteNoiseModel();
				whiteNoiseModel.setType(player.getType());
				whiteNoiseModel.setSoundId(player.getSoundId());

				float currentVolume = player.getVolume();
				float previousVolume = player.getPreviousVolume();
				// A volume at or under the 0.1 duck level is treated as ducked or muted, so the
				// model reports the level before that, or 0.3.
				if (currentVolume <= 0.1f) {
					if (previousVolume > 0.1f) {
						whiteNoiseModel.setVolume(player.getPreviousVolume());
					} else {
						whiteNoiseModel.setVolume(0.3f);
					}
				} else {
					whiteNoiseModel.setVolume(player.getVolume());
				}

				whiteNoiseModel.setChecked(true);
				models.add(whiteNoiseModel);
			}
		}
		return models;
	}

	/**
	 * Release focus
	 */
	public void releaseFocus() {
		if (focusState == AudioFocusState.FOCUSED) {
			// release if we hold focus
			if (focusHelper != null && focusHelper.abandonFocus()) {
				focusState = AudioFocusState.NO_FOCUS_NO_DUCK;
			}
		}
	}

	/**
	 * A previous volume at or under 0.1 is treated as ducked, so it is restored to 0.3 instead.
	 */
	public final void restoreVolumes() {
		for (int type : players.keySet()) {
			if (players.get(type) != null && players.get(type).isPlaying()) {
				float volume = players.get(type).getPreviousVolume();
				if (0.1f >= volume) {
					volume = 0.3f;
				}
				setVolume(type, volume);
			}
		}
		// Start active players that are not playing
		for (int type : activePlayers.keySet()) {
			if (activePlayers.get(type) != null && !activePlayers.get(type).isPlaying()) {
				startTrackedPlayer(type);
			}
		}
	}

	/**
	 * Init all white noise
	 *
	 * @param context Application context
	 * @param models List sound model
	 */
	public void init(Context context, List<WhiteNoiseModel> models) {
		this.context = context;
		// Kept on re-init, so that the focus it holds can still be abandoned.
		if (focusHelper == null) {
			focusHelper = new AudioFocusHelper(context, this);
		}

		// Re-init replaces every player but the active ones, which go on playing and stay
		// stoppable.
		players.clear();
		for (WhiteNoiseModel model : models) {
			WhiteNoisePlayer player = activePlayers.containsKey(model.getType())
					? activePlayers.get(model.getType()) : new WhiteNoisePlayer();

			int soundId = 0;
			if (!TextUtils.isEmpty(model.getFileName())) {
				String name = model.getFileName();
				// getIdentifier returns 0 when no raw resource has that name; the player then
				// falls back to soundPath.
				soundId = context.getResources().getIdentifier(name, "raw", context.getPackageName());
			}

			player.init(context, model.getType(), soundId, model.getSoundPath(), true, model.isFree());
			player.setModel(model);

			players.put(model.getType(), player);
		}
	}

	/**
	 * @return Current service has focus or not
	 */
	public boolean hasFocus() {
		return focusState == AudioFocusState.FOCUSED;
	}

	/**
	 * @return If any player is paused return true
	 */
	public boolean isAnyPaused() {
		boolean hasPaused = false;
		for (int type : players.keySet()) {
			if (players.get(type) != null && players.get(type).isPaused()) {
				hasPaused = true;
				break;
			}
		}
		return hasPaused;
	}

	/**
	 * @return true if player playing with volume
	 */
	public boolean hasAudiblePlayer() {
		boolean hasPlaying = false;
		for (int type : players.keySet()) {
			if (players.get(type) != null && players.get(type).isPlaying()) {
				hasPlaying = true;
				break;
			}
		}
		return hasPlaying;
	}

	public boolean isPlayerPlaying(int type) {
		WhiteNoisePlayer player = players.get(type);
		return player != null && player.isPlaying();
	}

	/**
	 * Turn on/off specific sound
	 *
	 * @param type White noise type
	 * @param muted Flag
	 */
	public final void setMuted(int type, boolean muted) {
		Timber.tag(TAG).d("mute player type: %d, mute: %s", type, String.valueOf(muted));

		WhiteNoisePlayer player = players.get(type);
		if (player != null) {
			if (muted) {
				player.mute();
			} else {
				player.unmute();
			}
		}
	}

	/**
	 * Turn on/off all sounds
	 *
	 * @param muted Flag
	 */
	public void setAllMuted(boolean muted) {
		for (int type : players.keySet()) {
			setMuted(type, muted);
		}
	}

	/**
	 * If we have been previously playing, it will now duck on top of the music player. This
	 * is the method that will actually perform the ducking.
	 */
	public final void duckAll() {
		for (int type : players.keySet()) {
			if (players.get(type) != null && players.get(type).isPlaying()) {
				setVolume(type, 0.1f);
			}
		}

		// Start active players that are not playing
		for (int type : activePlayers.keySet()) {
			if (activePlayers.get(type) != null && !activePlayers.get(type).isPlaying()) {
				setVolume(type, 0.1f);
				startTrackedPlayer(type);
			}
		}
	}

	/**
	 * Pause all playing players when audio focus is lost and ducking is not allowed
	 */
	public final void pauseAllOnFocusLoss() {
		for (int type : players.keySet()) {
			if (players.get(type) != null && players.get(type).isPlaying()) {
				pausePlayer(type);
			}
		}
	}

	/**
	 * Pause specific player by type
	 *
	 * @param type Noise type
	 */
	public void pausePlayer(int type) {
		WhiteNoisePlayer player = players.get(type);
		if (player != null) {
			Timber.tag(TAG).d("pause player with type: %d, volume: %f", type, player.getVolume());

			player.pause();
		}
	}

	/**
	 * Pause all playing players
	 */
	public void pauseAll() {
		Timber.tag(TAG).d("pause all player -->");

		for (int type : players.keySet()) {
			if (players.get(type) != null && players.get(type).isPlaying()) {
				pausePlayer(type);
			}
		}
	}

	/**
	 * Create new player and start to play from specify white noise type
	 *
	 * @param type To start selected white noise from type
	 */
	public final void startTrackedPlayer(int type) {
		WhiteNoisePlayer player = players.get(type);
		if (player != null) {
			Timber.tag(TAG).d("private start player type: %d, volume: %f", type, player.getVolume());

			player.start();
			activePlayers.put(type, player);
		}
	}

	/**
	 * Truncates before dividing by 10, so min and max are on a 0 to 10 scale; e.g. 3..8 gives 0.3
	 * to 0.7 in 0.1 steps.
	 */
	public float randomVolume(float min, float max) {
		Random random = new Random();
		return ((int) (min + (max - min) * random.nextFloat())) / 10.0f;
	}

	/**
	 * Update current noise to input volume
	 *
	 * @param type Selected white noise type
	 * @param volume Target volume
	 */
	public void setVolume(int type, float volume) {
		WhiteNoisePlayer player = players.get(type);
		if (player != null) {
			Timber.tag(TAG).d("set volume media type: %d, volume: %f", type, volume);

			player.setVolume(volume);
		}
	}

	/**
	 * Start player with selected volume from noise type
	 *
	 * @param type Selected white noise type
	 * @param volume Input volume
	 */
	public void startPlayer(int type, float volume) {
		WhiteNoisePlayer player = players.get(type);
		if (player != null) {
			Timber.tag(TAG).d("start player with type: %d, volume: %f", type, volume);

			player.createPlayer();

			tryGainFocus();
			applyVolumeForType(type, volume);
		}
	}

	/**
	 * Stop player then remove it from active pool
	 *
	 * @param type Selected white noise type
	 */
	public void stopPlayer(int type) {
		// Removed first so focus changes won't restart it even if the player is missing.
		activePlayers.remove(type);

		WhiteNoisePlayer player = players.get(type);
		if (player != null) {
			Timber.tag(TAG).d("stop player with type: %d, volume: %f", type, player.getVolume());
			player.stop();
		}
	}

	/**
	 * Stop all active white noise players, playing or paused
	 */
	public void stopAll() {
		Timber.tag(TAG).d("stop all player <--");

		// Paused active players are stopped too, so no focus gain starts them again.
		for (int type : players.keySet()) {
			if (players.get(type) != null
					&& (players.get(type).isPlaying() || activePlayers.containsKey(type))) {
				stopPlayer(type);
			}
		}
	}
}
