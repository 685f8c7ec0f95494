package event;

/**
 * The options a recording's option sheet posts.
 */
public enum RecordAction {
    /**
     * The constants carry no recording, so receivers must know which one the sheet was for.
     */
    CONVERT,
    EDIT,
    DELETE,
    OPEN_FOLDER
}
