/*
 * Keeps a single MediaPlayer so that one source plays at a time: play releases any current player,
 * builds a new one and prepares it asynchronously, and the player starts itself once ready unless
 * paused in the meantime. playEndOrFail resets isPrepared and isPause whenever the player is
 * released.
 */
package com.veldalin.sns.util;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * Plays one audio file or URL at a time.
 */
public class AudioUtil {

    /**
     * Null when nothing is loaded; isPlay and isPause both return false then.
     */
    private MediaPlayer mediaPlayer;
    private boolean isPrepared, isPause;

    /** Stops what plays and starts path; onCompletion also runs when the file cannot be played. */
    public void play(String path, final MediaPlayer.OnCompletionListener onCompletion) {
        playEndOrFail();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            isPrepared = true;
            // pause may run before preparation ends; the start then waits for resume.
            if (!isPause) {
                mp.start();
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            // Released first, so inside the listener isPlay and isPause already return false.
            playEndOrFail();
            onCompletion.onCompletion(mp);
        });
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            LogUtil.error("AudioUtil", path + ": " + e);
            // Kept because playEndOrFail nulls the field; the listener receives this already
            // released player.
            MediaPlayer failed = mediaPlayer;
            playEndOrFail();
            // after the caller has finished starting
            new Handler(Looper.getMainLooper()).post(() -> onCompletion.onCompletion(failed));
        }
    }

    /** Playing, or about to once prepared. */
    public boolean isPlay() {
        return mediaPlayer != null && !isPause;
    }

    public boolean isPause() {
        return mediaPlayer != null && isPause;
    }

    public void pause() {
        if (mediaPlayer != null) {
            isPause = true;
            // Before preparation only the flag is set, and the prepared listener honours it.
            if (isPrepared && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
    }

    public void resume() {
        if (isPause()) {
            isPause = false;
            // While still preparing, clearing the flag is enough: the prepared listener will start
            // playback.
            if (isPrepared) {
                mediaPlayer.start();
            }
        }
    }

    public void stopPlay() {
        playEndOrFail();
    }

    /** Releases the player. */
    public void playEndOrFail() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        isPrepared = false;
        isPause = false;
    }
}
