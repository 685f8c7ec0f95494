/*
 * Home-screen tests build on this base, which seeds the repository, creates MediaService and
 * registers its binder so the app's bindService calls reach that one instance, then builds
 * HomeActivity and keeps its first page's fragment. Tests act through real clicks followed by
 * settle(). Robolectric only records startService calls, so idle() delivers each recorded
 * MediaService intent by hand. Query helpers read state back from the service's player, the
 * notification manager and the fragment's adapter. reopen() replaces controller and fragment but
 * keeps service, so playback state survives it.
 */
package whitenoise;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.lorvedor.app.AppApplication;
import com.lorvedor.app.TestSupport;
import com.lorvedor.app.feature.media.MediaService;
import com.lorvedor.app.feature.whitenoise.view.adapter.RelaxAdapter;
import com.lorvedor.app.feature.whitenoise.view.adapter.WhiteNoiseAdapter;
import com.lorvedor.app.feature.whitenoise.view.home.HomeActivity;
import com.lorvedor.app.feature.whitenoise.view.list.RelaxFragment;
import com.lorvedor.app.feature.whitenoise.view.whitenoise.WhiteNoiseFragment;
import com.lorvedor.app.model.WhiteNoiseModel;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import app.audio.WhiteNoisePlayer;
import app.data.repository.DataRepository;

