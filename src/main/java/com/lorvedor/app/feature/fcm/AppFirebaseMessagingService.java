/*
 * Receives Firebase Cloud Messaging messages. Each message is logged, and if it carries a
 * notification payload, its title and body are shown as a local notification through
 * NotificationHelper. A data payload is only logged.
 */
package com.lorvedor.app.feature.fcm;

import android.app.Notification;
import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import notification.NotificationHelper;

import timber.log.Timber;

public class AppFirebaseMessagingService extends FirebaseMessagingService {
    public static final String TAG = AppFirebaseMessagingService.class.getSimpleName();
    public NotificationHelper notificationHelper;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Timber.tag(TAG).d("From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Timber.tag(TAG).d("Message data payload: " + remoteMessage.getData());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            // Either the title or the body may be null, and both are passed on to the helper
            // unchanged.
            String title = remoteMessage.getNotification().getTitle();
            String message = remoteMessage.getNotification().getBody();
            Timber.tag(TAG).d("Message Notification Body: " + message);
            //show notification
            showNotification(getApplicationContext(), title, message);
        }
    }

    public final void showNotification(Context context, String title, String message) {
        // The helper is created on the first shown notification and then reused for every later
        // message this service instance handles.
        if (notificationHelper == null) {
            notificationHelper = new NotificationHelper(context);
        }
        Notification notification = notificationHelper.createNotification(context, title, message);
        // The notification id comes from the helper, so whether a new message replaces or adds to
        // earlier ones depends on getNotificationId.
        notificationHelper.notify(notification, notificationHelper.getNotificationId());
    }
}
