/*
 * A tap-to-toggle voice recorder view that records mono AAC to a path from PathUtils and reports
 * progress and results to an AudioRecordListener2 instead of updating text of its own. startRecord
 * and stopRecord share the isRecording flag, the recorder, the timer and startTime, and each
 * returns early when the flag already matches. A Timer thread posts one message a second to
 * dHandler, which passes the tick count to onRecording and calls stopRecord once the count passes
 * MAX_DURATION. stopRecord measures real elapsed time, reports success or too-short from it, then
 * calls onEndRecord.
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

import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.PathUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class AudioRecordButton2 extends LinearLayout {
    /**
     * Compared with the tick count in dHandler: the tick numbered 600 raises the count to 601 and
     * stops recording, about 600.5 s after start.
     */
    public static final int MAX_DURATION = 10 * 60;  // 秒
    public static String RECORD_DIR = PathUtils.getAudioRecordDir();
    private AudioRecordListener2 audioRecordListener2;
    private ImageView imgStart;
    private RelativeLayout btnPlay;
    private AVLoadingIndicatorView viewPlaying;

    private Timer timer;
    private TimerTask task;
    private MediaRecorder mMediaRecorder;
    private String filePath;
    private int duration;
    private long startTime;
    private boolean isRecording = false;


    public AudioRecordButton2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public AudioRecordButton2(Context context) {
        this(context, null);
    }

    public AudioRecordButton2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_audio_record_button2, this);

        btnPlay = findViewById(R.id.btn_play);
        imgStart = findViewById(R.id.img_start);
        viewPlaying = findViewById(R.id.view_playing);

        viewPlaying.hide();

        setOnClickListener(view -> {
            if (isRecording) {
                stopRecord();
            } else {
                startRecord();
            }
        });
    }

    /**
     * Public, so callers can start recording without a click; a call while already recording is
     * ignored.
     */
    public void startRecord() {
        if (isRecording) {
            return;
        }
        // Set before setup so the catch block's call to stopRecord passes its guard and cleans up.
        isRecording = true;
        File file = new File(RECORD_DIR);
        if (!file.exists()) {
            file.mkdirs();
        }
        // 创建文件
        filePath = PathUtils.getAudioRecordPath2();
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
            // First tick after 500 ms, then one per second, so onRecording receives 0, 1, 2 at
            // about 0.5 s, 1.5 s, 2.5 s.
            timer.schedule(task, 500, 1000);
            mMediaRecorder.start();
            startTime = System.currentTimeMillis();
            if (audioRecordListener2 != null) {
                audioRecordListener2.onStartRecord();
            }
            imgStart.setVisibility(GONE);
            viewPlaying.show();
        } catch (Exception e) {
            e.printStackTrace();
            // Resetting the start time makes stopRecord compute 0 seconds, so a failed start
            // reaches onUnderDuration and onEndRecord if a recorder was created.
            startTime = System.currentTimeMillis();
            stopRecord();
            ToastUtils.showShort("录音失败");
        }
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
            if (audioRecordListener2 != null) {
                // The count is reported before it is incremented, so the first call gets 0.
                audioRecordListener2.onRecording(duration);
            }
            duration++;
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
            try {
                mMediaRecorder.setOnErrorListener(null);
                mMediaRecorder.setOnInfoListener(null);
                mMediaRecorder.setPreviewDisplay(null);
                // An exception from stop is only logged, so release and the callbacks below still
                // run.
                mMediaRecorder.stop();
            } catch (Exception e) {
                Log.i("Exception", Log.getStackTraceString(e));
            }
            mMediaRecorder.release();
            mMediaRecorder = null;

            imgStart.setVisibility(VISIBLE);
            viewPlaying.hide();
            // The cast applies to the millisecond difference before dividing: 2500 ms gives 2 and
            // counts as success, 1999 ms gives 1 and goes to onUnderDuration.
            int finalDuration = (int) (System.currentTimeMillis() - startTime) / 1000;
            if (finalDuration > 1) {
                if (null != audioRecordListener2) {
                    audioRecordListener2.onRecordSuccess(filePath, finalDuration);
                }
            } else {
                if (null != audioRecordListener2) {
                    audioRecordListener2.onUnderDuration();
                }
            }

            // Called after either outcome, but only when a recorder existed; a start that failed
            // before creating one reports nothing here.
            if (audioRecordListener2 != null) {
                audioRecordListener2.onEndRecord();
            }
        }
    }

    public void setAudioRecordListener2(AudioRecordListener2 audioRecordListener2) {
        this.audioRecordListener2 = audioRecordListener2;
    }

    /**
     * For each stop that had a recorder, exactly one of onRecordSuccess or onUnderDuration is
     * called, followed by onEndRecord.
     */
    public interface AudioRecordListener2 {
        void onStartRecord();

        void onEndRecord();

        void onUnderDuration();

        /**
         * 录音成功
         *
         * @param filePath 文件路径
         * @param duration 时长(单位秒)
         */
        void onRecordSuccess(String filePath, int duration);

        /**
         * 录音中
         *
         * @param duration 时长(单位秒)
         */
        void onRecording(int duration);
    }

}
