/*
 * Bottom-sheet dialog that lets the user record, replay, redo and confirm one audio clip. It moves
 * between three states kept in mStatus, driven by callbacks. AudioRecordButton2's start and tick
 * events switch it to recording and update the time. A successful stop switches it to stopped,
 * with AudioView2 showing the clip. AudioView2 playback switches it to playing and back again. The
 * finished clip's path and length are kept in fields and handed to OnAudioRecordListener when the
 * confirm button is pressed.
 */
package com.cmcc.amazingclass.common.widget.audio;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.cmcc.amazingclass.R;
import com.velradex.core.ui.dialog.BaseDialog;

public class AudioRecordDialog extends BaseDialog {
    /**
     * Distinct values for mStatus; mStatus starts at 0, which matches none of them, so the first
     * setStopStatus call is not skipped.
     */
    public static final int STATUS_STOP = 1;
    public static final int STATUS_RECORDING = 2;
    public static final int STATUS_PLAYING = 4;

    /**
     * Last completed clip, set only by recordComplete and passed on by the confirm button.
     */
    private String mAudioRecordPath = "";
    private int mAudioRecordduration = 0;
    private int mStatus;
    private OnAudioRecordListener onAudioRecordListener;
    @BindView(R.id.tv_top_hint)
    TextView tvTopHint;
    @BindView(R.id.audio_record_button)
    AudioRecordButton2 audioRecordButton;
    @BindView(R.id.play_audio_view)
    AudioView2 playAudioView;
    @BindView(R.id.tv_bottom_hint)
    TextView tvBottomHint;
    @BindView(R.id.btn_rerecording)
    TextView btnRerecording;
    @BindView(R.id.btn_complete_record)
    TextView btnCompleteRecord;
    @BindView(R.id.layout_handler)
    LinearLayout layoutHandler;

    @Override
    protected void setupDialog(Dialog dialog) {
        // A transparent background, full screen width and bottom gravity place the dialog as a
        // sheet along the bottom edge.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        int width = ScreenUtils.getScreenWidth();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = width;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimBotm);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected int obtainCreateViewID() {
        return R.layout.dialog_audio_record;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);

        setStopStatus();
    }

    @Override
    protected void initEvents(View view) {
        super.initEvents(view);

        audioRecordButton.setAudioRecordListener2(new AudioRecordButton2.AudioRecordListener2() {
            @Override
            public void onStartRecord() {
                startRecordStatus();
            }

            @Override
            public void onEndRecord() {

            }

            @Override
            public void onUnderDuration() {
                // A too-short take returns to the idle layout without storing the clip.
                setStopStatus();
            }

            @Override
            public void onRecordSuccess(String filePath, int duration) {
                recordComplete(filePath, duration);
            }

            @Override
            public void onRecording(int duration) {
                setDurationHint(duration);
            }
        });
        btnRerecording.setOnClickListener(view1 -> reStartRecord());
        playAudioView.setOnPlayAudioListener(new AudioView2.OnPlayAudioListener() {
            @Override
            public void onStartPlayAudio() {
                startPlaying();
            }

            @Override
            public void onEndPlayAudio() {
                // Playback end goes back to the completed layout; this works because startPlaying
                // set mStatus to playing, so the stopped-state guard in recordComplete does not
                // return.
                recordComplete(playAudioView.getUrl(), playAudioView.getSoundDuration());
            }
        });
        // Dismisses before reporting, and does nothing at all when no listener is set.
        btnCompleteRecord.setOnClickListener(view1 -> {
            if (null != onAudioRecordListener) {
                dismiss();
                onAudioRecordListener.onAudioRecord(mAudioRecordPath, mAudioRecordduration);
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    private void setStopStatus() {
        // Each state setter returns when the dialog is already in its state, so repeated callbacks
        // do not redo the layout.
        if (mStatus == STATUS_STOP) {
            return;
        }
        mStatus = STATUS_STOP;
        tvTopHint.setTextColor(getResources().getColor(R.color.text_color_3));
        // 600 / 60 gives a 10-minute limit hint.
        tvTopHint.setText("时长不超过" + (AudioRecordButton2.MAX_DURATION / 60) + "分钟");
        audioRecordButton.setVisibility(View.VISIBLE);
        playAudioView.setVisibility(View.GONE);
        layoutHandler.setVisibility(View.GONE);
        tvBottomHint.setVisibility(View.VISIBLE);
        tvBottomHint.setText("点击开始");
    }

    private void startRecordStatus() {
        if (mStatus == STATUS_RECORDING) {
            return;
        }
        mStatus = STATUS_RECORDING;
        tvTopHint.setTextColor(getResources().getColor(R.color.text_color_theme));
        setDurationHint(0);
        audioRecordButton.setVisibility(View.VISIBLE);
        playAudioView.setVisibility(View.GONE);
        layoutHandler.setVisibility(View.GONE);

        tvBottomHint.setVisibility(View.VISIBLE);
        tvBottomHint.setText("点击结束");
    }

    /**
     * Splits seconds into minutes and seconds; for example, 75 gives 1 and 15 and shows 1:15”.
     */
    private void setDurationHint(int duration) {
        // unbind in the binding class sets this field to null, so ticks that arrive after the
        // bindings are cleared are dropped.
        if (tvTopHint == null) {
            return;
        }
        int second = duration % 60;
        int minute = duration / 60;

        tvTopHint.setText(minute + ":" + second + "”");
    }


    private void recordComplete(String audioPath, int duration) {
        // Returns when the dialog is already stopped, so only a change from recording or playing
        // shows the player and stores the clip.
        if (mStatus == STATUS_STOP) {
            return;
        }
        mStatus = STATUS_STOP;
        setDurationHint(duration);
        playAudioView.setSoundResource(audioPath, duration);
        audioRecordButton.setVisibility(View.GONE);
        playAudioView.setVisibility(View.VISIBLE);
        tvBottomHint.setVisibility(View.GONE);
        layoutHandler.setVisibility(View.VISIBLE);
        mAudioRecordPath = audioPath;
        mAudioRecordduration = duration;
    }

    private void reStartRecord() {
        // Stops playback of the previous clip and switches the layout before startRecord; the
        // onStartRecord callback that follows then hits the recording guard and returns.
        SoundPlayManager.getInstance().release();
        startRecordStatus();
        audioRecordButton.startRecord();
    }

    private void startPlaying() {
        // Playing a clip while a recording runs ends that recording first; when nothing is
        // recording, this call returns at once.
        audioRecordButton.stopRecord();
        if (mStatus == STATUS_PLAYING) {
            return;
        }
        mStatus = STATUS_PLAYING;
        tvTopHint.setText("录音播放中...");
    }

    @Override
    public void onDestroyView() {
        // Releases shared playback, the play animation and any running recording before calling
        // super.
        SoundPlayManager.getInstance().release();
        playAudioView.stopAnim();
        audioRecordButton.stopRecord();
        super.onDestroyView();
    }

    public void setOnAudioRecordListener(OnAudioRecordListener onAudioRecordListener) {
        this.onAudioRecordListener = onAudioRecordListener;
    }

    public interface OnAudioRecordListener {

        /**
         * 操作完成，返回录音路径和录音时长
         *
         * @param audioPath 录音路径
         * @param duration  时长（单位秒）
         */
        void onAudioRecord(String audioPath, int duration);
    }
}
