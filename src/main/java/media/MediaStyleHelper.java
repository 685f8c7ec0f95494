/*
 * Holds thin wrappers around the platform Notification.MediaStyle calls: creating a style, giving
 * it compact action indices and a media session token, and setting it on a Notification.Builder.
 * MediaStyleBuilder calls these only on API 21 and later, where the platform class exists.
 */
package media;

import android.app.Notification;
import android.media.session.MediaSession;
import android.support.v4.media.session.MediaSessionCompat;

public class MediaStyleHelper {
    public static Notification.MediaStyle createMediaStyle() {
        return new Notification.MediaStyle();
    }

    /**
     * A null index array or null token leaves that setting untouched; the compat token is
     * unwrapped and cast to the platform MediaSession.Token.
     */
    public static Notification.MediaStyle applyMediaStyle(Notification.MediaStyle mediaStyle, int[] actionsToShowInCompact, MediaSessionCompat.Token token) {
        if (actionsToShowInCompact != null) {
            setShowActionsInCompactView(mediaStyle, actionsToShowInCompact);
        }
        if (token != null) {
            setMediaSession(mediaStyle, (MediaSession.Token) token.getToken());
        }

        return mediaStyle;
    }

    public static void setMediaSession(Notification.MediaStyle mediaStyle, MediaSession.Token token) {
        mediaStyle.setMediaSession(token);
    }

    public static void setStyle(Notification.Builder builder, Notification.MediaStyle style) {
        builder.setStyle(style);
    }

    public static void setShowActionsInCompactView(Notification.MediaStyle mediaStyle, int... actions) {
        mediaStyle.setShowActionsInCompactView(actions);
    }
}
