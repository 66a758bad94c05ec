/*
 * Collects a comment in a bottom sheet: text, a star score, an optional voice clip and a switch
 * value, all passed to a CommentScoreResult when sent. Every input change calls isCanSend, which
 * keeps the send button enabled only while text, a clip or a score is present. Recording goes
 * through startSound, which asks for the sound permission first and opens the AudioWindow once it
 * is granted. A finished recording hides the record button until the clip is deleted. score is
 * shared by the rating listener, isCanSend and the send handler.
 */
package com.cmcc.amazingclass.work.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.CommonConstant;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.OnTextChangedListener;
import com.cmcc.amazingclass.common.widget.audio.AudioView;
import com.cmcc.amazingclass.common.widget.audio.AudioWindow;
import com.hedgehog.ratingbar.RatingBar;
import com.velradex.core.ui.dialog.BaseDialog;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class CommentWorkDialog extends BaseDialog {
    private final int RC_PERMS_AUDIO = 108;
    private CommentScoreResult onCommentScoreResult;
    /**
     * 0 means no rating given; a 0 score alone never enables sending.
     */
    private int score = 0;
    private AudioWindow mAudioWindow;

    public void setOnCommentScoreResult(CommentScoreResult onCommentScoreResult) {
        this.onCommentScoreResult = onCommentScoreResult;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        /* 底部弹出*/
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        int widthPixels = ScreenUtils.getScreenWidth();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = widthPixels;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimBotm);//添加动画
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        // Sending starts disabled; only isCanSend turns it on once some input arrives.
        btnSend.setEnabled(false);
        // initEvents registers a listener on this window, so it must exist before initEvents runs.
        mAudioWindow = new AudioWindow(getContext(), rootView);
        //语音
        audioView.setOnDeleteSecondListener(new AudioView.OnDeleteSecondListener() {
            @Override
            public void onDeleteSecond() {
                // Deleting the clip brings the record button back and rechecks whether anything is
                // left to send.
                btnAudio.setVisibility(View.VISIBLE);
                isCanSend();
            }
        });

    }

    @Override
    protected void initEvents(View rootView) {
        super.initEvents(rootView);
        btnClose.setOnClickListener(view -> dismiss());
        etContent.addTextChangedListener(new OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 200: 37 characters give "37/200". The limit
                // itself is not checked here.
                tvContentLenght.setText(s.length() + "/200");
                isCanSend();
            }
        });

        mAudioWindow.setAudioWindowListener(new AudioWindow.AudioWindowListener() {
            @Override
            public void onRecordSuccess(String path, int timer) {
                // Only one clip is kept at a time; the record button stays hidden until the clip
                // is deleted.
                btnAudio.setVisibility(View.GONE);
                audioView.setSoundResource(path, timer, 0);
                isCanSend();
            }

            @Override
            public void onOpemAlbum() {

            }
        });
        btnAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSound();
            }
        });
        ratingbar.setOnRatingChangeListener((v) -> {
            // The cast truncates the rating, so 3.5 stars counts as score 3 and shows the hint for
            // 3. At 0 the previous hint text stays.
            switch (score = (int) v) {
                case 0:
                    break;
                case 1:
                    tvHint.setText("有待提高");
                    break;
                case 2:
                    tvHint.setText("作业及格");
                    break;
                case 3:
                    tvHint.setText("作业良好");
                    break;
                case 4:
                    tvHint.setText("作业优秀");
                    break;
                case 5:
                    tvHint.setText("班级榜样");
                    break;
            }
            isCanSend();
        });
        // Closes before reporting. The last argument is 1 when the switch is on and 0 when it is
        // off.
        btnSend.setOnClickListener(view -> {
            dismiss();
            if (onCommentScoreResult != null) {
                onCommentScoreResult.onCommentResult(etContent.getText().toString(), score,
                        audioView.getUrl(), audioView.getSoundDuration(), dzSwitch.isChecked() ? 1 : 0);
            }
        });
    }

    /**
     * Enables sending when any one of these is present: text, a recorded clip or a score above
     * zero. It also sets the button text colour to match.
     */
    private void isCanSend() {
        if (Helper.isNotEmpty(etContent.getText().toString())
                || Helper.isNotEmpty(audioView.getUrl())
                || score > 0) {
            //可发送
            btnSend.setEnabled(true);
            btnSend.setTextColor(getResources().getColor(R.color.text_color_theme));
        } else {//不可发送
            btnSend.setEnabled(false);
            btnSend.setTextColor(getResources().getColor(R.color.text_color_2));
        }
    }

    /**
     * 开始录制声音
     */
    @AfterPermissionGranted(RC_PERMS_AUDIO)
    public void startSound() {
        // Without the sound permission, asks for it under RC_PERMS_AUDIO; EasyPermissions then
        // calls this method again on grant through the annotation.
        if (!EasyPermissions.hasPermissions(getContext(), CommonConstant.permission.SOUND_PERMS)) {
            EasyPermissions.requestPermissions(this, getString(R.string.hint_permission_sound), RC_PERMS_AUDIO,
                    CommonConstant.permission.SOUND_PERMS);
        } else {
            // Passes whether a clip is already attached.
            mAudioWindow.showAudioWindow(Helper.isNotEmpty(audioView.getUrl()));
        }
    }

    @Override
    protected int obtainCreateViewID() {
        return R.layout.dialog_work_comment;
    }

    @BindView(R.id.btn_close)
    ImageButton btnClose;
    @BindView(R.id.btn_send)
    TextView btnSend;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_content_lenght)
    TextView tvContentLenght;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.audio_view)
    AudioView audioView;
    @BindView(R.id.btn_audio)
    ImageView btnAudio;
    @BindView(R.id.dz_switch)
    Switch dzSwitch;


    public interface CommentScoreResult {
        /**
         * canAuto is 1 or 0 from the switch, and audioUrl and duration come from the AudioView.
         * score is 0 when unrated.
         */
        void onCommentResult(String content, int score, String audioUrl, int duration, int canAuto);
    }
}
