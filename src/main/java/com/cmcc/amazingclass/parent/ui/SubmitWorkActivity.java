/*
 * Lets a parent answer a homework item with text, up to nine photos and up to five voice
 * recordings, then submit it. The homework and student come from the serialized ParentDataBean put
 * by startAty. The presenter reads them back through getWorkId and getStudentId and reads the
 * answer through getContent, getPhotots and getVoiceSeconds. On success it calls finishAty, which
 * closes the screen and posts SubmitWorkSuccessEvent. Photos and recordings are held only in their
 * adapters' lists, so back and the toolbar arrow ask for confirmation before leaving; playback and
 * recording stop on onStop and on phone state events.
 */
package com.cmcc.amazingclass.parent.ui;

import android.app.Activity;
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
import com.cmcc.amazingclass.common.push.bean.PhoneStateEvent;
import com.cmcc.amazingclass.common.ui.dialog.AgilityDialog;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.MatisseUtils;
import com.cmcc.amazingclass.common.utils.StringUtils;
import com.cmcc.amazingclass.common.widget.OnTextChangedListener;
import com.cmcc.amazingclass.common.widget.audio.AudioRecordDialog;
import com.cmcc.amazingclass.common.widget.audio.SoundPlayManager;
import com.cmcc.amazingclass.common.widget.decoration.GridItemDecoration;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.parent.bean.ParentDataBean;
import com.cmcc.amazingclass.parent.bean.VoiceSecondBean;
import com.cmcc.amazingclass.parent.event.SubmitWorkSuccessEvent;
import com.cmcc.amazingclass.parent.presenter.SubmitWorkPresenter;
import com.cmcc.amazingclass.parent.presenter.view.ISubmitWork;
import com.cmcc.amazingclass.parent.ui.adapter.SecondListAdapter;
import com.cmcc.amazingclass.work.ui.adapter.AddWorkPhotoAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.zhihu.matisse.Matisse;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 家长提交作业
 */

public class SubmitWorkActivity extends BaseMvpActivity<SubmitWorkPresenter> implements ISubmitWork {

