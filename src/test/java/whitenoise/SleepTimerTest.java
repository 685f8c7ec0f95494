/*
 * Sleep-timer tests choose a timer through the picker list (row 0 is five minutes, row 1 ten, row
 * 7 a custom time). They advance the main looper's clock with idleFor and check playback, the
 * countdown text and service.isTimerRunning().
 */
package whitenoise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.lorvedor.app.feature.media.MediaService;
import com.lorvedor.app.feature.whitenoise.view.timer.SelectTimeFragment;
import com.lorvedor.app.feature.whitenoise.view.timer.TimePickerFragment;
import com.lorvedor.whitenoise.pro.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

/**
 * The sleep timer: chosen on the white-noise tab, counted down by MediaService.
 */
public class SleepTimerTest extends HomeTabTestBase {

    private String countdown() {
        // Shows hh:mm:ss while a timer runs and is empty otherwise.
        return fragment.mTimerView.mTimerText.getText().toString();
    }

    /**
     * Opens the picker from the timer icon and clicks one row of its list, passing the position as
     * the row id and no view.
     */
    private void chooseTimerRow(int position) {
        click(fragment.mTimerImage);
        DialogFragment picker = (DialogFragment) fragment.getChildFragmentManager()
                .findFragmentByTag(SelectTimeFragment.class.getSimpleName());
        ((AlertDialog) picker.getDialog()).getListView().performItemClick(null, position, position);
        settle();
    }

    @Test
    public void fiveMinutesCountDownThenStopEverySound() {
        tap(RAIN);
        tap(THUNDER);

        chooseTimerRow(0);
        assertEquals("00:05:00", countdown());
        assertEquals(View.VISIBLE, fragment.mTimerView.mCancelButton.getVisibility());

        // idleFor moves the paused main clock five minutes ahead and runs everything due by then;
        // settle then delivers the service intents that follow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        settle();

        assertFalse(playing(RAIN));
        assertFalse(playing(THUNDER));
        // When the timer ends, the countdown text is cleared and the service reports no running
        // timer.
        assertEquals("", countdown());
        assertFalse(service.isTimerRunning());
    }

    @Test
    public void aTimerStartedInSilenceStartsRandomSounds() {
        chooseTimerRow(0);

        // Starting a timer with nothing playing makes the service start three sounds. The test
        // counts the free sounds that play instead of naming them, since which ones are chosen is
        // random.
        int count = 0;
        for (int type : new int[]{RAIN, THUNDER, WIND, USER_SOUND}) {
            count += playing(type) ? 1 : 0;
        }
        assertEquals(3, count);
        assertTrue(service.isTimerRunning());
    }

    @Test
    public void stopAllAlsoCancelsTheTimer() {
        tap(RAIN);
        chooseTimerRow(0);

        // Stop all both silences the sounds and ends the timer, with the same stop toast as
        // cancelling.
        click(fragment.mStopButton);

        assertFalse(playing(RAIN));
        assertFalse(service.isTimerRunning());
        assertEquals("", countdown());
        assertEquals(app.getString(R.string.white_noise_timer_stop), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCustomTimeCountsFromItsHoursAndMinutes() {
        tap(RAIN);

        // Row 7 opens a time picker instead of starting a timer; 1 hour 30 minutes gives a
        // countdown of 01:30:00.
        chooseTimerRow(7);
        DialogFragment custom = (DialogFragment) fragment.getChildFragmentManager()
                .findFragmentByTag(TimePickerFragment.class.getSimpleName());
        TimePickerDialog dialog = (TimePickerDialog) custom.getDialog();
        dialog.updateTime(1, 30);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        assertEquals("01:30:00", countdown());
    }

    @Test
    public void cancellingKeepsTheSoundsPlayingWithoutACountdown() {
        tap(RAIN);
        // Row 1 is ten minutes.
        chooseTimerRow(1);
        assertEquals("00:10:00", countdown());

        click(fragment.mTimerView.mCancelButton);

        assertTrue(playing(RAIN));
        assertFalse(service.isTimerRunning());
        assertEquals("", countdown());
        assertEquals(app.getString(R.string.white_noise_timer_stop), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewTimerReplacesTheRunningOne() {
        tap(RAIN);
        chooseTimerRow(0);

        // A ten-minute timer started while the five-minute one runs. Six minutes later the first
        // deadline has passed, yet rain still plays and a timer is still running.
        MediaService.startTimerIntent(app, TimeUnit.MINUTES.toMillis(10));
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        settle();

        assertTrue(playing(RAIN));
        assertTrue(service.isTimerRunning());
    }
}
