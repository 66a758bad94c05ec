/*
 * Plays recorded audio through one shared MediaPlayer, reached via getInstance. playSound resets
 * or creates the player, stops the animation of the previously tracked AudioView and installs the
 * caller's listener callbacks. It then prepares a local file synchronously or a web URL
 * asynchronously; nothing here calls start, so starting is left to the listener's
 * onStartMediaPlayer. pause, resume, stop and release act on the same player and keep the isPause
 * flag and the tracked view's animation in step. init must supply a Context before a URL is
 * played, because URL sources are opened through it.
 */
package com.cmcc.amazingclass.common.widget.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.webkit.URLUtil;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

/***
 * 录音播放管理器
 */

public class SoundPlayManager {

    private MediaPlayer mMediaPlayer;
    /**
     * Held weakly so this process-wide manager does not keep a view alive; every use checks get()
     * for null first.
     */
    private WeakReference<AudioView> mLastAudioView;

    private static final class Holder {
        /**
         * Built by class initialization on the first getInstance call, so only one instance
         * exists.
         */
        private static final SoundPlayManager mSoundPlayManager = new SoundPlayManager();
    }

    public static SoundPlayManager getInstance() {
        return SoundPlayManager.Holder.mSoundPlayManager;
    }

    private Context mContext;

    public void init(Context context) {
        this.mContext = context;
    }

    private String mUrl;
    private int currentPosition;
    private MediaPlayerListener mListener;

    private void initMediaPlayer() {
        try {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        } catch (Exception e) {
            Log.e("mediaPlayer", " init error", e);
        }
    }

    private void setMediaPlayerListener(final MediaPlayerListener listener) {
        if (mMediaPlayer != null) {

            //准备完成的监听
            mMediaPlayer.setOnPreparedListener(mp -> {

                // MediaPlayer reports milliseconds; integer division truncates to whole seconds,
                // e.g. 4500 ms gives 4.
                int duration = mMediaPlayer.getDuration() / 1000;

                if (listener != null) {
                    listener.onStartMediaPlayer(mMediaPlayer, duration);
                }

            });

            //错误监听
            mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
                // Reset returns the player to the idle state so a later playSound may set a new
                // source. Returning false makes MediaPlayer also call the completion listener,
                // which reports onStopMediaPlayer.
                mMediaPlayer.reset();
                return false;
            });

            //播放完成监听
            mMediaPlayer.setOnCompletionListener(mp -> {

                if (listener != null) {
                    listener.onStopMediaPlayer();
                }

            });

            //拖动完成监听
            mMediaPlayer.setOnSeekCompleteListener(mp -> {

                if (listener != null) {
                    listener.onSeekComplete();
                }

            });

        }
    }

    public void playSound(String url, int currentPosition, MediaPlayerListener listener, AudioView audioView) {

        // Cleared before the empty check, so even an ignored call drops a pending pause and resume
        // will then do nothing.
        isPause = false;

        if (TextUtils.isEmpty(url)) {
            return;
        }

        mUrl = url;

        // Only stored for getCurrentPosition; the player is not seeked to this position.
        this.currentPosition = currentPosition;

        if (mMediaPlayer == null) {
            initMediaPlayer();
        } else {
            // A used player must be reset before setDataSource is accepted again.
            mMediaPlayer.reset();
        }

        if (mLastAudioView != null && mLastAudioView.get() != null) {
            mLastAudioView.get().stopAnim();
        }

        // With a null view the old reference stays, so later pause and resume animate the previous
        // view.
        if (audioView != null) {
            mLastAudioView = new WeakReference<>(audioView);
        }

        setMediaPlayerListener(listener);
        mListener = listener;

        // An existing file path wins over the URL test. A string matching neither leaves the
        // player reset and idle, with no callback.
        if (new File(url).exists()) {
            playPath(url);
        } else if (Patterns.WEB_URL.matcher(url).matches() || URLUtil.isValidUrl(url)) {
            playUrl(url);
        }

    }

    private void playPath(String path) {
        try {
            mMediaPlayer.setDataSource(path);
            // Blocks until ready, and the prepared listener fires from here.
            mMediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            if (mListener != null) {
                mListener.onStopMediaPlayer();
            }
        }
    }

    private void playUrl(String url) {
        Uri uri = Uri.parse(url);
        try {
            mMediaPlayer.setDataSource(mContext, uri);
            // Returns at once; the prepared listener fires later, once the stream is ready.
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            if (mListener != null) {
                mListener.onStopMediaPlayer();
            }
        }
    }

    private boolean isPause;

    public void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            if (mLastAudioView != null && mLastAudioView.get() != null) {
                mLastAudioView.get().stopAnim();
            }
            isPause = true;
        }

    }

    public void resume() {

        // Only a player paused via pause() restarts; a stopped or finished one has isPause false.
        if (mMediaPlayer != null && isPause) {
            mMediaPlayer.start();
            isPause = false;
            if (mLastAudioView != null && mLastAudioView.get() != null) {
                mLastAudioView.get().startAnim();
            }
        }

    }

    public void stop() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
            mMediaPlayer.reset();
            isPause = false;
            if (mLastAudioView != null && mLastAudioView.get() != null) {
                mLastAudioView.get().stopAnim();
            }
        }
    }

    public void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            // Nulled so the next playSound builds a fresh player.
            mMediaPlayer = null;
        }

        if (mLastAudioView != null && mLastAudioView.get() != null) {
            mLastAudioView.get().stopAnim();
        }

        if (mLastAudioView != null) {
            mLastAudioView.clear();
            mLastAudioView = null;
        }
        mListener = null;
        isPause = false;
    }

    public boolean isUrlPlaying(String url, AudioView audioView) {
        // Not only a query: if this url is paused it resumes playback and returns true. The
        // previously tracked view's animation is stopped when a different view asks.
        if (TextUtils.isEmpty(mUrl)) {
            return false;
        } else {
            if (mMediaPlayer == null) {
                return false;
            } else if (isPause && mUrl.equals(url)) {
                resume();
                if (audioView != null && mLastAudioView != null && mLastAudioView.get() != null && mLastAudioView.get() != audioView) {
                    mLastAudioView.get().stopAnim();
                }
                return true;
            } else if (!mMediaPlayer.isPlaying()) {
                return false;
            } else {
                return mUrl.equals(url);
            }
        }
    }

    public int getDuration() {
        // Milliseconds, unlike the seconds passed to onStartMediaPlayer.
        return mMediaPlayer.getDuration();
    }

    public String getUrl() {
        return mUrl;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

}
