/*
 * Screen where a parent writes a check-in entry made of text, up to nine photos and one audio
 * clip, then submits it. When it is started with the update flag, it edits an existing entry
 * instead. Input flows from the text box, the photo adapter and the audio view into the presenter,
 * which reads it back through the IParentReleaseDaka getters. After submit, releaseSuccess either
 * closes the screen in update mode or asks the presenter for a success image, which finishAty
 * hands to the share screen. The photo and audio buttons first check their limits, then runtime
 * permissions, before opening the picker or the recorder.
 */
package com.cmcc.amazingclass.parent.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.CommonConstant;
import com.cmcc.amazingclass.common.push.bean.PhoneStateEvent;
import com.cmcc.amazingclass.common.ui.dialog.AgilityDialog;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.MatisseUtils;
import com.cmcc.amazingclass.common.utils.StringUtils;
import com.cmcc.amazingclass.common.widget.OnTextChangedListener;
import com.cmcc.amazingclass.common.widget.audio.AudioView;
import com.cmcc.amazingclass.common.widget.audio.AudioWindow;
import com.cmcc.amazingclass.common.widget.audio.SoundPlayManager;
import com.cmcc.amazingclass.common.widget.decoration.GridItemDecoration;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.parent.bean.ParentReleaseDakaSuccessBean;
import com.cmcc.amazingclass.parent.presenter.ParentReleaseDakaPresenter;
import com.cmcc.amazingclass.parent.presenter.view.IParentReleaseDaka;
import com.cmcc.amazingclass.work.bean.ConfirmBean;
import com.cmcc.amazingclass.work.ui.adapter.AddWorkPhotoAdapter;
import com.cmcc.amazingclass.work.ui.dialog.ConfirmDialog;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.zhihu.matisse.Matisse;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 发布打卡
 */
