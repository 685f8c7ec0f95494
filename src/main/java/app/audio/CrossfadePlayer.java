/*
 * Loops one clip without a gap by overlapping MediaPlayer instances. start plays player1 and
 * prepares another player. SwitchTask, posted on a Handler, then starts the next player from the
 * top shortly before the current one ends and schedules itself again. After the first start,
 * player1 and player2 are one instance, and later switches alternate between player2 and player3,
 * with player1 set to whichever started last. currentIndex picks the field that scheduleSwitch and
 * isPlaying read, and pause, stop and release set it to 0 after cancelling the pending switch.
 */
package app.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import logging.Logger;

public class CrossfadePlayer
{
    public MediaPlayer player1;
    public MediaPlayer player2;
    public MediaPlayer player3;

    public final Context context;
    public final MediaPlayer.OnErrorListener errorListener;

    public String dataPath;
    public int resourceId;
    public float volume;
    public boolean paused;

    /**
     * 0 means none; 1 to 3 select player1 to player3 for getCurrentPlayer and isPlaying.
     */
    public int currentIndex = 0;
    /**
     * Bound to the looper of the thread that constructs this object, so switches run on that
     * thread.
     */
    public final Handler handler = new Handler(Looper.myLooper());
    public final SwitchTask switchTask = new SwitchTask(this);

    // Starts the next prepared player and schedules the following hand-over
    public class SwitchTask implements Runnable
    {
        public CrossfadePlayer owner;

        public SwitchTask(CrossfadePlayer owner)
        {
            this.owner = owner;
        }

        @Override
        public void run()
        {
            // Players 1 and 2 are the same instance only after the first start, so the first
            // switch goes to player 3 and later switches go to player 2. Each plays from the top,
            // also one that a pause during the overlap left mid-clip.
            if (owner.player1 == owner.player2)
            {
                owner.player3.seekTo(0);
                owner.player3.start();
                owner.player1 = owner.player3;
                // With index 3, the scheduleSwitch call below times the clip that has just
                // started.
                currentIndex = 3;
                Logger.tag("SmoothMedia").debug("--> Media 3 is started --");
            }
            else
            {
                owner.player2.seekTo(0);
                owner.player2.start();
                owner.player1 = owner.player2;
                currentIndex = 2;
                Logger.tag("SmoothMedia").debug("--> Media 2 is started --");
            }

            // Example: a 30000 ms clip that has just started at position 0 posts the next switch
            // after 28000 ms, which gives two seconds of overlap.
            scheduleSwitch(2000);
        }
    }

    public CrossfadePlayer(Context context, String dataPath, MediaPlayer.OnErrorListener listener)
    {
        this.context = context;
        this.dataPath = dataPath;
        this.errorListener = listener;
    }

    public CrossfadePlayer(Context context, int resourceId, MediaPlayer.OnErrorListener listener)
    {
        this.context = context;
        this.resourceId = resourceId;
        this.errorListener = listener;
    }

    public final MediaPlayer createPlayer()
    {
        MediaPlayer player = null;

        // A non-zero resource id wins over dataPath; with neither set, or when the data cannot be
        // read, this returns null.
        if (resourceId != 0)
        {
            player = MediaPlayer.create(context, resourceId);
        }
        else if (!TextUtils.isEmpty(dataPath))
        {
            File file = new File(dataPath);
            FileInputStream is = null;
            player = new MediaPlayer();
            try
            {
                is = new FileInputStream(file);
                player.setDataSource(is.getFD());
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                player.prepare();
            }
            catch (IOException e)
            {
                Logger.tag("SmoothMedia").error(e);
                player.release();
                player = null;
            }
            finally
            {
                if (is != null)
                {
                    try
                    {
                        is.close();
                    }
                    catch (IOException e)
                    {
                        Logger.tag("SmoothMedia").error(e);
                    }
                }
            }
        }

        // The partial wake lock keeps the CPU running while audio plays with the screen off;
        // setWakeMode needs the WAKE_LOCK permission to take effect.
        if (player != null)
        {
            player.setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK);
            player.setOnErrorListener(errorListener);
        }

