/*
 * Exercises the recordings list in CreateRecordActivity with a RecordService created by
 * Robolectric and registered as the bind target, so the activity and the test act on one service
 * instance. Each recording comes from answering the recorder request: capture reads the target
 * path from the started intent, writes bytes and a duration for that path and returns a result
 * code. Later steps open the row's option sheet to open the folder, rename, delete or convert.
 * Start commands sent to services are not run on their own: tests pass them on by hand, to
 * RecordService through deliverServiceCommands and to MediaService inline in the convert test.
 * Rows are read after forcing a fixed-size layout.
 */
package record;

import static com.lorvedor.app.TestSupport.shows;
import static com.lorvedor.app.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.os.Parcel;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvedor.app.feature.media.MediaService;
import com.lorvedor.app.feature.media.RecordService;
import com.lorvedor.app.feature.record.view.add.CreateRecordActivity;
import com.lorvedor.app.feature.record.view.list.ListRecordFragment;
import com.lorvedor.app.feature.record.view.option.OptionRecordDialog;
import com.lorvedor.app.TestSupport;
import com.lorvedor.app.feature.whitenoise.view.adapter.WhiteNoiseAdapter;
import com.lorvedor.app.feature.whitenoise.view.home.HomeActivity;
import com.lorvedor.app.feature.whitenoise.view.whitenoise.WhiteNoiseFragment;
import com.lorvedor.app.model.WhiteNoiseModel;
import com.lorvedor.whitenoise.pro.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ui.dialog.EnterNameDialogFragment;
import recorder.RecorderActivity;

