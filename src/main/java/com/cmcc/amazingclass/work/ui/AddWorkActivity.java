/*
 * Base screen for composing and publishing a piece of work made of text, up to nine photos, one
 * voice recording, a feedback flag and a set of target classes. Setup runs in three steps:
 * initViews builds the photo row, the class chips and the recording window, and initEvent then
 * attaches listeners to them. initData asks the presenter for the class list, which comes back
 * through showClassList. The class list travels to ChooseClassActivity and back in
 * localChooseClassBean. When the release menu item is tapped, the presenter reads the form through
 * the IAddWork getters. Leaving the screen with unsaved input asks for confirmation, and audio is
 * stopped on stop, on phone events and on destroy.
 */
package com.cmcc.amazingclass.work.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.classes.bean.UserClassBean;
import com.cmcc.amazingclass.common.CommonConstant;
import com.cmcc.amazingclass.common.push.bean.PhoneStateEvent;
import com.cmcc.amazingclass.common.ui.dialog.AgilityDialog;
import com.cmcc.amazingclass.common.umeng.UMengUtils;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.MatisseUtils;
import com.cmcc.amazingclass.common.utils.StringUtils;
import com.cmcc.amazingclass.common.widget.OnTextChangedListener;
import com.cmcc.amazingclass.common.widget.audio.AudioView;
import com.cmcc.amazingclass.common.widget.audio.AudioWindow;
import com.cmcc.amazingclass.common.widget.audio.SoundPlayManager;
import com.cmcc.amazingclass.common.widget.decoration.GridItemDecoration;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.lesson.listener.OnClickIndexListener;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.cmcc.amazingclass.work.bean.ChooseClassStuBean;
import com.cmcc.amazingclass.work.bean.LocalChooseClassBean;
import com.cmcc.amazingclass.work.presenter.AddWorkPresenter;
import com.cmcc.amazingclass.work.presenter.view.IAddWork;
import com.cmcc.amazingclass.work.ui.adapter.AddWorkPhotoAdapter;
import com.cmcc.amazingclass.work.ui.adapter.ClassListAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.zhihu.matisse.Matisse;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Subclasses choose the concrete presenter type; implementing IAddWork lets that presenter pull
 * every form value from this screen.
 */
public abstract class AddWorkActivity<T extends AddWorkPresenter> extends BaseMvpActivity<T> implements IAddWork {

