/*
 * Lets a parent edit an already submitted homework answer: text, up to nine photos and up to five
 * voice recordings. The launch bundle carries the work data and, optionally, the existing
 * submission; if the submission is absent, initData asks the presenter to load it, and the
 * presenter's result arrives back through showSubmitData. Photos come from the album picker via
 * onActivityResult, recordings from AudioRecordDialog, and both pickers first request runtime
 * permissions through EasyPermissions. The toolbar menu hands the current text, photo list and
 * voice list to the presenter, which closes the screen through finishAty.
 */
package com.cmcc.amazingclass.parent.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.CommonConstant;
import com.cmcc.amazingclass.common.bean.PhotoBean;
import com.cmcc.amazingclass.common.push.bean.PhoneStateEvent;
import com.cmcc.amazingclass.common.ui.dialog.AgilityDialog;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.MatisseUtils;
import com.cmcc.amazingclass.common.utils.StringUtils;
import com.cmcc.amazingclass.common.widget.OnTextChangedListener;
import com.cmcc.amazingclass.common.widget.audio.AudioRecordDialog;
import com.cmcc.amazingclass.common.widget.audio.SoundPlayManager;
import com.cmcc.amazingclass.common.widget.decoration.GridItemDecoration;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.parent.bean.ParentDataBean;
import com.cmcc.amazingclass.parent.bean.SubmitDetailBean;
import com.cmcc.amazingclass.parent.bean.VoiceSecondBean;
import com.cmcc.amazingclass.parent.presenter.EditWorkSubmitPresenter;
import com.cmcc.amazingclass.parent.presenter.view.IEditWorkSubmit;
import com.cmcc.amazingclass.parent.ui.adapter.SecondListAdapter;
import com.cmcc.amazingclass.work.ui.adapter.AddWorkPhotoAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.zhihu.matisse.Matisse;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class EditWorkSubmitActivity extends BaseMvpActivity<EditWorkSubmitPresenter> implements IEditWorkSubmit {
    /**
     * Request code matched in onActivityResult to recognise the album picker's result.
     */
    private static final int RC_ALBUM_SELECTOR = 13;
    private static final int RC_ALBUM_PERMISSION = 109;
    public static final int RC_PERMS_AUDIO = 108;


    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;

    @BindView(R.id.et_content_text)
    EditText etContentText;

    @BindView(R.id.btn_add_photo)
    ImageView btnAddPhoto;

    @BindView(R.id.tv_content_length)
    TextView tvContentLength;

    @BindView(R.id.rv_photos)
    RecyclerView rvPhotos;
    private AddWorkPhotoAdapter mPhotoAdapter;

    @BindView(R.id.rv_second_list)
    RecyclerView rvSecondList;
    private SecondListAdapter mSecondListAdapter;

    @BindView(R.id.btn_audio)
    ImageButton btnAudio;
    private AudioRecordDialog audioRecordDialog;

    /**
     * Work item this submission belongs to; passed unchanged to the presenter both for loading and
     * for saving.
     */
    private ParentDataBean mWorkData;
    /**
     * Existing submission from the launch bundle; may be null, in which case initData fetches it
     * instead.
     */
    private SubmitDetailBean mSubmitDetailBean;

    @Override
    public EditWorkSubmitPresenter getPresenter() {
        return new EditWorkSubmitPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The navigation arrow and the back key both go through showSaveDialog, so leaving always
        // needs confirmation.
        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> showSaveDialog());
        statusBarShadow.titleToolBar.inflateMenu(R.menu.submit);
        // Keeps the screen awake while the parent types or records.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Intent intent = getIntent();
        // Requires the extras bundle that startAty builds; the keys here must match the ones
        // written there.
        mSubmitDetailBean = (SubmitDetailBean) intent.getExtras().getSerializable("key_submit_detail_bean");
        mWorkData = (ParentDataBean) intent.getExtras().getSerializable("key_parent_data");
        mPhotoAdapter = new AddWorkPhotoAdapter();
        rvPhotos.setAdapter(mPhotoAdapter);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPhotos.setLayoutManager(mLinearLayoutManager);
        rvPhotos.setNestedScrollingEnabled(false);

        // White 15-unit gaps between the horizontally scrolling photo thumbnails.
        GridItemDecoration.Builder builder = new GridItemDecoration.Builder(this);
        builder.color(R.color.white).size(15);
        GridItemDecoration decoration = builder.build();
        rvPhotos.addItemDecoration(decoration);

        // The add-photo header is attached only once at least one photo is listed; until then
        // btnAddPhoto is the entry point.
        if (mPhotoAdapter.getData().size() > 0) addPhotoHead();

        mSecondListAdapter = new SecondListAdapter();
        rvSecondList.setAdapter(mSecondListAdapter);
        rvSecondList.setLayoutManager(new LinearLayoutManager(this));

        // When the submission was passed in, it is shown right away and initData skips the network
        // load.
        if (Helper.isNotEmpty(mSubmitDetailBean)) showSubmitData(mSubmitDetailBean);
    }

    @Override
    protected void initData() {
        super.initData();
        if (Helper.isEmpty(mSubmitDetailBean)) mPresenter.submitDetail(mWorkData);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        etContentText.addTextChangedListener(new OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current character count after every edit, including the text set by
                // showSubmitData.
                tvContentLength.setText(String.valueOf(s.length()));
            }
        });
        btnAddPhoto.setOnClickListener(v -> startAddPhoto());

        // Any item of the toolbar menu submits; the presenter gets live references to both
        // adapters' data lists.
        statusBarShadow.titleToolBar.setOnMenuItemClickListener(item -> {
            mPresenter.startEdit(mWorkData, etContentText.getText().toString(), mPhotoAdapter.getData(), mSecondListAdapter.getData());
            return true;
        });
        btnAudio.setOnClickListener(v -> addAudioRecord());
    }

    @AfterPermissionGranted(RC_PERMS_AUDIO)
    private void addAudioRecord() {
        // Caps recordings at five; at that count only a notice dialog appears and no recorder
        // opens.
        if (mSecondListAdapter.getData().size() >= 5) {
            new AgilityDialog.Buidler().setTitle("提示").setContent("最多可录制五条音频，您可删除已 有录音重新录制").hintCancelBtn().setConfirmText("知道啦").build().show(getSupportFragmentManager(), AgilityDialog.class.getName());
        } else {
            if (!EasyPermissions.hasPermissions(this, CommonConstant.permission.SOUND_PERMS)) {
                EasyPermissions.requestPermissions(this, getString(R.string.hint_permission_sound), RC_PERMS_AUDIO, CommonConstant.permission.SOUND_PERMS);
            } else {
                // The dialog is kept in a field so onStop and phoneState can dismiss it; each
                // finished recording is appended to the voice list as a path plus its length in
                // seconds.
                audioRecordDialog = new AudioRecordDialog();
                audioRecordDialog.setOnAudioRecordListener((filePath, secondTime) -> {
                    VoiceSecondBean bean = new VoiceSecondBean();
                    bean.setVoice(filePath);
                    bean.setVoiceSecond(secondTime);
                    mSecondListAdapter.addData(bean);
                });
                audioRecordDialog.show(getSupportFragmentManager(), AudioRecordDialog.class.getName());
            }
        }
    }

    @AfterPermissionGranted(RC_ALBUM_PERMISSION)
    public void startAddPhoto() {
        // Remaining picker slots out of nine, e.g. 4 photos already listed gives maxCount 5; at 9
        // only a toast is shown.
        int maxCount = 9 - mPhotoAdapter.getData().size();
        if (maxCount == 0) {
            ToastUtils.showShort("最多选择9张图片");
        } else if (!EasyPermissions.hasPermissions(this, CommonConstant.permission.ALBUM_PERMS)) {
            EasyPermissions.requestPermissions(this, getString(R.string.hint_permission_album), RC_ALBUM_PERMISSION, CommonConstant.permission.ALBUM_PERMS);
        } else {
            MatisseUtils.from(this).maxSelectable(maxCount).forResult(RC_ALBUM_SELECTOR);// 打开相册
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_ALBUM_SELECTOR && resultCode == RESULT_OK && data != null) {
            // Null paths are dropped before the selection is appended after the photos already
            // listed.
            List<String> selectedPhotosList = StringUtils.getListRemoveNull(Matisse.obtainPathResult(data));
            mPhotoAdapter.addData(selectedPhotosList);
            addPhotoHead();
        }
    }

    private void addPhotoHead() {
        // The header count check keeps the add-photo tile from being inserted twice when photos
        // are added repeatedly.
        if (mPhotoAdapter.getHeaderLayoutCount() <= 0) {
            View photoHead = LayoutInflater.from(this).inflate(R.layout.footer_work_add_photo, rvPhotos, false);
            // The header tile opens the same picker flow, with the same nine-photo limit.
            photoHead.setOnClickListener(v -> startAddPhoto());
            mPhotoAdapter.setHeaderView(photoHead, 0, 0);
        }
    }

    private void showSaveDialog() {
        // Only the confirm action finishes the activity; edits are not kept anywhere.
        new AgilityDialog.Buidler().setTitle("提示").setContent("已编辑的内容不会保存，\n确定退出吗？").setConfirmListener(v -> finish()).build().show(getSupportFragmentManager(), AgilityDialog.class.getName());
    }

    @Override
    public void onBackPressed() {
        showSaveDialog();
    }

    @Override
    public void showSubmitData(SubmitDetailBean submitDetailBean) {
        if (Helper.isNotEmpty(submitDetailBean)) {
            etContentText.setText(submitDetailBean.getContent());
            for (PhotoBean currBean : submitDetailBean.getPhotos()) {
                mPhotoAdapter.addData(currBean.getPhotoUrl());
            }
            if (mPhotoAdapter.getData().size() > 0) addPhotoHead();
            mSecondListAdapter.setNewData(submitDetailBean.getVoices());
        }
    }

    /**
     * Callback for the presenter to close the screen after a successful edit.
     */
    @Override
    public void finishAty() {
        finish();
    }

    @Override
    protected void onStop() {
        // Playback is stopped and the recorder closed when the screen leaves view;
        // dismissAllowingStateLoss is used because after onStop a plain dismiss can throw once
        // state has been saved.
        super.onStop();
        SoundPlayManager.getInstance().stop();
        if (Helper.isNotEmpty(audioRecordDialog)) audioRecordDialog.dismissAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void phoneState(PhoneStateEvent event) {
        SoundPlayManager.getInstance().stop();
        if (Helper.isNotEmpty(audioRecordDialog)) audioRecordDialog.dismissAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is a shared singleton, so its resources are released when this screen is
        // destroyed.
        SoundPlayManager.getInstance().release();
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_parent_edit_work_submit;
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    /**
     * Entry point for this screen; submitDetailBean may be null to make the screen load the
     * submission itself.
     */
    public static void startAty(ParentDataBean workDataBean, SubmitDetailBean submitDetailBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_parent_data", workDataBean);
        bundle.putSerializable("key_submit_detail_bean", submitDetailBean);
        ActivityUtils.startActivity(bundle, EditWorkSubmitActivity.class);
    }
}
