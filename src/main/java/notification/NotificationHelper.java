/*
 * Gets the system NotificationManager once, sets up the channel, then builds and posts
 * notifications through it; createNotification only builds, and notify posts under whatever id the
 * caller passes, such as getNotificationId.
 */
package notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.lorvedor.app.feature.whitenoise.view.home.HomeActivity;
import com.lorvedor.whitenoise.pro.R;

/**
 * Posts the app's notifications on its one channel, which it creates on Android O and later.
 */
public class NotificationHelper {

    /**
     * New notifications must use this id, which the constructor registers as the channel.
     */
    public static final String CHANNEL_ID = "com.lorvedor.whitenoise.pro.ANDROID";
    /**
     * Push messages use their own id, apart from the playback services' 123.
     */
    private static final int NOTIFICATION_ID = 124;

    private final NotificationManager manager;

    public NotificationHelper(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // NotificationChannel exists only from API 26; on earlier versions the channel id is
        // simply carried on the builder. Creating an existing channel again keeps its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
    }

    /**
     * Posting again with the same id replaces the notification already shown.
     */
    public void notify(Notification notification, int id) {
        manager.notify(id, notification);
    }

    /**
     * A plain message that opens HomeActivity when tapped.
     */
    public Notification createNotification(Context context, String title, String message) {
        // Request code 0 and FLAG_UPDATE_CURRENT make every call reuse one PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                new Intent(context, HomeActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build();
    }

    public int getNotificationId() {
        return NOTIFICATION_ID;
    }
}