    public static final int RC_PERMS_AUDIO = 108;
    /**
     * Tags startAddPhoto the same way, so the picker opens again after the album permission is
     * granted.
     */
    private static final int RC_ALBUM_PERMISSION = 109;
    @BindView(R.id.et_content_text)
    EditText etContentText;
    @BindView(R.id.rv_photos)
    RecyclerView rvPhotos;
    @BindView(R.id.btn_audio)
    ImageButton btnAudio;
    @BindView(R.id.btn_photo)
    ImageButton btnPhoto;
    @BindView(R.id.tv_content_length)
    TextView tvContentLength;
    @BindView(R.id.tv_submit_hint)
    TextView tvSubmitHint;
    @BindView(R.id.switch_feedback)
    Switch switchFeedback;
    @BindView(R.id.rv_class_list)
    RecyclerView rvClassList;
    @BindView(R.id.audio_view)
    AudioView audioView;
    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.base_rl)
    RelativeLayout baseRl;
    @BindView(R.id.choose_class_rl)
    RelativeLayout chooseClassRl;
    @BindView(R.id.choose_stu_number)
    TextView chooseStuNumber;
    /**
     * Request code for the Matisse photo picker, matched in onActivityResult.
     */
    private static final int RC_ALBUM_SELECTOR = 13;
    /**
     * Request code for ChooseClassActivity; onActivityResult does not check the result code for
     * this one, only that data is present.
     */
    private static final int CHOOSE_CLASS_REQUEST = 8;


    /**
     * Adapter
     */
    private AddWorkPhotoAdapter mPhotoAdapter;
    private AudioWindow mAudioWindow;
    /**
     * Null until showClassList runs; it then holds the full class list, and after the chooser
     * returns it also holds the chosen list. It is sent out and read back as a Serializable extra
     * under "key_lesson_bean".
     */
    private LocalChooseClassBean localChooseClassBean;
    /**
     * Protected so subclasses can reach it; its data is the currently chosen classes, shown as
     * chips.
     */
    protected ClassListAdapter mClassListAdapter;

    @Override
    protected void initViews() {
        super.initViews();
        // The back arrow behaves like the back key.
        // onBackPressed checks isHave first.
        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> onBackPressed());
        // The single click listener set in initEvent handles every item of this menu as a release.
        statusBarShadow.titleToolBar.inflateMenu(R.menu.release);
        //初始化照片
        mPhotoAdapter = new AddWorkPhotoAdapter();
        rvPhotos.setAdapter(mPhotoAdapter);
        // Photos lie in one horizontal row.
        LinearLayoutManager linearManager = new LinearLayoutManager(this);
        linearManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPhotos.setLayoutManager(linearManager);
        rvPhotos.setNestedScrollingEnabled(false);
        GridItemDecoration.Builder builder = new GridItemDecoration.Builder(this);
        builder.color(R.color.white).size(15);
        rvPhotos.addItemDecoration(builder.build());

        //发送班级列表
        mClassListAdapter = new ClassListAdapter();
        rvClassList.setAdapter(mClassListAdapter);
        // Class chips wrap onto new rows, start-aligned and stretched to the row height.
        FlexboxLayoutManager flexManager = new FlexboxLayoutManager(this);
        flexManager.setFlexWrap(FlexWrap.WRAP);
        flexManager.setFlexDirection(FlexDirection.ROW);
        flexManager.setAlignItems(AlignItems.STRETCH);
        flexManager.setJustifyContent(JustifyContent.FLEX_START);
        rvClassList.setLayoutManager(flexManager);

        // initEvent uses this window and both adapters, so initViews has to run before initEvent.
        mAudioWindow = new AudioWindow(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The result arrives asynchronously through showClassList.
        mPresenter.getSubjectClassList();
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        mClassListAdapter.setOnClickIndexListener(new OnClickIndexListener<UserClassBean>() {
            @Override
            public void onIndex(int i, UserClassBean userClassBean) {
                // Sums over every class in the adapter rather than using the clicked index; for
                // example 12 + 30 gives 42.
                int stuNumber = 0;
                for (UserClassBean classBean : mClassListAdapter.getData()) {
                    stuNumber += classBean.checkStuNumber;
                }
                // A total of zero shows the prompt text instead of a count.
                chooseStuNumber.setText(stuNumber > 0 ? "已选择" + stuNumber + "人" : "请选择");
            }
        });
        //添加照片
        btnPhoto.setOnClickListener(v -> startAddPhoto());

        //录音
        btnAudio.setOnClickListener(v -> startSound());

        mAudioWindow.setAudioWindowListener(new AudioWindow.AudioWindowListener() {
            @Override
            public void onOpemAlbum() {
                startAddPhoto();
            }

            @Override
            public void onRecordSuccess(String soundPath, int soundDuration) {
                // Replaces the audio view's source, so getVoice and getVoiceSecond return the new
                // recording.
                audioView.setSoundResource(soundPath, soundDuration, 0);
            }
        });

        //发布
        statusBarShadow.titleToolBar.setOnMenuItemClickListener(item -> {
            // The presenter gathers the content, photos, voice, feedback flag and classes through
            // the getters below; returning true consumes the click.
            mPresenter.releaseWork();
            UMengUtils.onEvent("click_postjob");
            return true;
        });

        //修改文字
        etContentText.addTextChangedListener(new OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, 25 typed characters shows "25/1000".
                tvContentLength.setText(s.length() + "/1000");
            }
        });

        //选择班级
        chooseClassRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AddWorkActivity.this, ChooseClassActivity.class);
                // Passes the current lists so the chooser can start from them; the updated object
                // returns in onActivityResult.
                intent.putExtra("key_lesson_bean", localChooseClassBean);
                startActivityForResult(intent, CHOOSE_CLASS_REQUEST);
            }
        });
    }

    @AfterPermissionGranted(RC_ALBUM_PERMISSION)
    public void startAddPhoto() {
        // Remaining slots: with 7 photos already added the picker allows 2, and with 9 it shows a
        // toast and stops.
        int tempSize = 9 - mPhotoAdapter.getData().size();
        if (tempSize == 0) {
            ToastUtils.showShort("最多选择9张图片");
            return;
        }
        // Without permission this only asks for it and returns; the annotation above re-enters
        // after the grant.
        if (!EasyPermissions.hasPermissions(this, CommonConstant.permission.ALBUM_PERMS)) {
            EasyPermissions.requestPermissions(this, getString(R.string.hint_permission_album), RC_ALBUM_PERMISSION, CommonConstant.permission.ALBUM_PERMS);
            return;
        }
        MatisseUtils.from(this).maxSelectable(tempSize).forResult(RC_ALBUM_SELECTOR);
    }

    @Override
    public void showClassList(List<UserClassBean> classBeans) {
        // A fresh object, so any earlier chosen list is dropped.
        localChooseClassBean = new LocalChooseClassBean();
        localChooseClassBean.allList = classBeans;
    }

    @Override   //获取图片
    public List<String> getPhotos() {
        // Returns the adapter's own list; the add-photo header tile is not part of it.
        return mPhotoAdapter.getData();
    }

    @Override   //获取内容
    public String getContent() {
        return etContentText.getText().toString();
    }

    @Override   //获取音频url
    public String getVoice() {
        // Empty when nothing was recorded, which isHave relies on.
        return audioView.getUrl();
    }

    @Override   //获取音频时间
    public String getVoiceSecond() {
        return String.valueOf(audioView.getSoundDuration());
    }

    @Override
    public int getFeedBack() {
        // Sends 1 when feedback is switched on and 0 otherwise.
        return switchFeedback.isChecked() ? 1 : 0;
    }

    @Override   //跳转到教师主页面
    public void finishAty() {
        // Opens the teacher home screen; this activity is not finished here.
        ActivityUtils.startActivity(TeacherRootActivity.class);
    }

    @Override
    public List<UserClassBean> getReleaseClassList() {
        return mClassListAdapter.getReleaseClass();
    }

    @Override
    public List<ChooseClassStuBean> getReleaseClassStus() {
        return mClassListAdapter.getReleaseClassStus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A photo result needs RESULT_OK and data; null paths are removed before the photos are
        // added.
        if (requestCode == RC_ALBUM_SELECTOR && resultCode == RESULT_OK && data != null) {
            addPhotos(StringUtils.getListRemoveNull(Matisse.obtainPathResult(data)));
        } else if (requestCode == CHOOSE_CLASS_REQUEST && data != null) {
            // Any returned data replaces the stored object, including its full class list.
            localChooseClassBean = (LocalChooseClassBean) data.getSerializableExtra("key_lesson_bean");
            int stuNumber = 0;
            // A non-empty choice replaces the chips and adds up their student counts; a missing or
            // empty choice clears the chips, so the total stays 0.
            if (Helper.isNotEmpty(localChooseClassBean) && Helper.isNotEmpty(localChooseClassBean.chooseList)) {
                mClassListAdapter.setNewData(localChooseClassBean.chooseList);
                for (UserClassBean userClassBean : localChooseClassBean.chooseList) {
                    stuNumber += userClassBean.checkStuNumber;
                }
            } else {
                // Clears the live list in place, so the adapter must be told to redraw.
                mClassListAdapter.getData().clear();
                mClassListAdapter.notifyDataSetChanged();
            }
            chooseStuNumber.setText(stuNumber > 0 ? "已选择" + stuNumber + "人" : "请选择");
        }
    }

    protected void addPhotos(List<String> paths) {
        mPhotoAdapter.addData(paths);
        // The add-photo tile is added as a header at position 0 only once, after the first batch,
        // and its count check prevents duplicates. Before any photo exists the row has no tile, so
        // btnPhoto is the entry point.
        if (mPhotoAdapter.getHeaderLayoutCount() <= 0) {
            View footer = LayoutInflater.from(this).inflate(R.layout.footer_work_add_photo, rvPhotos, false);
            footer.setOnClickListener(v -> startAddPhoto());
            mPhotoAdapter.setHeaderView(footer, 0, LinearLayoutManager.HORIZONTAL);
        }
    }

    @AfterPermissionGranted(RC_PERMS_AUDIO)
    public void startSound() {
        if (!EasyPermissions.hasPermissions(this, CommonConstant.permission.SOUND_PERMS)) {
            EasyPermissions.requestPermissions(this, getString(R.string.hint_permission_sound), RC_PERMS_AUDIO, CommonConstant.permission.SOUND_PERMS);
        } else {
            // Tells the window whether a recording already exists.
            mAudioWindow.showAudioWindow(Helper.isNotEmpty(audioView.getUrl()));
        }

    }

    @Override
    public void onBackPressed() {
        // Unsaved input shows a confirmation instead of leaving.
        if (isHave()) {
            showSaveDialog();
            return;
        }
        super.onBackPressed();
    }

    /**
     * 是否有数据
     */
    protected boolean isHave() {
        // True if the text, the photos or the voice is non-empty; the feedback switch and the
        // class choice are not counted.
        return !Helper.isEmpty(getContent()) || !Helper.isEmpty(getPhotos()) || !Helper.isEmpty(getVoice());
    }

    private void showSaveDialog() {
        // Confirming finishes the activity and discards the input; dismissing keeps the screen.
        new AgilityDialog.Buidler()
                .setTitle("提示")
                .setContent("已编辑的内容不会保存，\n确定退出吗？")
                .setConfirmListener(view -> finish())
                .build()
                .show(getSupportFragmentManager(), AgilityDialog.class.getName());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the foreground stops playback and closes the recording window.
        SoundPlayManager.getInstance().stop();
        if (mAudioWindow != null) {
            mAudioWindow.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void phoneState(PhoneStateEvent event) {
        SoundPlayManager.getInstance().stop();
        if (mAudioWindow != null) {
            mAudioWindow.dismiss();
        }
    }

    @Override
    protected boolean isRegisterEvent() {
        // Makes the base activity register with EventBus, which phoneState depends on.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the shared player and removes the soft-keyboard listener for this activity.
        SoundPlayManager.getInstance().release();
        KeyboardUtils.unregisterSoftInputChangedListener(this);
    }
}