    private static final int RC_ALBUM_SELECTOR = 13;

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.btn_audio)
    ImageButton btnAudio;
    @BindView(R.id.btn_add_photo)
    ImageView btnAddPhoto;
    @BindView(R.id.et_content_text)
    EditText etContentText;
    @BindView(R.id.tv_content_length)
    TextView tvContentLength;
    @BindView(R.id.rv_photos)
    RecyclerView rvPhotos;
    @BindView(R.id.rv_second_list)
    RecyclerView rvSecondList;

    private AddWorkPhotoAdapter mPhotoAdapter;
    private ParentDataBean mWorkBean;
    private SecondListAdapter mSecondListAdapter;
    private AudioRecordDialog audioRecordDialog;
    private static final int RC_ALBUM_PERMISSION = 109;
    public static final int RC_PERMS_AUDIO = 108;


    @Override
    public SubmitWorkPresenter getPresenter() {
        return new SubmitWorkPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> {
            showSaveDialog();
        });
        statusBarShadow.titleToolBar.inflateMenu(R.menu.submit);
        // Keeps the display on while this screen is showing, for example during a long recording.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // getExtras() is null when the screen is started without extras, so startAty is the
        // expected way in.
        mWorkBean = (ParentDataBean) getIntent().getExtras().getSerializable("key_parent_data");

        mPhotoAdapter = new AddWorkPhotoAdapter();
        rvPhotos.setAdapter(mPhotoAdapter);
        // Photos are laid out in a single sideways-scrolling row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPhotos.setLayoutManager(linearLayoutManager);
        rvPhotos.setNestedScrollingEnabled(false);
        GridItemDecoration.Builder builder = new GridItemDecoration.Builder(this);
        builder.color(R.color.white).size(15);
        rvPhotos.addItemDecoration(builder.build());
        mSecondListAdapter = new SecondListAdapter();
        rvSecondList.setAdapter(mSecondListAdapter);
        rvSecondList.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        etContentText.addTextChangedListener(new OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the character count after every edit; typing "abc" shows 3.
                tvContentLength.setText(String.valueOf(s.length()));
            }
        });
        btnAddPhoto.setOnClickListener(view -> {
            startAddPhoto();
        });
        // Any toolbar menu item starts submission with the bean taken from the intent.
        statusBarShadow.titleToolBar.setOnMenuItemClickListener(item -> {
            mPresenter.startSubmit(mWorkBean);
            return true;
        });
        btnAudio.setOnClickListener(view -> {
            addAudioRecord();
        });
    }

    @AfterPermissionGranted(RC_PERMS_AUDIO)
    private void addAudioRecord() {
        // Five recordings is the cap; at five, only the tip dialog opens and no recorder is
        // created.
        if (mSecondListAdapter.getData().size() >= 5) {
            AgilityDialog.Buidler audioTips = new AgilityDialog.Buidler();
            audioTips.setTitle("提示").setContent("最多可录制五条音频，您可删除已 有录音重新录制").hintCancelBtn().setConfirmText("知道啦").build()
                    .show(getSupportFragmentManager(), AgilityDialog.class.getName());
        } else {
            if (!EasyPermissions.hasPermissions(this, CommonConstant.permission.SOUND_PERMS)) {
                EasyPermissions.requestPermissions(this, getString(R.string.hint_permission_sound), RC_PERMS_AUDIO, CommonConstant.permission.SOUND_PERMS);
            } else {
                audioRecordDialog = new AudioRecordDialog();
                // Each finished recording becomes a list entry holding its file path and length in
                // seconds, which getVoiceSeconds later hands to the presenter.
                audioRecordDialog.setOnAudioRecordListener((path, second) -> {
                    VoiceSecondBean voiceSecondBean = new VoiceSecondBean();
                    voiceSecondBean.setVoice(path);
                    voiceSecondBean.setVoiceSecond(second);
                    mSecondListAdapter.addData(voiceSecondBean);
                });

                audioRecordDialog.show(getSupportFragmentManager(), AudioRecordDialog.class.getName());
            }


        }

    }

    /**
     * Also run again by EasyPermissions after the album permission is granted, and by the
     * add-photo tile that onActivityResult puts at the head of the row.
     */
    @AfterPermissionGranted(RC_ALBUM_PERMISSION)
    public void startAddPhoto() {
        // Counts the remaining slots. With 4 photos already chosen, 5 more are selectable; with 9
        // chosen this gives 0 and only the toast appears.
        int size = 9 - mPhotoAdapter.getData().size();
        if (size == 0) {
            ToastUtils.showShort("最多选择9张图片");
        } else {
            if (!EasyPermissions.hasPermissions(this, CommonConstant.permission.ALBUM_PERMS)) {
                EasyPermissions.requestPermissions(this, getString(R.string.hint_permission_album), RC_ALBUM_PERMISSION, CommonConstant.permission.ALBUM_PERMS);
            } else {
                MatisseUtils
                        .from(this)
                        .maxSelectable(size)
                        .forResult(RC_ALBUM_SELECTOR);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a missing result changes nothing.
        if (requestCode == RC_ALBUM_SELECTOR && resultCode == Activity.RESULT_OK && data != null) {
            // Paths go through getListRemoveNull before being appended after the photos already
            // chosen.
            List<String> pathList = StringUtils.getListRemoveNull(Matisse.obtainPathResult(data));
            mPhotoAdapter.addData(pathList);
            // The add-photo tile is added only once; later results just append photos.
            if (mPhotoAdapter.getHeaderLayoutCount() > 0) {
                return;
            }
            // Inflated against rvPhotos without attaching it, so its layout params suit the row;
            // the adapter then places it at position 0.
            View headView = LayoutInflater.from(this).inflate(R.layout.footer_work_add_photo, rvPhotos, false);
            headView.setOnClickListener(view -> {
                startAddPhoto();
            });
            mPhotoAdapter.setHeaderView(headView, 0, 0);
        }
    }

    /**
     * Confirming finishes the screen; cancelling keeps it open with all entered content.
     */
    private void showSaveDialog() {
        AgilityDialog.Buidler buidler = new AgilityDialog.Buidler();
        buidler.setTitle("提示")
                .setContent("已编辑的内容不会保存，\n确定退出吗？")
                .setConfirmListener(view -> {
                    finish();
                })
                .build().show(getSupportFragmentManager(), AgilityDialog.class.getName());
    }


    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; it goes through the same confirmation as the
        // toolbar arrow.
        showSaveDialog();
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_parent_submit_work;
    }

    @Override
    public String getWorkId() {
        // The homework id and, below, the student id are handed to the presenter as strings.
        return String.valueOf(mWorkBean.getHmId());
    }

    @Override
    public String getStudentId() {
        return String.valueOf(mWorkBean.getStuId());
    }

    @Override
    public String getContent() {
        return etContentText.getText().toString();
    }

    @Override
    public List<String> getPhotots() {
        return mPhotoAdapter.getData();
    }

    @Override
    public void finishAty() {
        // The success event is posted after finish() is called, so subscribers learn that the
        // submission went through.
        finish();
        EventBusTool.postEvent(new SubmitWorkSuccessEvent());
    }

    @Override
    protected void onStop() {
        // dismissAllowingStateLoss is used because the activity's state may already be saved by
        // now, and a plain dismiss would then throw.
        super.onStop();
        SoundPlayManager.getInstance().stop();
        if (Helper.isNotEmpty(audioRecordDialog)) {
            audioRecordDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * A phone state event stops playback and closes the recorder dialog, the same as onStop does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void phoneState(PhoneStateEvent callStateBean) {
        SoundPlayManager.getInstance().stop();
        if (Helper.isNotEmpty(audioRecordDialog)) {
            audioRecordDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared player is released here, whereas onStop only stops it.
        SoundPlayManager.getInstance().release();
    }

    @Override
    public List<VoiceSecondBean> getVoiceSeconds() {
        return mSecondListAdapter.getData();
    }

    /**
     * Puts the homework bean under the key that initViews reads.
     */
    public static void startAty(ParentDataBean parentDataBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_parent_data", parentDataBean);
        ActivityUtils.startActivity(bundle, SubmitWorkActivity.class);
    }

    /**
     * Opts this screen into event registration, which phoneState depends on.
     */
    @Override
    protected boolean isRegisterEvent() {
        return true;
    }
}