/**
 * The record list hosted by CreateRecordActivity, with RecordService bound and started as the
 * system would: capture through the recorder, play and stop, rename, delete and convert.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordingsTest {

    private Application app;
    /**
     * Created in setUp, bound to by the activity, and destroyed in tearDown after the activity.
     */
    private ServiceController<RecordService> service;
    private ActivityController<CreateRecordActivity> controller;
    /**
     * Reassigned when capture recreates the activity, so later helpers reach the new instance.
     */
    private CreateRecordActivity activity;

    @Before
    public void setUp() throws ReflectiveOperationException {
        app = RuntimeEnvironment.getApplication();
        TestSupport.clearFileProviderRoots();
        // Every data source reports a length of 60,000 ms with no preparation delay, so the player
        // can start on any recording file.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // Recording and storage permissions are granted before the activity starts.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        service = Robolectric.buildService(RecordService.class).create();
        // Any bind to RecordService now connects with the binder of the service created just
        // above.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, RecordService.class),
                new ComponentName(app, RecordService.class), service.get().onBind(null));
        controller = Robolectric.buildActivity(CreateRecordActivity.class).setup();
        activity = controller.get();
        idle();
    }

    @After
    public void tearDown() {
        // The activity goes first, so its unbind reaches a service that still exists.
        controller.pause().stop().destroy();
        service.destroy();
    }

    @Test
    public void captureSavesTheRecordingAsARow() throws IOException {
        // The empty view is shown only after the list has loaded, so the test waits for it.
        waitUntil(() -> activity.findViewById(R.id.boxEmpty).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.boxEmpty).getVisibility());

        // 61,000 ms is 61 seconds, which the row is expected to show as "01:01", minutes then
        // seconds.
        capture(Activity.RESULT_OK, 61_000);

        assertEquals(View.GONE, activity.findViewById(R.id.boxEmpty).getVisibility());
        assertTrue(text(row(0), R.id.length_text).contains("01:01"));
    }

    @Test
    public void cancelledCaptureLeavesNoFile() throws IOException {
        // capture has already asserted that the file existed while the recorder was open; a
        // cancelled result must remove it and add no row.
        File file = capture(Activity.RESULT_CANCELED, 0);

        assertFalse(file.exists());
        assertEquals(0, list().getAdapter().getItemCount());
    }

    @Test
    public void tapPlaysTheRecordingWithItsNotificationAndTapAgainStops() throws IOException {
        capture(Activity.RESULT_OK, 5_000);

        // The tap only sends a start command; the service plays once the command is delivered.
        row(0).performClick();
        deliverServiceCommands();
        NotificationManager nm = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        assertTrue(service.get().isPlaying());
        // Playback is expected to post notification id 123 with two actions.
        assertNotNull(shadowOf(nm).getNotification(123));
        assertEquals(2, shadowOf(nm).getNotification(123).actions.length);

        // Runs the work left by the first command before the second tap.
        idle();
        row(0).performClick();
        deliverServiceCommands();
        assertFalse(service.get().isPlaying());
        // Tapping the playing row again stops playback and removes notification 123.
        assertNull(shadowOf(nm).getNotification(123));
    }

    @Test
    public void pausedRecordingStaysPausedWhenFocusIsLostWithDucking() throws IOException {
        capture(Activity.RESULT_OK, 5_000);
        row(0).performClick();
        deliverServiceCommands();
        assertTrue(service.get().isPlaying());

        // Pauses directly on the service; isPaused separates this state from a stop.
        service.get().pausePlayback();
        assertFalse(service.get().isPlaying());
        assertTrue(service.get().isPaused());

        AudioManager audio = (AudioManager) app.getSystemService(Application.AUDIO_SERVICE);
        // Fires a transient focus loss that allows ducking through the listener of the service's
        // last focus request; a paused recording must stay silent after it.
        shadowOf(audio).getLastAudioFocusRequest().listener
                .onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        assertFalse(service.get().isPlaying());
    }

    @Test
    public void recreatingDuringACaptureKeepsOneListAndSavesTheRecording() throws IOException {
        // Recreates the activity while the recorder request is still open, so the result reaches
        // the new activity.
        capture(Activity.RESULT_OK, 5_000, true);

        assertEquals(1, list().getAdapter().getItemCount());
        // Counts ListRecordFragment instances; recreating must not add a second list or a second
        // back-stack entry.
        int lists = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            lists += fragment instanceof ListRecordFragment ? 1 : 0;
        }
        assertEquals(1, lists);
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void openFolderHandsTheRecordingToAnotherAppAsAContentUri() throws IOException {
        File file = capture(Activity.RESULT_OK, 5_000);
        // Opens row 0's option sheet and picks the folder option.
        chooseOption(R.id.boxFolder);

        // The started chooser wraps the VIEW intent in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", view.getData().getScheme());
        // The read grant must be set on the intent itself, or the receiving app could not open the
        // content Uri.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Querying the Uri must return a row whose OpenableColumns.SIZE equals the file's length,
        // the 2048 bytes capture wrote.
        try (Cursor found = app.getContentResolver().query(view.getData(), null, null, null, null)) {
            assertTrue(found.moveToFirst());
            assertEquals(file.length(), found.getLong(found.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void renameSavesTheNewNameAndRefusesAnEmptyOne() throws IOException {
        capture(Activity.RESULT_OK, 5_000);
        chooseOption(R.id.boxEdit);
        EnterNameDialogFragment nameDialog = (EnterNameDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(EnterNameDialogFragment.class.getName());
        AlertDialog dialog = (AlertDialog) nameDialog.getDialog();
        EditText name = dialog.findViewById(R.id.edtName);

        // A name of spaces sent with the keyboard's done action is refused with a toast.
        name.setText("   ");
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        assertEquals(app.getString(R.string.relax_input_name_empty), ShadowToast.getTextOfLatestToast());

        name.setText("Night rain");
        // The positive button saves the new name; the row updates asynchronously, so the test
        // waits for it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "Night rain".equals(text(row(0), R.id.name_text)));
        assertEquals("Night rain", text(row(0), R.id.name_text));
    }

    @Test
    public void deleteAfterConfirmingRemovesTheRow() throws IOException {
        capture(Activity.RESULT_OK, 5_000);
        chooseOption(R.id.boxDelete);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // button1 is the positive button of the confirmation dialog.
        confirm.findViewById(android.R.id.button1).performClick();

        waitUntil(() -> list().getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.boxEmpty).getVisibility());
    }

    @Test
    public void aSoundConvertedWhileHomeIsStoppedPlaysOnReturn() throws IOException {
        // MediaService is created and registered as a bind target like RecordService, so Home
        // binds to this instance.
        ServiceController<MediaService> media = Robolectric.buildService(MediaService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, MediaService.class),
                new ComponentName(app, MediaService.class), media.get().onBind(null));
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        TestSupport.settle();
        // Home is paused and stopped before the conversion, so the converted sound has to appear
        // when Home returns.
        home.pause().stop();

        capture(Activity.RESULT_OK, 5_000);
        // The row's name is kept to find the converted sound on Home afterwards.
        String name = text(row(0), R.id.name_text);
        chooseOption(R.id.boxConvert);
        // Waits until the snackbar reports a successful conversion.
        waitUntil(() -> app.getString(R.string.record_convert_success).equals(snackbarText()));
        // Moves the main looper's clock on by one second, so tasks posted with a delay in that
        // window run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Brings Home back; its white-noise tab, tagged "f0", should now list the converted sound
        // by name.
        home.restart().resume();
        WhiteNoiseFragment tab = (WhiteNoiseFragment) home.get().getSupportFragmentManager().findFragmentByTag("f0");
        waitUntil(() -> shows(home.get().getWindow().getDecorView(), name));
        TestSupport.settle();
        // Keeps the model whose name matches the recording; with several matches the last one
        // wins.
        WhiteNoiseModel sound = null;
        for (WhiteNoiseModel model : tab.adapter.models) {
            sound = name.equals(model.getSoundName()) ? model : sound;
        }
        RecyclerView sounds = tab.mRecyclerView;
        // Lays out the sound grid 20,000 pixels tall, so the converted sound's holder exists and
        // can be clicked.
        sounds.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        sounds.layout(0, 0, 1080, 20000);
        ((WhiteNoiseAdapter.ViewHolder) sounds.findViewHolderForAdapterPosition(
                tab.adapter.models.indexOf(sound))).mWhiteNoiseImage.performClick();
        Intent intent;
        // Drains every started service intent, handing only MediaService ones to onStartCommand
        // with start id 1; all others are dropped.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (MediaService.class.getName().equals(intent.getComponent().getClassName())) {
                media.get().onStartCommand(intent, 0, 1);
            }
        }

        // The player must report the converted sound's type as playing.
        assertTrue(media.get().player.isPlayerPlaying(sound.getType()));
        // Home and MediaService are torn down here because tearDown only knows the record activity
        // and service.
        home.pause().stop().destroy();
        media.destroy();
    }

    // helpers

    private File capture(int resultCode, long durationMs) throws IOException {
        return capture(resultCode, durationMs, false);
    }

    /**
     * Clicks add, takes the recorder request, optionally recreates the activity, prepares the
     * target file for a successful result, delivers the result code and waits for the row. Returns
     * the target file whatever the result.
     */
    private File capture(int resultCode, long durationMs, boolean recreateMeanwhile) throws IOException {
        activity.findViewById(R.id.fabAdd).performClick();
        idle();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        if (recreateMeanwhile) {
            controller.recreate();
            // The recreated activity replaces the field, so the result and later helpers go to the
            // new instance.
            activity = controller.get();
            idle();
        }
        // The request must target RecorderActivity and carry a path in EXTRA_FILE_PATH.
        assertEquals(RecorderActivity.class.getName(), started.intent.getComponent().getClassName());
        File file = new File(started.intent.getStringExtra(RecorderActivity.EXTRA_FILE_PATH));
        assertTrue(file.exists());
        if (resultCode == Activity.RESULT_OK) {
            // For a successful result, 2048 zero bytes are written and a duration is registered
            // for this path, so a metadata read of the file returns durationMs.
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[2048]);
            }
            ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(),
                    MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        }
        // The result carries no data intent; the recording is known only by the path given in the
        // request.
        shadowOf(activity).receiveResult(started.intent, resultCode, null);
        if (resultCode == Activity.RESULT_OK) {
            // Only a successful capture adds a row; each test captures once, so the count to reach
            // is 1.
            waitUntil(() -> list().getAdapter().getItemCount() == 1);
        }
        idle();
        return file;
    }

    /**
     * Opens the option sheet from row 0's option icon and clicks the given option inside the
     * sheet's dialog, which is found by the OptionRecordDialog simple-name tag.
     */
    private void chooseOption(int optionId) {
        idle();
        row(0).findViewById(R.id.imvOption).performClick();
        idle();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(OptionRecordDialog.class.getSimpleName());
        sheet.getDialog().findViewById(optionId).performClick();
        idle();
    }

    /**
     * Hands the start commands the app sent to RecordService over to it in order, each parcelled
     * when it was sent, as the system does.
     */
    private void deliverServiceCommands() {
        // All pending intents are collected before any is delivered, so commands started while
        // handling one are not delivered in this round.
        List<Intent> commands = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            // Only commands for RecordService are kept; every other started intent is dropped.
            if (RecordService.class.getName().equals(intent.getComponent().getClassName())) {
                Parcel parcel = Parcel.obtain();
                intent.writeToParcel(parcel, 0);
                // The read must start at the beginning of what was just written.
                parcel.setDataPosition(0);
                commands.add(Intent.CREATOR.createFromParcel(parcel));
                parcel.recycle();
            }
        }
        for (Intent command : commands) {
            // Each command is delivered with flags 0 and start id 1, followed by idling.
            service.withIntent(command).startCommand(0, 1);
            idle();
        }
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.recyclerView);
    }

    /**
     * Measures the list at exactly 1000 by 2000 pixels so its rows exist, then returns the child
     * at the position, which is the adapter position as long as the list is not scrolled.
     */
    private View row(int position) {
        RecyclerView list = list();
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private String snackbarText() {
        View snackText = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        // Null when no snackbar is showing.
        return snackText == null ? null : ((TextView) snackText).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
