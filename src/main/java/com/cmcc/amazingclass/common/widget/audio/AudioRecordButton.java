/*
 * A tap-to-toggle voice recorder view that records mono AAC to a path from PathUtils and reports
 * the result to an AudioRecordListener. startRecord and stopRecord share the isRecording flag, the
 * recorder, the timer and startTime, and each returns early when the flag already matches, so
 * repeated clicks cannot start two recorders. A Timer thread posts one message a second to
 * dHandler, which shows the elapsed count and calls stopRecord once the count passes MAX_DURATION.
 * stopRecord measures real elapsed time itself and chooses success or too-short from it.
 */
package com.cmcc.amazingclass.common.widget.audio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.PathUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class AudioRecordButton extends LinearLayout {
    public static String RECORD_DIR = PathUtils.getAudioRecordDir();
    private AudioRecordListener audioRecordListener;
    private ImageView imgStart;
    private TextView tvStatusHint;
    private RelativeLayout btnPlay;
    private AVLoadingIndicatorView viewPlaying;
    private TextView tvDuration;

    private Timer timer;
    private TimerTask task;
    private MediaRecorder mMediaRecorder;
    private String filePath;
    private int duration;
    private long startTime;
    private boolean isRecording = false;

    /**
     * Limit in seconds, compared with the tick count in dHandler and shown by showTime;
     * setMaxDuration only accepts positive values.
     */
    private int MAX_DURATION = 120;

    public AudioRecordButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public AudioRecordButton(Context context) {
        this(context, null);
    }

    public AudioRecordButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_audio_record_button, this);

        tvDuration = findViewById(R.id.tv_duration);
        // Field initializers have already run, so this shows the default 120 as 2 minutes.
        showTime();
        btnPlay = findViewById(R.id.btn_play);
        imgStart = findViewById(R.id.img_start);
        viewPlaying = findViewById(R.id.view_playing);
        tvStatusHint = findViewById(R.id.tv_status);

        viewPlaying.hide();

        setOnClickListener(view -> {
            if (isRecording) {
                stopRecord();
            } else {
                startRecord();
            }
        });
    }

    private void startRecord() {
        if (isRecording) {
            return;
        }
        // Set before any setup so the catch block's call to stopRecord passes its guard and cleans
        // up.
        isRecording = true;
        File file = new File(RECORD_DIR);
        if (!file.exists()) {
            file.mkdirs();
        }
        // 创建文件
        filePath = PathUtils.getAudioRecordPath();
        try {
            File parentFile = new File(filePath);
            // Removing an older file at this path keeps the new recording from mixing with it.
            if (parentFile.exists()) {
                parentFile.delete();
            }
            mMediaRecorder = new MediaRecorder();
            // MediaRecorder needs the source before the output format and the format before the
            // encoder, all before prepare, or it throws.
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mMediaRecorder.setOutputFile(parentFile.getAbsolutePath());
            mMediaRecorder.setAudioChannels(1);
            mMediaRecorder.setAudioSamplingRate(44100);
            mMediaRecorder.setAudioEncodingBitRate(36000);
            parentFile.createNewFile();
            mMediaRecorder.prepare();
            duration = 0;
            task = new TimerTask() {
                public void run() {
                    dHandler.sendEmptyMessage(0);
                }
            };
            timer = new Timer();
            // First tick after 500 ms, then one per second: tick k arrives at about 500 + 1000k ms
            // and shows k.
            timer.schedule(task, 500, 1000);
            mMediaRecorder.start();
            startTime = System.currentTimeMillis();
            if (audioRecordListener != null) {
                audioRecordListener.onStartRecord();
            }

            imgStart.setVisibility(GONE);
            viewPlaying.show();
            tvStatusHint.setText("点击完成");
        } catch (Exception e) {
            e.printStackTrace();
            // Resetting the start time makes stopRecord compute 0 seconds, so a failed start
            // reaches onUnderDuration, not success, if a recorder was created.
            startTime = System.currentTimeMillis();
            stopRecord();
            ToastUtils.showShort("录音失败");
        }
    }

    public void reRecordHint() {
        tvStatusHint.setText("点击重录");
    }

    @SuppressLint("HandlerLeak")
    private Handler dHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Ticks already queued when stopRecord ran are dropped here.
            if (!isRecording) {
                return;
            }
            tvDuration.setText(duration + "”");
            duration++;
            // With the default 120, the tick showing 120 raises duration to 121 and stops, about
            // 120.5 s after start.
            if (duration > MAX_DURATION) {
                stopRecord();
            }
        }
    };

    public void stopRecord() {
        if (!isRecording) {
            return;
        }
        isRecording = false;
        if (null != task) {
            task.cancel();
        }
        if (null != timer) {
            timer.cancel();
            timer = null;
        }

        if (mMediaRecorder != null) {
            // An exception from stop is only logged, so release and the UI reset below still run.
            try {
                mMediaRecorder.setOnErrorListener(null);
                mMediaRecorder.setOnInfoListener(null);
                mMediaRecorder.setPreviewDisplay(null);
                mMediaRecorder.stop();
            } catch (Exception e) {
                Log.i("Exception", Log.getStackTraceString(e));
            }
            mMediaRecorder.release();
            mMediaRecorder = null;

            imgStart.setVisibility(VISIBLE);
            viewPlaying.hide();
            reRecordHint();
            showTime();
            // The cast applies to the millisecond difference before dividing: 2500 ms gives 2 and
            // counts as success, 1999 ms gives 1 and goes to onUnderDuration.
            int finalDuration = (int) (System.currentTimeMillis() - startTime) / 1000;
            if (finalDuration > 1) {
                if (null != audioRecordListener) {
                    audioRecordListener.onRecordSuccess(filePath, finalDuration);
                }
            } else {
                if (null != audioRecordListener) {
                    audioRecordListener.onUnderDuration();
                }
            }
        }
    }

    public void setAudioRecordListener(AudioRecordListener audioRecordListener) {
        this.audioRecordListener = audioRecordListener;
    }

    private void showTime() {
        // Whole minutes are shown as minutes, anything else as seconds: 120 gives 2 minutes, 90
        // gives 90 seconds.
        if (MAX_DURATION % 60 > 0) {
            tvDuration.setText("时长不超过" + MAX_DURATION + "秒");
        } else {
            int minute = MAX_DURATION / 60;
            tvDuration.setText("时长不超过" + minute + "分钟");
        }
    }

    public void setMaxDuration(int mMaxDuration) {
        // Zero or negative values are ignored, keeping the previous limit and hint.
        if (mMaxDuration > 0) {
            this.MAX_DURATION = mMaxDuration;
            showTime();
        }
    }
}
