package event;

/**
 * The playback position of the recording being played.
 */
public class PlaybackPositionEvent {
    /**
     * Fixed at construction; each position update is a new event.
     */
    private final long position;

    public PlaybackPositionEvent(long position) {
        this.position = position;
    }

    public long getPosition() {
        return position;
    }
}
