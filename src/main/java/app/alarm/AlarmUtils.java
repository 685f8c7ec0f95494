/*
 * Keeps at most one AlarmManager alarm per work spec id by storing a SystemIdInfo row that maps
 * the id to an integer used as the PendingIntent request code. setAlarm looks up that row, reuses
 * the stored number (cancelling any alarm already set under it) or allocates a new one and saves
 * it, then schedules. cancelAlarm looks the number up, cancels the alarm and deletes the row.
 * Cancelling only finds the alarm because both sides rebuild the same request code with the intent
 * from CommandHandler.b.
 */
package app.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.work.impl.background.systemalarm.CommandHandler;

import work.Logger2;

import workimpl.WorkRuntime;

import workmodel.SystemIdInfo;
import workmodel.SystemIdInfoDao;

import workutils.SystemIdGenerator;

public class AlarmUtils {
    public static final String TAG = Logger2.tagWithPrefix("Alarms");

    /**
     * If no row exists for the id, nothing is cancelled and nothing is removed. The row is deleted
     * only after the alarm is cancelled.
     */
    public static void cancelAlarm(Context context, WorkRuntime workManager, String workSpecId) {
        final SystemIdInfoDao dao = workManager.getWorkDatabase().systemIdInfoDao();
        SystemIdInfo systemIdInfo = dao.getSystemIdInfo(workSpecId);
        if (systemIdInfo != null) {
            AlarmUtils.cancelExistingAlarm(context, workSpecId, systemIdInfo.systemId);
            Logger2.get().debug(TAG,
                    String.format("Removing SystemIdInfo for workSpecId (%s)", workSpecId));
            dao.removeSystemIdInfo(workSpecId);
        }
    }

    public static void cancelExistingAlarm(
            Context context,
            String workSpecId,
            int alarmId) {
        AlarmManager alarmManager =
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // FLAG_NO_CREATE returns null when no matching PendingIntent exists, so cancelling never
        // creates one just to throw it away. A match needs the same request code and an equal
        // intent.
        PendingIntent existingPendingIntent = PendingIntent.getService(context,
                alarmId,
                CommandHandler.b(context, workSpecId),
                PendingIntent.FLAG_NO_CREATE);
        if (existingPendingIntent != null && alarmManager != null) {
            Logger2.get().debug(TAG,
                    String.format("Cancelling existing alarm with (workSpecId, systemId) (%s, %s)",
                            workSpecId,
                            alarmId));
            alarmManager.cancel(existingPendingIntent);
        }
    }

    public static void setAlarm(
            Context context,
            WorkRuntime workManager,
            String workSpecId,
            long triggerAt) {
        final SystemIdInfoDao dao = workManager.getWorkDatabase().systemIdInfoDao();
        SystemIdInfo info = dao.getSystemIdInfo(workSpecId);

        // A known id keeps its number, so repeated calls overwrite one alarm instead of piling up
        // new ids.
        if (info != null) {
            cancelExistingAlarm(context, workSpecId, info.systemId);
            scheduleAlarm(context, workSpecId, info.systemId, triggerAt);
        } else {
            final SystemIdGenerator generator = new SystemIdGenerator(context);
            final int alarmId = generator.nextAlarmId();
            final SystemIdInfo newSystemIdInfo = new SystemIdInfo(workSpecId, alarmId);
            // The row is saved before scheduling, so a later cancelAlarm can find the number.
            dao.insertSystemIdInfo(newSystemIdInfo);
            scheduleAlarm(context, workSpecId, alarmId, triggerAt);
        }
    }

    public static void scheduleAlarm(
            Context context,
            String workSpecId,
            int alarmId,
            long triggerAt) {
        AlarmManager alarmManager =
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // FLAG_ONE_SHOT lets this PendingIntent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getService(context,
                alarmId,
                CommandHandler.b(context, workSpecId),
                PendingIntent.FLAG_ONE_SHOT);

        // Without an AlarmManager the call returns quietly and no alarm is set.
        if (alarmManager != null) {
            // From API 19 on, set may be batched and delivered late, so setExact keeps the exact
            // time. RTC_WAKEUP reads triggerAt as wall-clock milliseconds since the epoch and
            // wakes the device.
            if (Build.VERSION.SDK_INT >= 19) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
            }
        }
    }
}
