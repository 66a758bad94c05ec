/*
 * Callbacks from SoundPlayManager: player prepared with length in seconds, playback end, seek
 * done.
 */
package com.cmcc.amazingclass.common.widget.audio;

import android.media.MediaPlayer;

public interface MediaPlayerListener {
    void onStartMediaPlayer(MediaPlayer mMediaPlayer, int duration);

    void onStopMediaPlayer();

    void onSeekComplete();
}
