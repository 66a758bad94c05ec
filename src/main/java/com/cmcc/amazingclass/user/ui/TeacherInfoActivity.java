/*
 * Shows the signed-in teacher's cached profile (photo, name, phone, subject) and sends each row's
 * click to the matching editor. initUserInfo reads every value from UserCacheUtils. It runs on
 * creation and again on each UserDataEvent, so edits saved elsewhere refresh the screen. A new
 * photo goes from BottomPhotoDialog to onSelectPhotoResult, through a UCrop square crop, and the
 * cropped file reaches the presenter in onActivityResult. Picking a built-in icon goes to the
 * presenter directly. A RESULT_OK with request code 110 is read as an edited name and also passed
 * to the presenter.
 */
package com.cmcc.amazingclass.user.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SchoolDataBean;
import com.cmcc.amazingclass.common.ui.EditNameActivity;
import com.cmcc.amazingclass.common.ui.dialog.BottomPhotoDialog;
import com.cmcc.amazingclass.common.ui.dialog.photo.PhotoSystemListener;
import com.cmcc.amazingclass.common.ui.dialog.photo.PhotoUserSystemDialog;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.ImageFactory;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.user.event.UserDataEvent;
import com.cmcc.amazingclass.user.presenter.TeacherInfoPresenter;
import com.cmcc.amazingclass.user.presenter.view.ITeacherInfo;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 教师信息修改页面
 */

public class TeacherInfoActivity extends BaseMvpActivity<TeacherInfoPresenter> implements ITeacherInfo, BottomPhotoDialog.OnSelectPhotoResult {
    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.img_teacher_head)
    CircleImageView imgTeacherHead;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_teacher_account)
    TextView tvTeacherAccount;
    @BindView(R.id.tv_teacher_password)
    TextView tvTeacherPassword;
    @BindView(R.id.tv_teacher_subject)
    TextView tvTeacherSubject;
    @BindView(R.id.btn_edit_subject)
    RelativeLayout btnEditSubject;

    /**
     * School passed in by startAty. It is only forwarded to the subject editor and may be null.
     */
    private SchoolDataBean mSchoolDataBean;

    @Override
    public TeacherInfoPresenter getPresenter() {
        return new TeacherInfoPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());
        // getExtras() is used unchecked, so the screen must be opened with a bundle such as
        // startAty builds.
        mSchoolDataBean = (SchoolDataBean) getIntent().getExtras().getSerializable("key_school_bean");
        initUserInfo();
    }

    private void initUserInfo() {
        String userHeadPhoto = UserCacheUtils.getUserHeadPhoto();
        Glide.with(this).load(userHeadPhoto).into(imgTeacherHead);
        String userName = UserCacheUtils.getUserName();
        tvTeacherName.setText(userName);
        String userPhone = UserCacheUtils.getUserPhone();
        tvTeacherAccount.setText(userPhone);
        String userSubjectName = UserCacheUtils.getUserSubjectName();
        tvTeacherSubject.setText(userSubjectName);
        // The subject row is shown only when the cached school status equals 1. Any other value
        // hides it.
        if (UserCacheUtils.getUserSchoolStauts() == 1) {
            btnEditSubject.setVisibility(View.VISIBLE);
        } else {
            btnEditSubject.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btn_teacher_head, R.id.btn_teacher_name, R.id.btn_edit_phone_num, R.id.btn_edit_phone_password, R.id.btn_edit_subject})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_teacher_head:
                //修改头像
                BottomPhotoDialog photoDialog = BottomPhotoDialog.newInstance(R.id.btn_teacher_head, "修改头像");
                photoDialog.show(getSupportFragmentManager(), BottomPhotoDialog.class.getName());
                // The listener is attached after show(). Its results come back to
                // onSelectPhotoResult or onSelectSystemIcon on this activity.
                photoDialog.setOnSelectPhotoResult(this);
                break;
            case R.id.btn_teacher_name:
                //修改昵称
                EditNameActivity.startAty(this, getString(R.string.title_edit_name), tvTeacherName.getText().toString());
                break;
            case R.id.btn_edit_phone_num:
                //修改手机号码
                EditUserPhoneActivity.startAty();
                break;
            case R.id.btn_edit_phone_password:
                //修改密码
                EditPwdActivity.startAty();
                break;
            case R.id.btn_edit_subject:
                //修改执教学科
                if (UserCacheUtils.getUserSchoolStauts() == 1) {
                    SettingUserSubjectActivity.startAty(mSchoolDataBean);
                }
                break;
        }
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserDataEvent(UserDataEvent event) {
        initUserInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            //裁减图片成功
            Uri output = UCrop.getOutput(data);
            if (Helper.isNotEmpty(output)) {
                String picPath = ImageFactory.getRealFilePath(this, output);
                // Keeps the extension with its dot, e.g. /sdcard/a/head.png gives ".png".
                String suffix = picPath.substring(picPath.lastIndexOf("."));
                // Builds the upload key from the user id and the current millis. For example, user
                // 42 at millis 1234 with ".png" gives icon/parent/42/1234.png, so each upload gets
                // a new name.
                String path = "icon/parent/" + UserCacheUtils.getUserId() + "/" + System.currentTimeMillis() + suffix;
                mPresenter.upUsercustomPhoto(path, picPath);
            }
        } else if (requestCode == 110 && resultCode == RESULT_OK) {
            // data is read without a null check. A RESULT_OK for code 110 is expected to carry the
            // name under "key_edit_name_name".
            String userName = data.getExtras().getString("key_edit_name_name");
            mPresenter.editName(userName);
        }
    }

    @Override
    public void onSelectPhotoResult(String Path, int key) {
        Uri sourceUri = Uri.fromFile(new File(Path));
        // The crop output is a fixed cache file. It is deleted first so each crop writes a fresh
        // one.
        File cropFile = new File(getCacheDir(), "user_head.png");
        if (cropFile.exists()) {
            FileUtils.deleteFile(cropFile);
        }
        Uri destinationUri = Uri.fromFile(cropFile);
        UCrop uCrop = UCrop.of(sourceUri, destinationUri);
        // 9:9 gives a square crop, and the result is capped at 200 by 200 pixels.
        uCrop.withAspectRatio(9, 9);
        uCrop.withMaxResultSize(200, 200);
        // The crop result returns through onActivityResult with UCrop.REQUEST_CROP.
        uCrop.start(this);
    }

    @Override
    public void onSelectSystemIcon(int key) {
        //系统头像修改dialog
        PhotoUserSystemDialog userSystemDialog = new PhotoUserSystemDialog();
        userSystemDialog.setPhotoSystemListener(new PhotoSystemListener() {
            @Override
            public void onSelectPhotoUrl(int resId, String Url) {
                //系统头像修改
                mPresenter.upSystemHeadPhoto(Url);
            }
        });
        userSystemDialog.show(getSupportFragmentManager(), PhotoUserSystemDialog.class.getName());
    }

    public static void startAty(SchoolDataBean schoolDataBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_school_bean", schoolDataBean);
        ActivityUtils.startActivity(bundle, TeacherInfoActivity.class);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_teacher_info;
    }
}
