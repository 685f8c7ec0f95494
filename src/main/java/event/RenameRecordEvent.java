package event;

/**
 * A name entered in the name dialog; type is the dialog's mode (2 renames).
 */
public class RenameRecordEvent {
    /**
     * Receivers branch on this mode; 2 means rename, as in RelaxNameEvent.
     */
    private final int type;
    private final String name;

    public RenameRecordEvent(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