        return player;
    }

    /**
     * Returns null for index 0, which is how scheduleSwitch detects that nothing is running after
     * a pause, stop or release.
     */
    public final MediaPlayer getCurrentPlayer()
    {
        MediaPlayer currentPlayer = null;
        switch (currentIndex)
        {
            case 1:
                Logger.tag("SmoothMedia").debug("Media 1 is playing");
                currentPlayer = player1;
                break;

            case 2:
                Logger.tag("SmoothMedia").debug("Media 2 is playing");
                currentPlayer = player2;
                break;

            case 3:
                Logger.tag("SmoothMedia").debug("Media 3 is playing");
                currentPlayer = player3;
                break;
        }
        return currentPlayer;
    }

    /**
     * False for index 0, so a paused instance reports that it is not playing even though its
     * player fields remain.
     */
    public boolean isPlaying()
    {
        boolean playing = false;

        switch (currentIndex)
        {
            case 1:
                playing = player1.isPlaying();
                break;

            case 2:
                playing = player2.isPlaying();
                break;

            case 3:
                playing = player3.isPlaying();
                break;
        }

        return playing;
    }

    public boolean isPaused()
    {
        return paused;
    }

    /**
     * Leaves every field null, so the next start goes through first-start setup again with new
     * players and a two-second overlap.
     */
    public void release()
    {
        Logger.tag("SmoothMedia").debug("<-- Media is release --");

        cancelSwitch();

        if (player1 != null)
        {
            player1.release();
            player1 = null;
        }

        if (player2 != null)
        {
            player2.release();
            player2 = null;
        }

        if (player3 != null)
        {
            player3.release();
            player3 = null;
        }

        paused = false;
        currentIndex = 0;
    }

    public void pause()
    {
        Logger.tag("SmoothMedia").debug("-- Media is paused --");

        cancelSwitch();

        // During the overlap two instances can be playing, so each one is checked and paused.
        if (player1 != null && player1.isPlaying())
        {
            player1.pause();
        }

        if (player2 != null && player2.isPlaying())
        {
            player2.pause();
        }

        if (player3 != null && player3.isPlaying())
        {
            player3.pause();
        }

        // Index 0 makes scheduleSwitch a no-op until start sets the index again.
        paused = true;
        currentIndex = 0;
    }

    public void stop()
    {
        Logger.tag("SmoothMedia").debug("-- Media is stopped --");

        cancelSwitch();

        if (player1 != null)
        {
            player1.stop();
        }

        if (player2 != null)
        {
            player2.stop();
        }

        if (player3 != null)
        {
            player3.stop();
        }

        paused = false;
        currentIndex = 0;
        // A stopped player cannot start again unprepared, so the players are released and
        // start creates new ones.
        release();
    }

    public final void cancelSwitch()
    {
        // Removes only a pending switch; a switch that is already running still completes.
        handler.removeCallbacks(switchTask);
    }

    // Schedules the switch to the next player the given time before the current one ends
    public final synchronized void scheduleSwitch(long time)
    {

        MediaPlayer currentPlayer = getCurrentPlayer();

        if (currentPlayer == null)
        {
            Logger.tag("SmoothMedia").debug("-- Nothing is playing --");
            return;
        }


        // Example: duration 30000, position 29500 and time 2000 give -1500, which is raised to 1
        // below so that the switch runs almost at once.
        long delayTime = currentPlayer.getDuration() - currentPlayer.getCurrentPosition() - time;

        if (delayTime < 0)
        {
            delayTime = 1;
        }

        Logger.tag("SmoothMedia").debug("Run callback with delay %s ms", String.valueOf(delayTime));
        Logger.tag("SmoothMedia").debug("Duration: %s", String.valueOf(currentPlayer.getDuration()));
        Logger.tag("SmoothMedia").debug("Current Position: %s", String.valueOf(currentPlayer.getCurrentPosition()));
        Logger.tag("SmoothMedia").debug("DelayTime: %s",String.valueOf(delayTime));
        handler.postDelayed(switchTask, delayTime);
    }



    /**
     * The stored level lets start apply it to players created later.
     */
    public void setVolume(float volume)
    {
        this.volume = volume;
        applyVolume(player1, volume);
        applyVolume(player2, volume);
        applyVolume(player3, volume);
    }

    /**
     * A player in an invalid state can throw IllegalStateException here; it is printed and
     * ignored, so the other players still get the level.
     */
    public final void applyVolume(MediaPlayer player, float volume)
    {
        if (player != null)
        {
            try
            {
                player.setVolume(volume, volume);
            }
            catch (IllegalStateException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * After a pause, player1 resumes from its paused position, and scheduleSwitch(0) posts the
     * switch for the moment it ends, so the next player starts with no overlap; only a first start
     * gets the two-second overlap.
     */
    public void start()
    {
        boolean isFirstStart;
        isFirstStart = (player2 == null);

        // On first start players 1 and 2 share one instance; player 3 is prepared for the next switch
        if (player2 == null)
        {
            player2 = createPlayer();
            player1 = player2;
        }

        // Nothing to play: the next start tries to create the player again.
        if (player1 == null)
        {
            return;
        }

        applyVolume(player1, volume);
        applyVolume(player2, volume);
        paused = false;
        // Index 1 makes scheduleSwitch time player1, the player started just below.
        currentIndex = 1;
        Logger.tag("SmoothMedia").debug("--> Media 1 is started --");
        player1.start();

        scheduleSwitch(isFirstStart ? 2000 : 0);

        // Created once and then reused on later starts, because neither pause nor the switches
        // clear it.
        if (player3 == null)
        {
            player3 = createPlayer();
            applyVolume(player3, volume);
        }
    }
}
