/*
 * Compact play button for one audio URL that swaps its static icon for a loading-style animation
 * while the clip plays. Like AudioView, it hands playback to the SoundPlayManager singleton. It
 * passes null instead of itself, so the manager's stored AudioView never refers to it, and
 * playback always starts at position 0. An optional OnPlayAudioListener hears start and end
 * events, both from the player callbacks and from a stop by the user.
 */
package com.cmcc.amazingclass.common.widget.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cmcc.amazingclass.R;
import com.wang.avi.AVLoadingIndicatorView;

/***
 * 播放View
 */
public class AudioView2 extends LinearLayout {

    private AVLoadingIndicatorView viewPlaying;

    /**
     * Whole clickable area that toggles between playing and stopping.
     */
    private RelativeLayout btnSwitch;
    private ImageView imgPayStatus;

    /**
     * Tracks the animation state set by startAnim and stopAnim; the click handler reads it to pick
     * stop or play.
     */
    private boolean isPlaying = false;

    private String mUrl;
    private int mSoundDuration;

    private OnPlayAudioListener onPlayAudioListener;

    public AudioView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public AudioView2(Context context) {
        this(context, null);
    }

    public AudioView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_audio2, this);

        btnSwitch = (RelativeLayout) findViewById(R.id.btn_switch);
        imgPayStatus = (ImageView) findViewById(R.id.img_pay_status);
        viewPlaying = (AVLoadingIndicatorView) findViewById(R.id.load_view_playin);

        // The indicator starts hidden; only startAnim shows it.
        viewPlaying.setVisibility(GONE);

        setVisibility(GONE);

        setClick();
    }

    /**
     * 设置声音参数
     *
     * @param soundURL      声音Url
     * @param soundDuration 声音时长
     */
    public void setSoundResource(String soundURL, int soundDuration) {
        this.mUrl = soundURL;
        this.mSoundDuration = soundDuration;


        stopAnim();

        if (this.getVisibility() != View.VISIBLE) {
            this.setVisibility(View.VISIBLE);
        }

        // With a null view, a paused clip with the same URL is resumed and reported as playing,
        // but no other view's animation is stopped here.
        if (SoundPlayManager.getInstance().isUrlPlaying(soundURL,null)) {
            startAnim();
        } else {
            stopAnim();
        }
    }

    /**
     * 播放音频
     *
     */
    private void playSound() {
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }

        // Position 0 and a null view: playback starts from the beginning, and the manager keeps
        // whichever AudioView it remembered before.
        SoundPlayManager.getInstance().playSound(mUrl, 0, new MediaPlayerListener() {
            @Override
            public void onStartMediaPlayer(MediaPlayer mMediaPlayer, int duration) {

                // Durations under one second return before start, so neither the animation nor
                // onStartPlayAudio fires.
                if (duration < 1) {
                    return;
                }

                mMediaPlayer.start();
                startAnim();

                if (onPlayAudioListener!=null){
                    onPlayAudioListener.onStartPlayAudio();
                }
            }

            @Override
            public void onStopMediaPlayer() {
                // Runs on completion and, because the manager's error handler returns false, after
                // an error too.
                stopAnim();

                if (onPlayAudioListener!=null){
                    onPlayAudioListener.onEndPlayAudio();
                }
            }

            @Override
            public void onSeekComplete() {

            }
        },null);

    }

    public void startAnim() {
        isPlaying = true;

        // Icon and indicator swap places; stopAnim reverses both.
        imgPayStatus.setVisibility(GONE);
        viewPlaying.setVisibility(VISIBLE);

        viewPlaying.startAnimation();
    }

    public void stopAnim() {
        isPlaying = false;

        imgPayStatus.setVisibility(VISIBLE);

        viewPlaying.stopAnimation();
        viewPlaying.setVisibility(GONE);
    }

    /**
     * 加载事件
     */
    private void setClick() {

        btnSwitch.setOnClickListener(v -> {

                if (isPlaying) {
                    SoundPlayManager.getInstance().stop();
                    stopAnim();

                    // A stop by the user does not pass through the player's completion callback,
                    // so the end event is raised here.
                    if (onPlayAudioListener!=null){
                        onPlayAudioListener.onEndPlayAudio();
                    }
                } else {
                    playSound();
                }

        });
    }

    public String getUrl() {
        return mUrl;
    }

    public void release() {
        // Releases the shared player for all views.
        SoundPlayManager.getInstance().release();
    }

    public int getSoundDuration() {
        return mSoundDuration;
    }

    public void setOnPlayAudioListener(OnPlayAudioListener onPlayAudioListener) {
        this.onPlayAudioListener = onPlayAudioListener;
    }

    public interface OnPlayAudioListener {
        void onEndPlayAudio();
        void onStartPlayAudio();
    }
}
