/*
 * Screen for writing a text evaluation of one or more students, with up to nine album photos and
 * one voice recording, published through the presenter from the toolbar menu. startAty packs the
 * lesson, student list and subject id into the launch bundle, and initData reads them back under
 * the same keys. The presenter then pulls everything it sends through the IImgAndTextGrade
 * getters: content, photos, audio url and duration, students, lesson and subject. Photo picking
 * and recording each check a permission first and ask for it when missing. Playback and the
 * recording window are shut down on stop, on a phone-state event and on destroy.
 */
package com.cmcc.amazingclass.skill.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.album.ui.adapter.PhotoAdapter;
import com.cmcc.amazingclass.common.CommonConstant;
import com.cmcc.amazingclass.common.bean.SidebarClassBean;
import com.cmcc.amazingclass.common.bean.StudentBean;
import com.cmcc.amazingclass.common.push.bean.PhoneStateEvent;
import com.cmcc.amazingclass.common.umeng.UMengUtils;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.MatisseUtils;
import com.cmcc.amazingclass.common.utils.NavigationBarUtils;
import com.cmcc.amazingclass.common.utils.StringUtils;
import com.cmcc.amazingclass.common.widget.audio.AudioView;
import com.cmcc.amazingclass.common.widget.audio.AudioWindow;
import com.cmcc.amazingclass.common.widget.audio.SoundPlayManager;
import com.cmcc.amazingclass.common.widget.decoration.GridItemDecoration;
import com.cmcc.amazingclass.common.widget.input_bar.InputHandlerBar;
import com.cmcc.amazingclass.common.widget.input_bar.OnInputHandlerListener;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.cmcc.amazingclass.skill.presenter.ImgAndTextGradePresenter;
import com.cmcc.amazingclass.skill.presenter.view.IImgAndTextGrade;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.zhihu.matisse.Matisse;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ImgAndTextGradeActivity
        extends BaseMvpActivity<ImgAndTextGradePresenter>
        implements IImgAndTextGrade {

    /** 从图册选择图片的请求码 */
    private static final int RC_ALBUM_SELECTOR = 14;
    /** 获取图册权限的请求码 */
    private static final int RC_ALBUM_PERMISSION = 119;

    /** 最大图片数量 */
    public static final int MAX_PHOTO_NUM = 9;

    public static final int RC_PERMS_AUDIO = 118;


    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.et_content_text)
    EditText etContentText;
    @BindView(R.id.audio_view)
    AudioView audioView;
    @BindView(R.id.rv_photos)
    RecyclerView rvPhotos;
    @BindView(R.id.btn_photo)
    ImageView btnPhoto;
    @BindView(R.id.btn_audio)
    ImageView btnAudio;
    @BindView(R.id.view_content)
    LinearLayout viewContent;
    @BindView(R.id.ll_audio)
    LinearLayout llAudio;

    private PhotoAdapter mPhotoAdapter;
    private InputHandlerBar mInputHandlerBar;
    private AudioWindow mAudioWindow;

    /**
     * Filled from the launch extras in initData and handed to the presenter unchanged through the
     * getters below.
     */
    private SidebarClassBean mLessonBean;
    private List<StudentBean> mStudentBeans;
    private int subjectId;

    @Override
    public int setResLayoutId() {
        return R.layout.activity_img_and_text_grade;
    }

    @Override
    public ImgAndTextGradePresenter getPresenter() {
        return new ImgAndTextGradePresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The menu item is the only publish trigger; each click asks the presenter to send, and a
        // click-tracking event is logged.
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());
        statusBarShadow.titleToolBar.inflateMenu(R.menu.release);
        statusBarShadow.titleToolBar.setOnMenuItemClickListener(item -> {
            mPresenter.imgAndTextGrade();
            UMengUtils.onEvent("click_release_1");
            return true;
        });

        mPhotoAdapter = new PhotoAdapter();
        rvPhotos.setAdapter(mPhotoAdapter);
        // Four photo columns; the decoration draws a 15-size white gap between cells.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rvPhotos.setLayoutManager(gridLayoutManager);
        GridItemDecoration.Builder builder = new GridItemDecoration.Builder(this);
        builder.color(R.color.white).size(15);
        rvPhotos.addItemDecoration(builder.build());
        // Nested scrolling is off so the photo grid scrolls together with the surrounding content
        // instead of on its own.
        rvPhotos.setNestedScrollingEnabled(false);

        // Created here so that initEvent, which runs later, can attach listeners to both objects.
        mInputHandlerBar = new InputHandlerBar(this);
        mAudioWindow = new AudioWindow(this);
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();

        // getExtras() is not null-checked, so the activity must be launched through startAty or
        // with the same keys present.
        mLessonBean = (SidebarClassBean) intent.getExtras().getSerializable("key_lesson_bean");
        mStudentBeans = (List<StudentBean>) intent.getExtras().getSerializable("key_student_list");
        subjectId = intent.getExtras().getInt("key_subject_id");

        // Builds the hint from the first student's name: one student gives "给" + name + "一个评价",
        // and two or more students add "等人" after the name. With no students the layout's own hint
        // is kept.
        if (Helper.isNotEmpty(mStudentBeans)) {
            StudentBean student = mStudentBeans.get(0);
            StringBuffer sb = new StringBuffer();
            sb.append("给")
                    .append(student.getStuName());

            if (mStudentBeans.size() > 1) {
                sb.append("等人");
            }

            sb.append("一个评价");
            etContentText.setHint(sb);
        }

    }

    @Override
    protected void initEvent() {
        super.initEvent();

        // The footer cell at the end of the grid opens the album picker, the same action as the
        // photo button.
        View footView = LayoutInflater.from(this).inflate(R.layout.footer_album_photo, null);
        footView.setOnClickListener(v -> startAddPhoto());
        mPhotoAdapter.setFooterView(footView);

        btnPhoto.setOnClickListener(v -> startAddPhoto());

        KeyboardUtils.clickBlankArea2HideSoftInput();
        // A positive keyboard height shows the input helper bar placed above the keyboard and the
        // navigation bar; a height of 0 means the keyboard closed, so the bar is hidden.
        KeyboardUtils.registerSoftInputChangedListener(this, keyboardHeight -> {
            if (keyboardHeight > 0) {
                mInputHandlerBar.showHandlerBar(keyboardHeight,
                        NavigationBarUtils.getNavigationBarHeight(this));
            } else {
                mInputHandlerBar.hideHandlerBar();
            }
        });

        // The helper bar shown above the keyboard routes its photo and sound buttons to the same
        // two entry points as the on-screen buttons.
        mInputHandlerBar.setOnInputHandlerListener(new OnInputHandlerListener() {
            @Override
            public void onStartSelectPhotot() {
                startAddPhoto();
            }

            @Override
            public void onStartSound() {
                startSound();
            }
        });
        btnAudio.setOnClickListener(v -> startSound());
        // The recording window can also open the album; a finished recording replaces whatever
        // sound audioView held, so only one recording is kept.
        mAudioWindow.setAudioWindowListener(new AudioWindow.AudioWindowListener() {
            @Override
            public void onOpemAlbum() {
                startAddPhoto();
            }

            @Override
            public void onRecordSuccess(String soundPath, int soundDuration) {
                audioView.setSoundResource(soundPath, soundDuration, 0);
            }
        });

    }

    /** 从图册中添加照片 */
    @AfterPermissionGranted(RC_ALBUM_PERMISSION)
    private void startAddPhoto() {
        // Remaining slots, for example 6 photos already added leaves 3 to pick, while 9 added
        // leaves 0 and only the toast is shown.
        int selectNum = MAX_PHOTO_NUM - mPhotoAdapter.getData().size();
        if (selectNum == 0) {
            ToastUtils.showShort("最多选择" + MAX_PHOTO_NUM + "张图片");
        } else {
            // Without album permission a request is made with RC_ALBUM_PERMISSION, which the
            // annotation above ties back to this method once it is granted.
            if (EasyPermissions.hasPermissions(this, CommonConstant.permission.ALBUM_PERMS)) {
                MatisseUtils.from(this)
                        .maxSelectable(selectNum)
                        .forResult(RC_ALBUM_SELECTOR);
            } else {
                EasyPermissions.requestPermissions(this, getString(R.string.hint_permission_album),
                        RC_ALBUM_PERMISSION, CommonConstant.permission.ALBUM_PERMS);
            }


        }
    }

    /** 取得麦克风权限后显示录音窗口 */
    @AfterPermissionGranted(RC_PERMS_AUDIO)
    private void startSound() {
        if (EasyPermissions.hasPermissions(this, CommonConstant.permission.SOUND_PERMS)) {
            // The flag tells the window whether a recording already exists, true when audioView
            // holds a non-empty url.
            mAudioWindow.showAudioWindow(Helper.isNotEmpty(audioView.getUrl()));
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.hint_permission_sound),
                    RC_PERMS_AUDIO, CommonConstant.permission.SOUND_PERMS);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从图册中返回照片
        if (requestCode == RC_ALBUM_SELECTOR && resultCode == RESULT_OK && data != null) {
            List<String> imagePathsResult = Matisse.obtainPathResult(data);
            List<String> paths = StringUtils.getListRemoveNull(imagePathsResult);
            mPhotoAdapter.addData(paths);
        }
    }

    @Override
    protected boolean isRegisterEvent() {
        // Opts in to event delivery, which phoneState needs in order to receive PhoneStateEvent.
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops any playing sound and closes the recording window when the screen leaves the
        // foreground.
        SoundPlayManager.getInstance().stop();
        if (mAudioWindow != null) {
            mAudioWindow.dismiss();
        }
    }

    /**
     * Delivered on the main thread because it touches the window; it does the same shutdown as
     * onStop when the phone state changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void phoneState(PhoneStateEvent event) {
        SoundPlayManager.getInstance().stop();
        if (mAudioWindow != null) {
            mAudioWindow.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The helper bar may still be showing if the screen closes with the keyboard open.
        if (mInputHandlerBar != null) {
            mInputHandlerBar.hideHandlerBar();
        }
        // Releases the shared player and removes the keyboard listener registered in initEvent, so
        // neither keeps a reference to this activity.
        SoundPlayManager.getInstance().release();
        KeyboardUtils.unregisterSoftInputChangedListener(this);
    }

    @Override
    public List<StudentBean> getStudentBeans() {
        return mStudentBeans;
    }

    @Override
    public SidebarClassBean getLessonBean() {
        return mLessonBean;
    }

    @Override
    public String getSubjectId() {
        // Converts the int extra to text; a missing extra reads as 0 and gives "0".
        return subjectId + "";
    }

    @Override
    public String getAudioUrl() {
        return audioView.getUrl();
    }

    @Override
    public String getAudioDuration() {
        // The duration goes to the presenter as text, taken from the current recording in
        // audioView.
        return String.valueOf(audioView.getSoundDuration());
    }

    @Override
    public List<String> getPhotos() {
        return mPhotoAdapter.getData();
    }

    @Override
    public String getContent() {
        return etContentText.getText().toString();
    }

    @Override
    public void finishAty() {
        // Called by the presenter after publishing; it opens TeacherRootActivity.
        ActivityUtils.startActivity(TeacherRootActivity.class);
    }

    /*************************  启动方法  *************************/
    public static void startAty(
            SidebarClassBean lessonBean,
            int subjectId,
            List<StudentBean> studentBeans) {
        // The list is cast to Serializable for the bundle, so callers must pass a List
        // implementation that is Serializable, such as ArrayList, or the cast throws.
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_lesson_bean", lessonBean);
        bundle.putSerializable("key_student_list", (Serializable) studentBeans);
        bundle.putInt("key_subject_id", subjectId);

        ActivityUtils.startActivity(bundle, ImgAndTextGradeActivity.class);
    }
}
