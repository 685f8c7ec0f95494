/*
 * Restores the notification alarm after the device boots, using the enabled flag and time saved in
 * SettingsStore to either enable and reschedule the alarm through AlarmScheduler or disable and
 * cancel it. Broadcasts with any other action are ignored.
 */
package com.lorvedor.app.feature.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmBootReceiver extends BroadcastReceiver {

    public SettingsStore settingsStore;

    public AlarmScheduler alarmScheduler;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            settingsStore = SettingsStore.getInstance(context);
            alarmScheduler = AlarmScheduler.getInstance();

            boolean notificationEnabled = settingsStore.isNotificationEnabled();
            long notificationTime = settingsStore.getNotificationTime();

            if (notificationEnabled) {
                alarmScheduler.enable(context);

                // A stored time of zero or below is never scheduled, so the enable call runs alone
                // in that case.
                if (notificationTime > 0) {
                    alarmScheduler.schedule(context, notificationTime);
                }
            } else {
                // Both the disable and cancel calls run, so no pending alarm survives when
                // notifications are off.
                alarmScheduler.disable(context);
                alarmScheduler.cancel(context);
            }
        }
    }
}
