/*
 * Shows one recorded clip as a play/stop row with a duration label, an animation and a delete
 * button, and stays hidden until setSoundResource supplies a URL. Playback goes through the shared
 * SoundPlayManager singleton. This view passes itself along, so the manager can switch off its
 * animation when another clip starts, and on binding it asks the manager whether its URL is
 * already playing. The isPlaying flag follows startAnim and stopAnim, and the click handler reads
 * it to choose between stopping and playing.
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
import android.widget.TextView;

import com.cmcc.amazingclass.R;
import com.wang.avi.AudioPlayingView;

/***
 * 录音播放View
 */
public class AudioView extends LinearLayout {

    /**
     * Animated indicator that runs only while this view counts as playing.
     */
    private AudioPlayingView viewPlaying;

    private LinearLayout btnSwitch;
    private ImageView imgPayStatus, btnDelete;
    private TextView tvDuration;

    /**
     * Mirrors the animation state, not the player itself; only startAnim and stopAnim change it,
     * and the manager calls both from outside.
     */
    private boolean isPlaying = false;

    private String mUrl;
    /**
     * currentPosition is stored as given and handed to the manager on each play.
     */
    private int mSoundDuration, currentPosition;

    /**
     * Optional; notified after the delete button has stopped playback and hidden the view.
     */
    private OnDeleteSecondListener onDeleteSecondListener;

    public AudioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public AudioView(Context context) {
        // Chains through the two-argument constructor, so every constructor ends in initView.
        this(context, null);
    }

    public void setOnDeleteSecondListener(OnDeleteSecondListener onDeleteSecondListener) {
        this.onDeleteSecondListener = onDeleteSecondListener;
    }

    public AudioView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_audio, this);

        btnSwitch = (LinearLayout) findViewById(R.id.btn_switch);
        imgPayStatus = (ImageView) findViewById(R.id.img_pay_status);
        viewPlaying = (AudioPlayingView) findViewById(R.id.view_playing);
        tvDuration = (TextView) findViewById(R.id.tv_duration);
        btnDelete = (ImageView) findViewById(R.id.btn_delete_audio);

        // Starts hidden; setSoundResource is what makes it visible.
        setVisibility(GONE);

        setClick();
    }

    /**
     * 设置声音参数
     *
     * @param soundURL      声音Url
     * @param soundDuration 声音时长
     */
    public void setSoundResource(String soundURL, int soundDuration, int currentPosition) {
        this.mUrl = soundURL;
        this.mSoundDuration = soundDuration;
        this.currentPosition = currentPosition;

        tvDuration.setText(getDurationText(mSoundDuration));
        stopAnim();

        if (this.getVisibility() != View.VISIBLE) {
            this.setVisibility(View.VISIBLE);
        }

        // Passing this lets the manager resume a paused clip with the same URL and stop a
        // different view's animation, so a reused row shows the right state.
        if (SoundPlayManager.getInstance().isUrlPlaying(soundURL,this)) {
            startAnim();
        } else {
            stopAnim();
        }
    }

    /**
     * Formats whole seconds as minutes:seconds with no zero padding, e.g. 75 gives 1:15 and 65
     * gives 1:5, followed by a closing quote mark; negative input yields an empty string.
     */
    public static String getDurationText(int duration) {
        if (duration < 0) {
            return "";
        }
        return (duration / 60) + ":" + (duration % 60) + "”";
    }

    /**
     * 播放音频
     *
     */
    private void playSound() {
        // Nothing to play after a delete or before setSoundResource.
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }

        SoundPlayManager.getInstance().playSound(mUrl, currentPosition, new MediaPlayerListener() {
            @Override
            public void onStartMediaPlayer(MediaPlayer mMediaPlayer, int duration) {

                // duration is in whole seconds, so a clip shorter than one second is prepared but
                // never started and the animation stays off.
                if (duration < 1) {
                    return;
                }

                mMediaPlayer.start();
                startAnim();
            }

            @Override
            public void onStopMediaPlayer() {
                // Also reached after a playback error, because the manager's error handler returns
                // false and MediaPlayer then reports completion.
                stopAnim();
            }

            @Override
            public void onSeekComplete() {

            }
        },this);

    }

    public void startAnim() {
        isPlaying = true;
        viewPlaying.startAnimation();
        imgPayStatus.setImageResource(R.mipmap.ic_audio_playing);
    }

    public void stopAnim() {
        isPlaying = false;
        imgPayStatus.setImageResource(R.mipmap.ic_audio_pause);
        viewPlaying.stopAnimation();
    }

    /**
     * 加载事件
     */
    private void setClick() {

        btnSwitch.setOnClickListener(v -> {

                // Stops the shared player, whichever clip it holds, then resets this view's icon.
                if (isPlaying) {
                    SoundPlayManager.getInstance().stop();
                    stopAnim();
                } else {
                    playSound();
                }

        });

        btnDelete.setOnClickListener(view -> {
            // Stopping comes first so audio does not keep playing from a hidden view; clearing
            // mUrl makes later playSound calls return early.
            SoundPlayManager.getInstance().stop();
            mUrl = null;
            setVisibility(GONE);

            if (onDeleteSecondListener != null) {
                onDeleteSecondListener.onDeleteSecond();
            }
        });
    }

    public String getUrl() {
        return mUrl;
    }

    public void hideCloseBtn() {
        btnDelete.setVisibility(GONE);
    }

    public void release() {
        // Releases the shared player for every view, not just this one.
        SoundPlayManager.getInstance().release();
    }

    public int getSoundDuration() {
        return mSoundDuration;
    }

    public interface OnDeleteSecondListener {
        void onDeleteSecond();
    }
}
