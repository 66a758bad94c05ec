/*
 * Lets the user change their display name and head photo through EditUserDataPresenter. The save
 * button stays disabled until the name field has text. Tapping it asks the presenter to save, and
 * the presenter reads the name back through getUserName. Tapping the photo opens a picker dialog,
 * and the chosen image is cropped with UCrop into the cache directory. The crop result comes back
 * in onActivityResult, where it is shown at once and passed to the presenter with a storage key
 * built from the user id and a timestamp.
 */
package com.cmcc.amazingclass.user.ui;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.ui.dialog.BottomPhotoDialog;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.ImageFactory;
import com.cmcc.amazingclass.common.widget.OnTextChangedListener;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.user.presenter.EditUserDataPresenter;
import com.cmcc.amazingclass.user.presenter.view.IEditUserData;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

public class EditUserDataActivity extends BaseMvpActivity<EditUserDataPresenter> implements IEditUserData {
    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.img_user_head)
    CircleImageView imgUserHead;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.btn_save_info)
    Button btnSaveInfo;

    @Override
    public EditUserDataPresenter getPresenter() {
        return new EditUserDataPresenter();
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_edit_user_data;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Clears the toolbar navigation icon, so this screen shows no up arrow.
        statusBarShadow.titleToolBar.setNavigationIcon(null);
        // Starts disabled, and only a later text change can enable it, so an untouched form cannot
        // be saved.
        btnSaveInfo.setEnabled(false);
        String icon = UserCacheUtils.getUserHeadPhoto();
        Glide.with(this).load(icon).into(imgUserHead);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        etUserName.addTextChangedListener(new OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checked again on every edit, so clearing the field disables saving.
                // Whitespace-only text still counts as non-empty.
                btnSaveInfo.setEnabled(s.length() > 0);
            }
        });

        //更改头像
        imgUserHead.setOnClickListener(v -> {
            BottomPhotoDialog dialog = BottomPhotoDialog.newInstance(R.id.img_user_head, "选择头像", "", false);
            dialog.show(getSupportFragmentManager(), BottomPhotoDialog.class.getName());
            dialog.setOnSelectPhotoResult(new BottomPhotoDialog.OnSelectPhotoResult() {
                @Override
                public void onSelectPhotoResult(String path, int position) {
                    Uri imgUri = Uri.fromFile(new File(path));

                    // A millisecond timestamp gives each crop its own output file name. The delete
                    // below covers a leftover file with the same name.
                    String name = System.currentTimeMillis() + ".png";
                    File tempFile = new File(getCacheDir(), name);
                    if (tempFile.exists()) {
                        FileUtils.deleteFile(tempFile.getAbsolutePath());
                    }
                    // A 9:9 ratio forces a square crop, with the output capped at 200 by 200
                    // pixels. The result returns through onActivityResult under
                    // UCrop.REQUEST_CROP.
                    UCrop.of(imgUri, Uri.fromFile(tempFile))
                            .withAspectRatio(9, 9)
                            .withMaxResultSize(200, 200)
                            .start(EditUserDataActivity.this);
                }

                // Picking a built-in icon is ignored here.
                @Override
                public void onSelectSystemIcon(int position) {

                }
            });
        });

        btnSaveInfo.setOnClickListener(v -> mPresenter.editUserData());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled crops and unrelated requests fall through with no effect.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            Uri resultUri = UCrop.getOutput(data);
            if (Helper.isNotEmpty(resultUri)) {
                Glide.with(this).load(resultUri).into(imgUserHead);
                String path = ImageFactory.getRealFilePath(this, resultUri);
                // The suffix keeps its dot, so a path ending in "123.png" gives ".png" and, for
                // user id 42, a key like "icon/parent/42/<millis>.png".
                String suffix = path.substring(path.lastIndexOf("."));
                String file = "icon/parent/" + UserCacheUtils.getUserId() + "/" + System.currentTimeMillis() + suffix;
                Log.d("jjf", "头像==" +  file);
                // Passes the remote key first and the local cropped file path second.
                mPresenter.upCustomIcon(file, path);
            }
        }

    }

    @Override
    public String getUserName() {
        // Read by the presenter when the save button is tapped.
        return etUserName.getText().toString();
    }

    @Override
    public void finishAty() {
        finish();
    }

    @Override
    protected boolean isBackExitApp() {
        return true;
    }

    /**
     * Opens this screen without any intent extras.
     */
    public static void startAty() {
        ActivityUtils.startActivity(EditUserDataActivity.class);
    }
}
