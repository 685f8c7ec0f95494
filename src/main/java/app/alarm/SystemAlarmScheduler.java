/*
 * Carries out scheduling and cancelling by starting a service with an intent from CommandHandler,
 * built from the work spec id. Each spec, and each cancel, starts the service once.
 */
package app.alarm;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.background.systemalarm.CommandHandler;

import work.Logger2;

import workimpl.Scheduler;

import workmodel.WorkSpec;

public class SystemAlarmScheduler implements Scheduler {

    public static final String TAG = Logger2.tagWithPrefix("SystemAlarmScheduler");

    public final Context context;

    public SystemAlarmScheduler(Context context) {
        // The application context is kept so a short-lived context passed in is not held.
        this.context = context.getApplicationContext();
    }

    @Override
    public void schedule(WorkSpec... workSpecs) {
        // With an empty array no service is started.
        for (WorkSpec workSpec : workSpecs) {
            scheduleWork(workSpec);
        }
    }

    public final void scheduleWork(WorkSpec workSpec) {
        Logger2.get().debug(TAG,
                String.format("Scheduling work with workSpecId %s", workSpec.id));

        final Intent scheduleIntent = CommandHandler.f(context, workSpec.id);
        context.startService(scheduleIntent);
    }

    @Override
    public void cancel(String workSpecId) {
        final Intent cancelIntent = CommandHandler.g(context, workSpecId);
        context.startService(cancelIntent);
    }
}
