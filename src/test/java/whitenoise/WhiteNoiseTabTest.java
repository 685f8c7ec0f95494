/*
 * Drives HomeActivity's white-noise tab under Robolectric with helpers from HomeTabTestBase, then
 * checks the service's players, the sound models, the list rows and the notification. Each test
 * taps sounds or buttons and reads back playing state, volume, views or the notification's text
 * and actions. Settings are written through the repository, and the tab is reopened before they
 * are checked. Audio focus changes, the noisy-audio broadcast and the notification's stop intent
 * are delivered by hand through Robolectric shadows.
 */
package whitenoise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lorvedor.app.feature.whitenoise.view.home.HomeActivity;
import com.lorvedor.app.model.SettingModel;
import com.lorvedor.whitenoise.pro.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import app.audio.WhiteNoisePlayer;
import event.WhiteNoiseEvent;

/**
 * The white-noise tab's playback jobs, from the tap on HomeActivity to the service's players and
 * its notification.
 */
public class WhiteNoiseTabTest extends HomeTabTestBase {

    @Test
    public void tappingTwoSoundsPlaysBothAndShowsTheNotification() {
        // Two taps start two players, and the notification text is built from the same string
        // resource with the count of selected sounds: 2 here, then 1 after RAIN is tapped off.
        tap(RAIN);
        tap(THUNDER);

        assertTrue(playing(RAIN));
        assertTrue(playing(THUNDER));
        assertFalse(playing(WIND));
        assertTrue(model(RAIN).isChecked());
        assertEquals(app.getString(R.string.white_noise_sound_selected, 2),
                notification().extras.getString(Notification.EXTRA_TEXT));

        tap(RAIN);
        assertFalse(playing(RAIN));
        assertTrue(playing(THUNDER));
        assertEquals(app.getString(R.string.white_noise_sound_selected, 1),
                notification().extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void theListFollowsTheSavedDisplayModeAndMarksLockedSounds() {
        // Before any setting is saved, the grid has two columns.
        assertEquals(2, ((GridLayoutManager) fragment.mRecyclerView.getLayoutManager()).getSpanCount());
        SettingModel setting = new SettingModel();
        // Display mode 100 switches the reopened list to one column and shows each row's volume
        // bar. The pro label shows on locked sounds such as FROGS and not on RAIN.
        setting.setDisplayMode(100);
        setting.setTimeOut(10000);
        // blockingFirst waits for the save to finish, so the reopened tab reads the new setting.
        repository.saveSetting(setting).blockingFirst();

        reopen();

        assertEquals(1, ((GridLayoutManager) fragment.mRecyclerView.getLayoutManager()).getSpanCount());
        assertEquals(View.VISIBLE, row(RAIN).mVolumeBar.getVisibility());
        assertEquals(View.VISIBLE, row(FROGS).mProText.getVisibility());
        assertEquals(View.GONE, row(RAIN).mProText.getVisibility());
    }

    @Test
    public void thePlayingStateSurvivesReopeningTheTab() {
        tap(RAIN);

        // The checked mark and playback are read again after the tab is rebuilt.
        reopen();

        assertTrue(model(RAIN).isChecked());
        assertFalse(model(THUNDER).isChecked());
        assertTrue(playing(RAIN));
    }

    @Test
    public void movingASliderChangesThatPlayersVolume() {
        tap(RAIN);
        tap(THUNDER);
        SeekBar slider = row(RAIN).mVolumeBar;

        // setProgress alone reports fromUser as false, so the listener is called by hand with
        // true, as a drag would. Progress 8 must give RAIN 0.8, while THUNDER keeps 0.5, the
        // volume the other tests also expect after a tap.
        slider.setProgress(8);
        shadowOf(slider).getOnSeekBarChangeListener().onProgressChanged(slider, 8, true);
        settle();

        assertEquals(0.8f, volume(RAIN), 0.001f);
        assertEquals(0.5f, volume(THUNDER), 0.001f);
    }

    @Test
    public void muteAndUnmuteActOnThePlayersAndTheNotification() {
        tap(RAIN);

        // Mute drops the volume to 0 and turns the notification's second action (index 1) into
        // Unmute. The second click restores 0.5 and the Mute title.
        click(fragment.mMuteImage);
        assertEquals(0f, volume(RAIN), 0f);
        assertEquals(app.getString(R.string.white_noise_action_unmute), notification().actions[1].title);

        click(fragment.mMuteImage);
        assertEquals(0.5f, volume(RAIN), 0.001f);
        assertEquals(app.getString(R.string.white_noise_action_mute), notification().actions[1].title);
    }

    @Test
    public void theNotificationsStopActionStopsAll() {
        tap(RAIN);
        tap(WIND);

        // The stop action's PendingIntent is unwrapped and its Intent is sent straight to
        // onStartCommand (flags 0, start id 1). After that, the notification must be gone and the
        // models unchecked.
        Intent stop = shadowOf(notification().actions[0].actionIntent).getSavedIntent();
        service.onStartCommand(stop, 0, 1);
        settle();

        assertFalse(playing(RAIN));
        assertFalse(playing(WIND));
        assertNull(notification());
        assertFalse(model(RAIN).isChecked());
    }

    @Test
    public void stopAfterAFocusLossLeavesNothingToRestart() {
        tap(RAIN);
        tap(WIND);
        AudioManager.OnAudioFocusChangeListener focus = shadowOf((AudioManager) app
                .getSystemService(Context.AUDIO_SERVICE)).getLastAudioFocusRequest().listener;
        // Stopping during a transient loss and then regaining focus must not restart anything, and
        // the service must be left holding no models.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        settle();

        click(fragment.mStopButton);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        settle();

        assertFalse(playing(RAIN));
        assertFalse(playing(WIND));
        assertTrue(service.getWhiteNoiseModels().isEmpty());
        assertFalse(model(RAIN).isChecked());
    }

    @Test
    public void randomStartsThreeFreeSounds() {
        click(fragment.mRandomButton);

        int count = 0;
        // FROGS is shown as a locked sound in the display-mode test, and exactly three of these
        // four must be playing.
        for (int type : new int[]{RAIN, THUNDER, WIND, USER_SOUND}) {
            count += playing(type) ? 1 : 0;
        }
        assertEquals(3, count);
        assertFalse(playing(FROGS));
        assertNotNull(notification());
    }

    @Test
    public void unpluggingTheHeadphonesStopsPlayback() {
        tap(RAIN);

        // Android sends this broadcast when audio is about to move to the speaker, as when
        // headphones are unplugged.
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        settle();

        assertFalse(playing(RAIN));
        assertEquals(app.getString(R.string.text_headphone_disconnected), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSoundWhoseFileIsGonePlaysNothing() {
        // assertTrue also proves the file existed, so the test cannot pass on an unprepared setup.
        // Tapping RAIN afterwards shows that the failed sound does not block the next one.
        assertTrue(new File(app.getFilesDir(), "Voice_1.ogg").delete());

        tap(USER_SOUND);
        tap(RAIN);

        assertFalse(playing(USER_SOUND));
        assertTrue(playing(RAIN));
    }

    @Test
    public void aSoundPlayingWhenANewSoundArrivesCanStillBeStopped() {
        tap(RAIN);
        // The player is kept from before the event, so the end check is on this very object,
        // whatever the map holds afterwards.
        WhiteNoisePlayer rain = service.player.players.get(RAIN);

        // The sound must stay checked through the event. The next tap must stop it and abandon
        // focus with the same listener that requested it.
        EventBus.getDefault().post(WhiteNoiseEvent.SHOW_NEW_WHITE_NOISE);
        settle();
        assertTrue(model(RAIN).isChecked());
        tap(RAIN);

        assertFalse(rain.isPlaying());
        assertFalse(playing(RAIN));
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(shadowOf(audio).getLastAudioFocusRequest().listener,
                shadowOf(audio).getLastAbandonedAudioFocusListener());
    }

    /**
     * Background colours from the app's list, changing every ten seconds.
     */
    private void changeColoursEveryTenSeconds() {
        // Only the timeout is set, so the other fields keep the SettingModel defaults.
        SettingModel setting = new SettingModel();
        setting.setTimeOut(10000);
        repository.saveSetting(setting).blockingFirst();
        reopen();
    }

    /**
     * Throws ClassCastException if the colour view's background is not a ColorDrawable.
     */
    private static int background(HomeActivity home) {
        return ((ColorDrawable) home.mColorView.getBackground()).getColor();
    }

    @Test
    public void theColourCycleGoesOnAfterAPauseWithoutAStop() {
        changeColoursEveryTenSeconds();

        // The activity is paused and resumed without a stop. The next 12 seconds cover one
        // 10-second period, so the background must have moved on to the expected colour.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));

        assertEquals(Color.parseColor("#004D40"), background(controller.get()));
    }

    @Test
    public void aClosedScreenChangesColourNoMore() {
        changeColoursEveryTenSeconds();
        // This second HomeActivity starts with the same saved setting.
        ActivityController<HomeActivity> other = Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        // Shown again but not in front (as beside another window) when it is closed.
        other.pause().stop().restart();
        settle();
        other.stop().destroy();
        // The colour is read 2 seconds after destroy. The next 20 seconds span two 10-second
        // periods, so a cycle still running would change it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        int shown = background(other.get());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));

        assertEquals(shown, background(other.get()));
    }
}
