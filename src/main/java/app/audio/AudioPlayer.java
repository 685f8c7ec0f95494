/*
 * Plays one clip through a MediaPlayer that is built only when needed, from the file at dataPath
 * when one is set and otherwise from resourceId. start builds the player through prepare and
 * starts it. pause keeps the player for a later resume, while stop and releasePlayer discard it so
 * that the next start builds a new one. setVolume scales the requested level by the static
 * muteFactor and releases the player when that level is almost zero, marking it resumable so that
 * a later louder setVolume restarts playback. Errors and completion arrive through the two
 * listener fields that prepare attaches.
 */
package app.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;

import logging.Logger;

public class AudioPlayer implements Serializable
{
    public Context context;
    public int resourceId;
    public boolean enabled;
    public String dataPath;
    public MediaPlayer player;
    public RecordPlayer.Listener callback;
    /**
     * Set when setVolume released the player for a near-zero level, so that the next louder
     * setVolume restarts it; stop, errors and releasePlayer(true) clear it.
     */
    public boolean resumable;
    public float volume;
    /**
     * Shared by every instance: mute or unmute on one changes the level the others apply at their
     * next setVolume, and each constructor sets it back to 1.
     */
    public static int muteFactor;

    public enum PlayerState
    {
        Retrieving,
        Stopped,
        Preparing,
        Playing,
        Paused
    }

    static
    {
        muteFactor = 1;
    }

    public AudioPlayer()
    {
        enabled = true;
        resumable = false;
        volume = 0;
        muteFactor = 1;
    }

    /**
     * A null dataPath makes prepare fall back to resourceId; a null callback means completion is
     * ignored.
     */
    public void configure(Context context, String dataPath, RecordPlayer.Listener callback)
    {
        this.context = context;
        this.dataPath = dataPath;
        this.callback = callback;
    }

    /**
     * Returning true marks the error as handled, so MediaPlayer does not follow it with
     * onCompletion; the player is dropped and resumable is cleared, so a later start builds a new
     * player.
     */
    public MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener()
    {
        @Override
        public boolean onError(MediaPlayer mediaPlayer, int what, int extra)
        {
            Logger.e("Error: what=" + what + ", extra=" + extra);
            releasePlayer(true);
            return true;
        }
    };

    public MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener()
    {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer)
        {
            if (callback != null)
            {
                callback.onComplete();
            }

        }
    };

    /**
     * With reset false the resumable flag survives, which setVolume relies on to restart after a
     * silent stretch.
     */
    public final void releasePlayer(boolean reset)
    {
        if (player != null)
        {
            player.reset();
            player.release();
            player = null;
        }

        if (reset)
        {
            setResumable(false);
        }

    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public boolean isResumable()
    {
        return resumable;
    }

    public final void setResumable(boolean resumable)
    {
        this.resumable = resumable;
    }

    /**
     * Does nothing to an existing player except reattach listeners; a file that fails to open or
     * prepare leaves no player, so the next start tries again.
     */
    public void prepare()
    {
        if (player == null)
        {
            if (dataPath != null)
            {

                File file = new File(this.dataPath);
                FileInputStream is = null;
                this.player = new MediaPlayer();
                try
                {
                    is = new FileInputStream(file);
                    this.player.setDataSource(is.getFD());
                    this.player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    this.player.prepare();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                    this.player.release();
                    this.player = null;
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
                            e.printStackTrace();
                        }
                    }
                }

            }
            else
            {
                this.player = MediaPlayer.create(context, this.resourceId);
            }

        }

        if (this.player != null)
        {
            this.player.setOnCompletionListener(completionListener);
            this.player.setOnErrorListener(errorListener);
        }

    }

    /**
     * A paused player resumes from its position, because prepare keeps it; after stop or a
     * release, playback begins at the start of the clip. Any exception is printed and swallowed,
     * so callers get no sign of failure.
     */
    public void start()
    {
        try
        {
            if (isEnabled())
            {
                prepare();

                if (player != null)
                {
                    player.start();
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Clearing resumable stops a later setVolume from restarting the clip.
     */
    public void stop()
    {
        if (isEnabled())
        {
            setResumable(false);

            if (player != null)
            {
                player.stop();
                player.release();
                player = null;
            }

        }
    }

    public boolean isPlaying()
    {
        return isEnabled() && player != null && player.isPlaying();
    }

    public boolean isReleased()
    {
        return this.player == null;
    }

    public void pause()
    {
        if (isEnabled())
        {
            if (player != null && player.isPlaying())
            {
                player.pause();
            }

        }
    }

    public final void applyVolume(float volume)
    {
        if (player != null)
        {
            player.setVolume(volume, volume);
        }
    }

    public void setVolume(float volume)
    {
        this.volume = volume;
        // Example: volume 0.5 while muted gives 0 here, but the check below uses the stored 0.5,
        // so a muted player keeps running silently instead of being released.
        volume *= muteFactor;
        // A near-zero requested volume releases the player; it is started again once the volume rises
        if (this.volume <= 0.02D)
        {
            if (!this.isReleased())
            {
                this.setResumable(true);
                this.releasePlayer(false);
            }
        }
        else
        {
            // The restart builds a new player, so playback begins again at the top of the clip,
            // and the player then receives the scaled level below.
            if (this.isResumable())
            {
                this.setResumable(false);
                this.start();
            }

            this.applyVolume(volume);
        }

    }

    /**
     * Changes the shared factor for every instance, but reapplies the level only to this one.
     */
    public void mute()
    {
        muteFactor = 0;
        this.setVolume(this.volume);
    }

    public void unmute()
    {
        muteFactor = 1;
        this.setVolume(this.volume);
    }


}