public class ParentReleaseDakaActivity extends BaseMvpActivity<ParentReleaseDakaPresenter> implements IParentReleaseDaka {


    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.et_content_text)
    EditText etContentText;
    @BindView(R.id.btn_audio)
    ImageButton btnAudio;
    @BindView(R.id.btn_photo)
    ImageButton btnPhoto;
    @BindView(R.id.tv_content_length)
    TextView tvContentLength;
    @BindView(R.id.audio_view)
    AudioView audioView;
    @BindView(R.id.rv_photos)
    RecyclerView rvPhotos;


    /**
     * Holds the picked photo paths; its data list is what getPhotos hands to the presenter and
     * what the nine-photo limit counts.
     */
    private AddWorkPhotoAdapter mPhotoAdapter;
    private AudioWindow mAudioWindow;

    private final int RC_ALBUM_SELECTOR = 13;
    private final int RC_ALBUM_PERMISSION = 109;
    public final int RC_PERMS_AUDIO = 108;
    /**
     * Read once from the intent in initViews; it decides the title text and whether releaseSuccess
     * just closes the screen.
     */
    private boolean isUpdate;

    @Override
    public ParentReleaseDakaPresenter getPresenter() {
        return new ParentReleaseDakaPresenter();
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_parent_release_daka;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // A missing extra defaults to false, so a plain start is a new check-in.
        isUpdate = getIntent().getBooleanExtra("is_update", false);
        statusBarShadow.titleToolBar.inflateMenu(R.menu.submit);
        if (isUpdate) {
            statusBarShadow.titleToolText.setText("更新打卡");
        }
        mAudioWindow = new AudioWindow(this, 600);

        mPhotoAdapter = new AddWorkPhotoAdapter();
        rvPhotos.setAdapter(mPhotoAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPhotos.setLayoutManager(layoutManager);
        rvPhotos.setNestedScrollingEnabled(false);
        GridItemDecoration.Builder builder = new GridItemDecoration.Builder(this);
        builder.color(R.color.white).size(15);
        rvPhotos.addItemDecoration(builder.build());

    }


    @Override
    protected void initEvent() {
        super.initEvent();
        // Routes the toolbar back arrow through onBackPressed so it gets the same unsaved-content
        // prompt as the hardware back key.
        statusBarShadow.titleToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        btnPhoto.setOnClickListener(view -> startAddPhoto());
        btnAudio.setOnClickListener(view -> startSound());
        // The recorder popup can jump to the album. On a finished recording it fills the audio
        // view, which makes getVoice non-empty and blocks a second recording.
        mAudioWindow.setAudioWindowListener(new AudioWindow.AudioWindowListener() {
            @Override
            public void onOpemAlbum() {
                startAddPhoto();
            }

            @Override
            public void onRecordSuccess(String url, int seconds) {
                audioView.setSoundResource(url, seconds, 0);
            }
        });
        // Any item of the submit menu triggers the release; the presenter pulls the content
        // through the getters below.
        statusBarShadow.titleToolBar.setOnMenuItemClickListener(item -> {
            mPresenter.releaseDaka();
            return true;
        });
        etContentText.addTextChangedListener(new OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Shows the live character count against 500; for example, 12 typed characters
                // give "12/500".
                tvContentLength.setText(charSequence.length() + "/500");
            }
        });
    }

    /**
     * Opts in to event subscription, which phoneState depends on.
     */
    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
    }


    /**
     * Remaining slots are 9 minus the photos already added: with 4 added the picker allows 5, and
     * with 9 a toast explains the limit and nothing opens. Without album permission it only
     * requests access; the annotation makes EasyPermissions call this method again after the
     * grant.
     */
    @AfterPermissionGranted(RC_ALBUM_PERMISSION)
    public void startAddPhoto() {
        int maxSelectNumber = 9 - mPhotoAdapter.getData().size();
        if (maxSelectNumber == 0) {
            ToastUtils.showShort("最多选择9张图片");
            return;
        }
        if (!EasyPermissions.hasPermissions(this, CommonConstant.permission.ALBUM_PERMS)) {
            EasyPermissions.requestPermissions(this, getString(R.string.hint_permission_album),
                    RC_ALBUM_PERMISSION, CommonConstant.permission.ALBUM_PERMS);
        } else {
            MatisseUtils.from(this)
                    .maxSelectable(maxSelectNumber)
                    .forResult(RC_ALBUM_SELECTOR);
        }
    }

    /**
     * Only one clip is allowed, so an existing audio URL shows an info dialog and stops here.
     * Otherwise permission is requested first, and once it is granted the annotation reruns this
     * method to open the recorder popup.
     */
    @AfterPermissionGranted(RC_PERMS_AUDIO)
    public void startSound() {
        if (!TextUtils.isEmpty(getVoice())) {
            ConfirmDialog.newInstance(new ConfirmBean("", "最多可添加1条音频，你可以删除已有录音后重新录制", "", "知道了"))
                    .show(getSupportFragmentManager(), ConfirmDialog.class.getName());
            return;
        }
        if (!EasyPermissions.hasPermissions(this, CommonConstant.permission.SOUND_PERMS)) {
            EasyPermissions.requestPermissions(this, getString(R.string.hint_permission_sound),
                    RC_PERMS_AUDIO, CommonConstant.permission.SOUND_PERMS);
        } else {
            mAudioWindow.showAudioWindow(Helper.isNotEmpty(audioView.getUrl()));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker that returns no intent adds nothing.
        if (Helper.isEmpty(data)) return;
        if (requestCode == RC_ALBUM_SELECTOR && resultCode == RESULT_OK) {
            // Null entries are removed from the picked paths before they are appended.
            List<String> list = StringUtils.getListRemoveNull(Matisse.obtainPathResult(data));
            mPhotoAdapter.addData(list);
            // The add-photo tile is attached as a header only on the first successful pick, so it
            // is never added twice. Tapping it reopens the picker with the reduced limit.
            if (mPhotoAdapter.getHeaderLayoutCount() <= 0) {
                View headerView = LayoutInflater.from(this).inflate(R.layout.footer_work_add_photo, rvPhotos, false);
                headerView.setOnClickListener(view -> startAddPhoto());
                mPhotoAdapter.setHeaderView(headerView, 0, LinearLayout.HORIZONTAL);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the foreground stops playback and closes the recorder popup.
        SoundPlayManager.getInstance().stop();
        if (mAudioWindow != null) mAudioWindow.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void phoneState(PhoneStateEvent event) {
        SoundPlayManager.getInstance().stop();
        if (mAudioWindow != null) mAudioWindow.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared sound player singleton, which the other screens here also reach
        // through getInstance.
        SoundPlayManager.getInstance().release();
        KeyboardUtils.unregisterSoftInputChangedListener(this);
    }


    @Override
    public int getStuId() {
        // Reads the extras written by startAct; each int defaults to 0 when absent.
        return getIntent().getIntExtra("key_class_student_id", 0);
    }

    @Override
    public int getPunchTaskId() {
        return getIntent().getIntExtra("punch_Task_Id", 0);
    }

    @Override
    public List<String> getPhotos() {
        // Returns the adapter's getData result, so it reflects every photo added so far.
        return mPhotoAdapter.getData();
    }

    @Override
    public String getContent() {
        return etContentText.getText().toString();
    }

    @Override
    public String getVoice() {
        // Empty until a recording succeeds; startSound and onBackPressed both test it.
        return audioView.getUrl();
    }

    @Override
    public int getVoiceSecond() {
        return audioView.getSoundDuration();
    }

    @Override
    public void releaseSuccess(int punchId) {
        if (isUpdate) {
            finish();
            return;
        }
        mPresenter.getDakaSuccessImage(punchId);
    }

    @Override
    public void finishAty(ParentReleaseDakaSuccessBean bean) {
        // Closes this screen and opens the share screen with the image URL from the success bean.
        finish();
        ParentDakaSuccessShareActivity.startAty(bean.imageUrl);
    }

    @Override
    public void onBackPressed() {
        // Exits directly only when text, photos and audio are all empty; any content at all leads
        // to the discard prompt.
        if (TextUtils.isEmpty(etContentText.getText().toString())
                && Helper.isEmpty(getPhotos())
                && Helper.isEmpty(getVoice())) {
            super.onBackPressed();
            return;
        }
        showSaveDialog();
    }

    /**
     * Confirming finishes the activity and drops the edits.
     */
    private void showSaveDialog() {
        new AgilityDialog.Buidler()
                .setTitle("提示")
                .setContent("已编辑的内容不会保存，\n确定退出吗？")
                .setConfirmListener(view -> finish())
                .build()
                .show(getSupportFragmentManager(), AgilityDialog.class.getName());
    }

    /**
     * Starts the screen through ActivityUtils with the student id, task id and update flag under
     * the keys the getters and initViews read.
     */
    public static void startAct(int stuId, int punchId, Boolean isUpdate) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_class_student_id", stuId);
        bundle.putInt("punch_Task_Id", punchId);
        bundle.putBoolean("is_update", isUpdate);
        ActivityUtils.startActivity(bundle, ParentReleaseDakaActivity.class);
    }
}
