/*
 * Shows the signed-in parent's profile from cached user data and lets them change their head
 * photo, name or password, switch identity, or sign out. The views are bound by annotation,
 * initViews fills them from UserCacheUtils, and initEvent gives each row its click handler.
 * Changes go out through the presenter. A picked photo is cropped by UCrop, and the cropped result
 * comes back in onActivityResult. A result with request code 110 carries the edited name. The
 * presenter answers through showParentIcon, selectIdentitySuccess and logoutSuccess.
 */
package com.cmcc.amazingclass.parent.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.UserBean;
import com.cmcc.amazingclass.common.ui.EditNameActivity;
import com.cmcc.amazingclass.common.ui.dialog.BottomPhotoDialog;
import com.cmcc.amazingclass.common.ui.dialog.photo.PhotoSystemListener;
import com.cmcc.amazingclass.common.ui.dialog.photo.PhotoUserSystemDialog;
import com.cmcc.amazingclass.common.umeng.UMengUtils;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.ImageFactory;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.login.utils.LoginTurnManager;
import com.cmcc.amazingclass.login.utils.TokenUtils;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.parent.presenter.ParentInfoPresenter;
import com.cmcc.amazingclass.parent.presenter.view.IParentInfo;
import com.cmcc.amazingclass.user.ui.EditPwdActivity;
import com.cmcc.amazingclass.user.ui.SettingPasswordActivity;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

public class ParentInfoActivity extends BaseMvpActivity<ParentInfoPresenter> implements IParentInfo {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.img_user_head)
    CircleImageView imgUserHead;
    @BindView(R.id.btn_change_head)
    LinearLayout btnChangeHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.btn_change_name)
    LinearLayout btnChangeName;
    @BindView(R.id.tv_user_account)
    TextView tvUserAccount;
    @BindView(R.id.btn_change_paw)
    LinearLayout btnChangePaw;
    @BindView(R.id.btn_switch_identity)
    LinearLayout btnSwitchIdentity;
    @BindView(R.id.btn_exit_account)
    TextView btnExitAccount;

    @Override
    public ParentInfoPresenter getPresenter() {
        return new ParentInfoPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The toolbar's navigation icon closes this page.
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> {
            finish();
        });
        initParentInfo();
    }

    private void initParentInfo() {
        // The cached head photo address goes straight to Glide, and a null name or phone from the
        // cache is shown as empty text.
        Glide.with(this).load(UserCacheUtils.getUserHeadPhoto()).into(imgUserHead);
        String name = UserCacheUtils.getUserName();
        tvUserName.setText(name == null ? "" : name);
        String account = UserCacheUtils.getUserPhone();
        tvUserAccount.setText(account == null ? "" : account);

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        btnChangeHead.setOnClickListener(view -> {
            BottomPhotoDialog dialog = BottomPhotoDialog.newInstance(R.id.btn_edit_child_head, "修改孩子头像");
            dialog.show(getSupportFragmentManager(), BottomPhotoDialog.class.getName());
            // The dialog reports one of two choices: a photo file of the user's own, which is
            // cropped first, or a built-in system icon, which is used as it is.
            dialog.setOnSelectPhotoResult(new BottomPhotoDialog.OnSelectPhotoResult() {
                @Override
                public void onSelectPhotoResult(String photo, int resultCode) {
                    Uri sourceUri = Uri.fromFile(new File(photo));
                    // The crop output always goes to the same cache file, so any earlier crop is
                    // deleted first to leave the destination empty.
                    File destinationFile = new File(getCacheDir(), "user_head.png");
                    if (destinationFile.exists()) {
                        FileUtils.deleteFile(destinationFile.getAbsolutePath());
                    }
                    // The 9:9 ratio makes the crop square, with the result capped at 200 by 200
                    // pixels. UCrop returns under UCrop.REQUEST_CROP, which onActivityResult
                    // handles.
                    UCrop.of(sourceUri, Uri.fromFile(destinationFile))
                            .withAspectRatio(9f, 9f)
                            .withMaxResultSize(200, 200)
                            .start(ParentInfoActivity.this);
                }

                @Override
                public void onSelectSystemIcon(int resultCode) {
                    PhotoUserSystemDialog photoUserSystemDialog = new PhotoUserSystemDialog();
                    photoUserSystemDialog.setPhotoSystemListener(new PhotoSystemListener() {
                        @Override
                        public void onSelectPhotoUrl(int resultCode, String photo) {
                            // The chosen icon address is sent to the presenter with no crop or
                            // upload step.
                            mPresenter.upSystemIcon(photo);
                        }
                    });
                    photoUserSystemDialog.show(getSupportFragmentManager(), PhotoUserSystemDialog.class.getName());
                }
            });

        });
        btnChangeName.setOnClickListener(view -> {
            // The name on screen is passed in as the starting value for the edit.
            EditNameActivity.startAty(ParentInfoActivity.this, getString(R.string.title_edit_alias), tvUserName.getText().toString());
        });
        btnChangePaw.setOnClickListener(view -> {
            EditPwdActivity.startAty();
        });
        btnSwitchIdentity.setOnClickListener(view -> {
            mPresenter.selectIdentity();
        });
        btnExitAccount.setOnClickListener(view -> {
            // The sign-out click event is recorded right after the exit flow starts.
            exitAccoount();
            UMengUtils.onEvent("click_signout");
        });
    }

    @Override
    public void showParentIcon(String customIcon) {
        Glide.with(this).load(customIcon).into(imgUserHead);
    }

    @Override
    public void selectIdentitySuccess(UserBean userBean) {
        // LoginTurnManager picks the next screen from the user returned for the new identity.
        LoginTurnManager.turn(this, userBean);
    }

    @Override
    public void logoutSuccess() {
        // Called by the presenter once logout succeeds, and local sign-out is left to TokenUtils.
        TokenUtils.exitLogin();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled crops and other request codes fall through with nothing done.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            Uri resultUri = UCrop.getOutput(data);
            if (Helper.isNotEmpty(resultUri)) {
                String realFilePath = ImageFactory.getRealFilePath(ParentInfoActivity.this, resultUri);

                // The extension keeps its dot, so "/cache/user_head.png" gives ".png".
                String exc = realFilePath.substring(realFilePath.lastIndexOf("."));

                // The millisecond timestamp keeps each upload key distinct. For example, parent id
                // 42 at time 123456 gives "icon/parent/42/123456.png".
                String objectKey = "icon/parent" + "/" + UserCacheUtils.getParentId() + "/" + System.currentTimeMillis() + exc;

                mPresenter.upCustomIcon(objectKey, realFilePath);
            }

        } else if (requestCode == 110 && resultCode == RESULT_OK) {
            // The name is shown at once, before the presenter saves it.
            Bundle bundle = data.getExtras();
            String name = bundle.getString("key_edit_name_name");
            tvUserName.setText(name);

            mPresenter.editParentName(name);
        }
    }

    private void exitAccoount() {
        // If the cached password flag is 0, the user is sent to set a password instead of being
        // logged out. Any other value logs out through the presenter, which then calls
        // logoutSuccess.
        if (UserCacheUtils.isUserPwdExist() == 0) {
            SettingPasswordActivity.startAty();
        } else {
            mPresenter.logout();
        }
    }

    /**
     * 启动页面
     */
    public static void startAty() {
        ActivityUtils.startActivity(ParentInfoActivity.class);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_parent_info;
    }
}
