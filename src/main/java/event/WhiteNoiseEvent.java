package event;

/**
 * Events posted on the default EventBus between the home screen, its tabs and their dialogs.
 */
public enum WhiteNoiseEvent {
    /**
     * The constants carry no payload; receivers must already hold whatever item an event concerns.
     */
    SHOW_RELAX_TAB,
    SHOW_WHITE_NOISE_TAB,
    SHOW_NEW_WHITE_NOISE,
    UPDATE_RELAX_VIEW,
    REFRESH_WHITE_NOISE_VIEW,
    REWARDED_USE_CONTENT,
    DELETE_WHITE_NOISE,
    EDIT_ICON_WHITE_NOISE,
    SHARE_FB_TO_USE,
    INVITE_FB_TO_USE,
    INVITE_TO_USE,
    VIEW_ADS_TO_USE
}
