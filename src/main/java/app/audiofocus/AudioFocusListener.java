package app.audiofocus;

/**
 * Told when the app gains or loses the audio focus.
 */
public interface AudioFocusListener {

    void onGainedAudioFocus();

    /**
     * canDuck is true only for a transient loss that allows ducking.
     */
    void onLostAudioFocus(boolean canDuck);
}
