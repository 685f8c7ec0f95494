/*
 * Holds no state: one shared instance rebuilds the alarm PendingIntent whenever it needs one, so
 * cancel finds the alarm that schedule set. Switching the receiver component is separate from
 * arming the alarm, so each half is called on its own.
 */
package com.lorvedor.app.feature.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Arms and disarms the reminder: a daily alarm that broadcasts to AlarmReceiver, and the
 * receiver component itself switched on or off.
 */
public class AlarmScheduler {

    private static final AlarmScheduler INSTANCE = new AlarmScheduler();

    public static AlarmScheduler getInstance() {
        return INSTANCE;
    }

    public void enable(Context context) {
        setReceiverState(context, PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
    }

    public void disable(Context context) {
        setReceiverState(context, PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
    }

    /**
     * Fires first at timeMillis, then once a day.
     */
    public void schedule(Context context, long timeMillis) {
        // RTC_WAKEUP counts in wall-clock time and wakes the device. A start time already in the
        // past fires at once.
        getAlarmManager(context).setRepeating(AlarmManager.RTC_WAKEUP, timeMillis,
                AlarmManager.INTERVAL_DAY, createAlarmIntent(context));
    }

    public void cancel(Context context) {
        getAlarmManager(context).cancel(createAlarmIntent(context));
    }

    private PendingIntent createAlarmIntent(Context context) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        // Uses the same target and request code 0 every time, so the system treats each result as
        // one PendingIntent and a new schedule replaces the old alarm.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private AlarmManager getAlarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    private void setReceiverState(Context context, int state) {
        ComponentName receiver = new ComponentName(context, AlarmReceiver.class);
        // DONT_KILL_APP keeps the app's process running while the component state changes.
        context.getPackageManager().setComponentEnabledSetting(receiver, state,
                PackageManager.DONT_KILL_APP);
    }
}
