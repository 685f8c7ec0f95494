/*
 * Supplies notification styling and content views for media playback, and the path depends on the
 * platform version. From API 21, b attaches a platform Notification.MediaStyle to the
 * Notification.Builder returned by builder.a(), carrying the compact action indices and the
 * session token, while i and j return null. Below 21, b only marks the notification ongoing when
 * showCancel is set, and i and j build RemoteViews by hand: i shows the first five items of a.b,
 * and j shows the items picked through setShowActionsInCompactView, at most three. Every field is
 * read when b, i or j runs, so it must be set before then.
 */
package media;

import a0.i_2;
import a0.j_2;

import android.app.Notification;
import android.app.PendingIntent;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.RemoteViews;

import androidx.media.R;

public class MediaStyleBuilder extends j_2.f_2 {

    /**
     * Read only from API 21 on; a null token leaves the session off the platform style.
     */
    public MediaSessionCompat.Token sessionToken;

    /**
     * Shows the cancel button, wired to cancelIntent, in both hand-built views; below API 21 it
     * also makes the notification ongoing.
     */
    public boolean showCancel;
    public PendingIntent cancelIntent;

    /**
     * Indices into a.b; null gives no buttons in the view from buildExpandedContent and no compact
     * actions on the platform style.
     */
    public int[] compactActionIndices = null;
    @Override
    public void b(i_2 builder) {
        if (Build.VERSION.SDK_INT >= 21) {
            Notification.MediaStyle mediaStyle = MediaStyleHelper.applyMediaStyle(MediaStyleHelper.createMediaStyle(), compactActionIndices, sessionToken);
            MediaStyleHelper.setStyle(builder.a(), mediaStyle);
        } else if (showCancel) {
            builder.a().setOngoing(true);
        }
    }

    @Override
    public RemoteViews i(i_2 builder) {
        if (Build.VERSION.SDK_INT >= 21) {
            return null;
        }
        else {
            return buildCompactContent();
        }
    }

    @Override
    public RemoteViews j(i_2 builder) {
        if (Build.VERSION.SDK_INT >= 21) {
            return null;
        }
        else {
            return buildExpandedContent();
        }
    }

    public RemoteViews buildCompactContent() {
        // Caps the count at five, so with seven items only the first five get buttons; a count of
        // three or fewer selects the narrow layout.
        int numActions = Math.min(a.b.size(), 5);
        RemoteViews contentView = c(false, getBigLayoutId(numActions), false);

        // Clears whatever the layout already holds in the actions container, so the buttons added
        // below are not doubled.
        contentView.removeAllViews(R.id.media_actions);
        if (numActions > 0) {
            for (int i = 0; i < numActions; i++) {
                RemoteViews button = buildActionView(a.b.get(i));
                contentView.addView(R.id.media_actions, button);
            }
        }

        if (showCancel) {
            contentView.setViewVisibility(R.id.cancel_action, View.VISIBLE);
            // The alpha comes from a resource integer, so both hand-built views dim the cancel
            // button by the same amount.
            contentView.setInt(R.id.cancel_action, "setAlpha",
                    a.a.getResources().getInteger(R.integer.cancel_button_image_alpha));
            contentView.setOnClickPendingIntent(R.id.cancel_action, cancelIntent);
        } else {
            contentView.setViewVisibility(R.id.cancel_action, View.GONE);
        }
        return contentView;
    }

    public RemoteViews buildExpandedContent() {

        RemoteViews contentView = c(false, getMediaLayoutId(), true);

        final int numActions = a.b.size();

        int[] compactActionIndices = this.compactActionIndices;

        // at most three actions are shown in the compact view
        final int N = compactActionIndices == null ? 0 :
                Math.min(this.compactActionIndices.length, 3);

        contentView.removeAllViews(R.id.media_actions);
        if (N > 0) {
            for (int i = 0; i < N; i++) {

                if (i >= numActions) {
                    throw new IllegalArgumentException(String.format(
                            "setShowActionsInCompactView: action %d out of bounds (max %d)", i,
                            numActions - 1));
                }

                // Each index picks an item of a.b, so indices {2, 0} put the third item's button
                // first and the first item's second.
                RemoteViews button = buildActionView(a.b.get(compactActionIndices[i]));
                contentView.addView(R.id.media_actions, button);
            }
        }

        if (showCancel) {
            // The end padder and the cancel button are shown in turn, never both: hiding one here
            // and the other in the else branch keeps one of them at the row's end.
            contentView.setViewVisibility(R.id.end_padder, View.GONE);
            contentView.setViewVisibility(R.id.cancel_action, View.VISIBLE);

            contentView.setOnClickPendingIntent(R.id.cancel_action, cancelIntent);
            contentView.setInt(R.id.cancel_action, "setAlpha",
                    a.a.getResources().getInteger(R.integer.cancel_button_image_alpha));
        } else {
            contentView.setViewVisibility(R.id.end_padder, View.VISIBLE);
            contentView.setViewVisibility(R.id.cancel_action, View.GONE);
        }
        return contentView;
    }


    // an action without a pending intent is shown but not clickable
    public final RemoteViews buildActionView(j_2.a_2 action) {
        boolean tombstone = (action.a() == null);
        RemoteViews button = new RemoteViews(a.a.getPackageName(), R.layout.notification_media_action);
        button.setImageViewResource(R.id.action0, action.e());
        if (!tombstone) {
            button.setOnClickPendingIntent(R.id.action0, action.a());
        }
        // RemoteViews.setContentDescription exists from API 15, so on older versions the button
        // has no description.
        if (Build.VERSION.SDK_INT >= 15) {
            RemoteViewsHelper.setContentDescription(button, R.id.action0, action.j());
        }
        return button;
    }

    public int getBigLayoutId(int numActions) {
        // One to three buttons, or none, use the narrow big layout; four or five use the wide one.
        return numActions <= 3 ? R.layout.notification_template_big_media_narrow : R.layout.notification_template_big_media;

    }

    public int getMediaLayoutId() {
        return R.layout.notification_template_media;
    }

    /**
     * Keeps the array itself, so changes made to it later show in the next build; returns this so
     * calls can be chained.
     */
    public MediaStyleBuilder setShowActionsInCompactView(int... indices) {
        compactActionIndices = indices;
        return this;
    }
}
