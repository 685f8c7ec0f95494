/*
 * Checks the reminder's wiring under Robolectric with a JobScheduler shadow that keeps each
 * enqueued work intent. Tests save the reminder flag and time to the default SharedPreferences and
 * send a boot broadcast. That arms or cancels an RTC_WAKEUP alarm aimed at AlarmReceiver and sets
 * the receiver's enabled state. Firing the alarm must enqueue a job for AlarmService, and a push
 * message must post a notification. A Timber tree planted for each test collects "tag: message"
 * lines, so AlarmService's handling is checked through its log.
 */
package reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.firebase.messaging.RemoteMessage;
import com.lorvedor.app.feature.fcm.AppFirebaseMessagingService;
import com.lorvedor.app.feature.notification.AlarmReceiver;
import com.lorvedor.app.feature.notification.AlarmService;
import com.lorvedor.app.feature.notification.SettingsStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowJobScheduler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

/**
 * The reminder re-armed on boot, the alarm handed on to AlarmService, and push messages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ReminderTest.WorkCapturingJobScheduler.class)
public class ReminderTest {

    /**
     * A fixed trigger time in milliseconds, expected back unchanged as the armed alarm's trigger
     * time.
     */
    private static final long TIME = 1_700_000_000_000L;

    /** Keeps the work each enqueued job carries, as the system would hand it to the service. */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class WorkCapturingJobScheduler extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        /**
         * Static, so it lives across tests and is emptied in setUp.
         */
        static final List<Intent> work = new ArrayList<>();

        @Override
        @Implementation
        public int enqueue(JobInfo job, JobWorkItem item) {
            // The work intent is recorded before the normal shadow handling, so a test can pass it
            // to onHandleWork itself.
            work.add(item.getIntent());
            return super.enqueue(job, item);
        }
    }

    private Application app;
    private AlarmManager alarmManager;
    /**
     * Filled by the tree below with "tag: message" lines for every logged call.
     */
    private final List<String> log = new ArrayList<>();
    private final Timber.Tree tree = new Timber.Tree() {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            log.add(tag + ": " + message);
        }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        WorkCapturingJobScheduler.work.clear();
        // Planted for each test and removed in tearDown, so lines from one test never land in
        // another's list.
        Timber.plant(tree);
    }

    @After
    public void tearDown() {
        Timber.uproot(tree);
    }

    @Test
    public void bootWithTheReminderOnArmsTheAlarmAtItsTime() {
        // Reminder on, at TIME.
        saveReminder(true, TIME);

        boot();

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).getNextScheduledAlarm();
        // The alarm must wake the device and fire at TIME exactly.
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(TIME, alarm.getTriggerAtMs());
        // The alarm's PendingIntent must target AlarmReceiver, and boot must have enabled that
        // receiver.
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, receiverState());
    }

    @Test
    public void bootWithTheReminderOffCancelsIt() {
        // The alarm is armed first, so the second boot has something to cancel.
        saveReminder(true, TIME);
        boot();

        saveReminder(false, TIME);
        boot();

        assertNull(shadowOf(alarmManager).getNextScheduledAlarm());
        // With the reminder off, boot leaves no alarm and disables AlarmReceiver.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, receiverState());
    }

    @Test
    public void theAlarmReachesAlarmServiceWithItsAction() throws PendingIntent.CanceledException {
        saveReminder(true, TIME);
        boot();

        // Sends the alarm's PendingIntent; idling then delivers the broadcast to AlarmReceiver.
        shadowOf(alarmManager).getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // The receiver must have enqueued a job whose service is AlarmService, carrying exactly
        // one work intent.
        assertEquals(AlarmService.class.getName(),
                jobs.getAllPendingJobs().get(0).getService().getClassName());
        assertEquals(1, WorkCapturingJobScheduler.work.size());
        Intent work = WorkCapturingJobScheduler.work.get(0);
        // The captured intent goes straight to onHandleWork on a freshly created service.
        Robolectric.buildService(AlarmService.class).create().get().onHandleWork(work);
        // The log line is tag "AlarmService" followed by the action the work intent carried.
        assertTrue(log.contains("AlarmService: com.lorvedor.app.action.get_promotion"));
    }

    @Test
    public void aPushMessagePostsItsNotification() {
        AppFirebaseMessagingService service = Robolectric.buildService(AppFirebaseMessagingService.class).create().get();

        // A message with no data and a notification payload of title "New sounds" and body "Try
        // the rain mix".
        service.onMessageReceived(new RemoteMessage("sender", Collections.emptyMap(),
                new RemoteMessage.Notification("New sounds", "Try the rain mix")));

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        // Exactly one notification, whose title and text are copied from the message's payload.
        assertEquals(1, posted.size());
        assertEquals("New sounds", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Try the rain mix", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    private void saveReminder(boolean enabled, long time) {
        // commit writes synchronously, so the values are stored before the boot broadcast reads
        // them.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(SettingsStore.KEY_NOTIFICATION_ENABLED, enabled)
                .putLong(SettingsStore.KEY_NOTIFICATION_TIME, time)
                .commit();
    }

    private void boot() {
        // setPackage limits the broadcast to this app's receivers.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int receiverState() {
        // Reads the enabled state that boot set for AlarmReceiver.
        return app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, AlarmReceiver.class));
    }
}
