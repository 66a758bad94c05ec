/*
 * Pops up a bottom sheet holding an AudioRecordButton and a photo button, and hands the outcome to
 * an AudioWindowListener. A successful recording passes its path and duration to the listener and
 * closes the sheet. The photo button closes the sheet and asks the listener to open the album. Any
 * dismissal, whatever its cause, asks the record button to stop recording through the dismiss
 * listener. Each showAudioWindow call builds a fresh popup and replaces the stored one.
 */
package com.cmcc.amazingclass.common.widget.audio;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.umeng.UMengUtils;

public class AudioWindow {

    private Context context;

    private PopupWindow popupWindow;
    private AudioWindowListener audioWindowListener;
    /**
     * Optional anchor; when it is null the popup is anchored to its own inflated view.
     */
    private View showView;

    /**
     * Zero unless set by the third constructor; only positive values reach the record button.
     */
    private int maxDuration;

    public AudioWindow(Context context) {
        this.context = context;
    }

    public AudioWindow(Context context, View showView) {
        this.context = context;
        this.showView = showView;
    }

    public AudioWindow(Context context, int maxDuration) {
        this.context = context;
        this.maxDuration = maxDuration;
    }

    public void setAudioWindowListener(AudioWindowListener audioWindowListener) {
        this.audioWindowListener = audioWindowListener;
    }

    /**
     * reRecord switches the record button to its re-record hint.
     */
    public void showAudioWindow(boolean reRecord) {

        View mView = LayoutInflater.from(context).inflate(R.layout.layout_audio_window, null);

        RelativeLayout container = (RelativeLayout) mView.findViewById(R.id.rl_layout);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) container.getLayoutParams();
        // Container height is 80% of the screen width, e.g. a 1080 px wide screen gives 864 px.
        layoutParams.height = (int) (ScreenUtils.getScreenWidth() * 0.8);
        container.setLayoutParams(layoutParams);

        ImageView btnAudio = (ImageView) mView.findViewById(R.id.btn_audio);
        btnAudio.setImageResource(R.mipmap.ic_audio_2);

        ImageView btnPhoto = (ImageView) mView.findViewById(R.id.btn_photo);

        final AudioRecordButton btnRecord = (AudioRecordButton) mView.findViewById(R.id.audio_record_button);
        if (reRecord) {
            btnRecord.reRecordHint();
        }

        if (maxDuration>0){
            btnRecord.setMaxDuration(maxDuration);
        }

        btnRecord.setAudioRecordListener(new AudioRecordListener() {
            @Override
            public void onStartRecord() {
                UMengUtils.onEvent("click_recording_1");
            }

            @Override
            public void onUnderDuration() {
                ToastUtils.showShort("录制时间太短");
            }

            @Override
            public void onRecordSuccess(String path, int duration) {

                // The sheet stays open after a recording when no listener is set.
                if (audioWindowListener != null) {
                    audioWindowListener.onRecordSuccess(path, duration);
                    dismiss();
                }
            }
        });

        popupWindow = new PopupWindow(mView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        popupWindow.setTouchable(true);
        // Taps outside close the popup; returning false leaves the event to normal handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                }

                return false;
            }
        });
        // Runs on every dismissal path, so each closing of the sheet asks the record button to
        // stop recording.
        popupWindow.setOnDismissListener(() -> btnRecord.stopRecord());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Fully transparent background, so only the inflated layout is visible.
        ColorDrawable dw = new ColorDrawable(0x00);
        popupWindow.setBackgroundDrawable(dw);

        popupWindow.setAnimationStyle(R.style.DialogAnimBotm);

        if (showView != null) {
            popupWindow.showAtLocation(showView, Gravity.BOTTOM, 0, 0);
        } else {
            popupWindow.showAtLocation(mView, Gravity.BOTTOM, 0, 0);
        }
        btnPhoto.setOnClickListener(v -> {
            // Calls popupWindow.dismiss directly, so the field keeps the dismissed popup until
            // dismiss() or the next show.
            popupWindow.dismiss();

            if (audioWindowListener != null) {
                audioWindowListener.onOpemAlbum();
            }
        });

    }

    /**
     * The null check turns repeat calls into no-ops; clearing the field drops the popup reference.
     */
    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public interface AudioWindowListener {

        void onRecordSuccess(String path, int duration);

        void onOpemAlbum();
    }
}