/**
 * Opens HomeActivity on a small catalogue (rain 5, thunder 7, wind 9, premium frogs 29 and a
 * user sound 150) with MediaService bound to the tabs. The intents the app starts for the
 * service are handed to that service, as the system would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HomeTabTestBase {
    /**
     * Sound type ids; template() also stores each id as the sound's position.
     */
    static final int RAIN = 5;
    static final int THUNDER = 7;
    static final int WIND = 9;
    static final int FROGS = 29;
    static final int USER_SOUND = 150;

    Application app;
    DataRepository repository;
    ServiceController<MediaService> serviceController;
    MediaService service;
    ActivityController<HomeActivity> controller;
    WhiteNoiseFragment fragment;

    @Before
    public void openHome() throws IOException {
        // Every MediaPlayer data source reports a 60,000 ms duration and no preparation delay, so
        // players prepare at once under the paused clock.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // Static, so a value set by an earlier test would carry over; set to 1 so a sound's volume
        // can be compared directly with the left volume that volume() reads.
        WhiteNoisePlayer.volumeScale = 1;
        // Rewarded ads give no reward unless a test turns it on, as SoundOptionsTest does.
        RewardedAd.setRewardOnShow(false);
        app = RuntimeEnvironment.getApplication();
        repository = ((AppApplication) app).getAppComponent().getDataRepository();
        // An empty recording file, so the user sound's soundPath names a file that exists.
        File recording = new File(app.getFilesDir(), "Voice_1.ogg");
        new FileOutputStream(recording).close();
        // blockingFirst waits for the save, so the service and activity created below read the
        // full catalogue.
        repository.saveWhiteNoises(Arrays.asList(
                template(RAIN, "rain", true), template(THUNDER, "thunder", true),
                template(WIND, "wind", true), template(FROGS, "frogs", false),
                new WhiteNoiseModel.Builder().type(USER_SOUND).position(USER_SOUND).soundName("Voice")
                        .soundPath(recording.getPath()).iconic("wic_cloud").volume(0.5f).build()))
                .blockingFirst();

        serviceController = Robolectric.buildService(MediaService.class).create();
        service = serviceController.get();
        // Robolectric hands this binder to any bindService for the MediaService component, so the
        // activity binds to this instance rather than a new one.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MediaService.class), service.onBind(null));
        // Handles whatever the service posted or started during create, before the activity opens.
        settle();

        openActivity();
    }

    private void openActivity() {
        // setup() drives the activity through create, start and resume and makes it visible.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // The first pager page's fragment, found by the tag the pager gives it; "f1" in
        // openRelaxTab is the second.
        fragment = (WhiteNoiseFragment) controller.get().getSupportFragmentManager().findFragmentByTag("f0");
        settle();
    }

    /**
     * Closes HomeActivity and opens it again; the service keeps running.
     */
    void reopen() {
        // Only the activity is destroyed; serviceController is untouched, so playing sounds and a
        // running timer carry into the new activity.
        controller.pause().stop().destroy();
        openActivity();
    }

    /**
     * Closes the screen and the service, which takes their subscribers off the shared EventBus.
     */
    @After
    public void closeHome() {
        controller.pause().stop().destroy();
        serviceController.destroy();
    }

    /**
     * Premium sounds are the ones built with free false, which here is only FROGS.
     */
    private static WhiteNoiseModel template(int type, String fileName, boolean free) {
        return new WhiteNoiseModel.Builder().type(type).position(type).fileName(fileName)
                .soundName(fileName).volume(0.5f).free(free).template(true).build();
    }

    /**
     * Runs the main looper, handing every started MediaService intent to the service, until the
     * app's executor has had nothing to do twice in a row.
     */
    void settle() {
        // Hands idle() to TestSupport.settle as the step it repeats.
        TestSupport.settle(this::idle);
    }

    /**
     * Idles the main looper, then drains the recorded service intents. It idles again after each
     * one because a delivered command may post work or start further services. Intents for other
     * components are taken off the queue but not delivered. Every command gets flags 0 and startId
     * 1.
     */
    void idle() {
        ShadowLooper.idleMainLooper();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (MediaService.class.getName().equals(intent.getComponent().getClassName())) {
                service.onStartCommand(intent, 0, 1);
            }
            ShadowLooper.idleMainLooper();
        }
    }

    void click(View view) {
        // performClick runs the listener at once; the settle that follows lets posted work and the
        // service commands it causes finish.
        view.performClick();
        settle();
    }

    boolean playing(int type) {
        // Asks the service's player directly, so the answer does not depend on what the UI shows.
        return service.player.isPlayerPlaying(type);
    }

    float volume(int type) {
        // Reads only the left channel of whichever MediaPlayer the sound's player currently uses;
        // after rain's slider is set to 7 this returns 0.7.
        return shadowOf(service.player.players.get(type).mediaPlayer.getCurrentPlayer()).getLeftVolume();
    }

    Notification notification() {
        // getNotification returns null when nothing is posted under id 123.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(123);
    }

    /**
     * Linear scan of the adapter's list. It returns null when no row has the type, which deletion
     * tests rely on.
     */
    WhiteNoiseModel model(int type) {
        for (WhiteNoiseModel model : fragment.adapter.models) {
            if (model.getType() == type) {
                return model;
            }
        }
        return null;
    }

    /**
     * The row of a sound, laid out so that it can be clicked.
     */
    WhiteNoiseAdapter.ViewHolder row(int type) {
        RecyclerView list = fragment.mRecyclerView;
        // Robolectric runs no layout pass for the list by itself, so it is measured and laid out
        // at 1080 by 5000, tall enough that each row is bound. Without this,
        // findViewHolderForAdapterPosition finds no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        // An unknown type makes indexOf(null) return -1, so the result is null.
        return (WhiteNoiseAdapter.ViewHolder) list.findViewHolderForAdapterPosition(
                fragment.adapter.models.indexOf(model(type)));
    }

    void tap(int type) {
        click(row(type).mWhiteNoiseImage);
    }

    RelaxFragment openRelaxTab() {
        // Switching without smooth scroll changes the page at once; the settle that follows lets
        // the page's fragment be created before it is looked up.
        controller.get().mViewPager.setCurrentItem(1, false);
        settle();
        return (RelaxFragment) controller.get().getSupportFragmentManager().findFragmentByTag("f1");
    }

    /**
     * The row of a saved mix, laid out so that it can be clicked.
     */
    RelaxAdapter.ViewHolder relaxRow(RelaxFragment relax, int position) {
        RecyclerView list = relax.mRecyclerView;
        // The same forced layout as row(), 2000 high for the few saved mixes a test creates.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return (RelaxAdapter.ViewHolder) list.findViewHolderForAdapterPosition(position);
    }
}
