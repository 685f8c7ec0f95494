/*
 * Forwards a content description for one view id to RemoteViews.setContentDescription.
 */
package media;

import android.widget.RemoteViews;

public class RemoteViewsHelper {
    public static void setContentDescription(RemoteViews remoteViews, int id, CharSequence contentDescription) {
        remoteViews.setContentDescription(id, contentDescription);
    }
}
