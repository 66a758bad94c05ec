/*
 * Shows one child's avatar to a parent and lets the parent switch to that child, unbind it, or
 * change its avatar, with the requests themselves handled by the presenter. The child comes in as
 * a serializable bean stored under "key_child_beans": startAty writes it into the launch bundle
 * and initData reads it back. For a new avatar, a photo picked in the bottom dialog is cropped
 * with UCrop and uploaded from onActivityResult, while a chosen system icon goes straight to the
 * presenter. The presenter reports back through showChildIcon and finishAty.
 */
package com.cmcc.amazingclass.parent.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.ui.dialog.BottomPhotoDialog;
import com.cmcc.amazingclass.common.ui.dialog.photo.PhotoStudentSystemDialog;
import com.cmcc.amazingclass.common.ui.dialog.photo.PhotoSystemListener;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.ImageFactory;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.parent.bean.ChildListBean;
import com.cmcc.amazingclass.parent.presenter.SwitchChildPresenter;
import com.cmcc.amazingclass.parent.presenter.view.ISwitchChild;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

/**
 * Description ： 切换孩子
 */
public class SwitchChildActivity extends BaseMvpActivity<SwitchChildPresenter> implements ISwitchChild, View.OnClickListener {
    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.img_child_head)
    CircleImageView imgChildHead;
    @BindView(R.id.btn_switch_chid)
    TextView btnSwitchChid;
    @BindView(R.id.btn_unbind_child)
    TextView btnUnbindChild;
    @BindView(R.id.btn_edit_child_head)
    TextView btnEditChildHead;

    /**
     * Holds null until initData copies it from the intent, so getChildId relies on initData having
     * run first.
     */
    private ChildListBean mStudentBean;

    @Override
    public SwitchChildPresenter getPresenter() {
        return new SwitchChildPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The toolbar's navigation arrow just closes this screen.
        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // The presenter does the switching and unbinding and can get the child's id through
        // getChildId.
        btnSwitchChid.setOnClickListener(v -> mPresenter.switchChild());
        btnUnbindChild.setOnClickListener(v -> mPresenter.unBindChild());
        btnEditChildHead.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The key must match the one startAty puts in the bundle; getExtras returns null when the
        // activity was started without extras.
        mStudentBean = (ChildListBean) getIntent().getExtras().getSerializable("key_child_beans");
        initChildInfo(mStudentBean);
    }

    private void initChildInfo(ChildListBean page) {
        Glide.with(this).load(page.getIconUrl()).into(imgChildHead);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_switch_child;
    }

    @Override
    public String getChildId() {
        // Turns the numeric student id into text for the presenter, so an id of 42 becomes "42".
        return String.valueOf(mStudentBean.getStuId());
    }

    @Override
    public void showChildIcon(String url) {
        Glide.with(this)
                .load(url)
                .into(imgChildHead);
    }

    @Override
    public void finishAty() {
        finish();
    }

    public static void startAty(ChildListBean data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_child_beans", data);
        ActivityUtils.startActivity(bundle, SwitchChildActivity.class);
    }

    @Override
    public void onClick(View v) {
        // The button id given here comes back as viewsId in both callbacks below, which ignore it.
        BottomPhotoDialog dialog = BottomPhotoDialog.newInstance(R.id.btn_edit_child_head, "修改孩子头像");
        dialog.show(getSupportFragmentManager(), BottomPhotoDialog.class.getName());
        dialog.setOnSelectPhotoResult(new BottomPhotoDialog.OnSelectPhotoResult() {
            @Override
            public void onSelectPhotoResult(String path, int viewsId) {
                Uri uri = Uri.fromFile(new File(path));
                // Naming the file after the current millisecond count, such as "123456.png", gives
                // each crop its own cache file.
                String imgName = System.currentTimeMillis() + ".png";
                File file = new File(getCacheDir(), imgName);
                // Any file left over under the same name is deleted first, so UCrop writes its
                // output to a fresh file.
                if (file.exists()) {
                    FileUtils.deleteFile(file);
                }
                // A 9:9 ratio gives a square crop, capped at 200 by 200 pixels; UCrop returns the
                // result to onActivityResult with REQUEST_CROP.
                UCrop.of(uri, Uri.fromFile(file))
                        .withAspectRatio(9, 9)
                        .withMaxResultSize(200, 200)
                        .start(SwitchChildActivity.this);
            }

            @Override
            public void onSelectSystemIcon(int viewsId) {
                PhotoStudentSystemDialog dialog = new PhotoStudentSystemDialog();
                dialog.setPhotoSystemListener(new PhotoSystemListener() {
                    @Override
                    public void onSelectPhotoUrl(int viewsId, String pathBlur) {
                        // A system icon is passed on as the string the dialog provides, with no
                        // crop step and no upload key built here.
                        mPresenter.upSystemIcon(pathBlur);
                    }
                });
                dialog.show(getSupportFragmentManager(), PhotoStudentSystemDialog.class.getName());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful UCrop result is handled; other request codes and cancelled crops reach
        // only the super call.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            final Uri resultUri = UCrop.getOutput(data);
            if (Helper.isNotEmpty(resultUri)) {
                String realFile = ImageFactory.getRealFilePath(this, resultUri);
                // The extension keeps its dot, so "/cache/123456.png" gives ".png".
                String extension = realFile.substring(realFile.lastIndexOf("."));
                // For parent id 7 and time 999, the key becomes "icon/student/7/999.png".
                String uploadKey = "icon/student/" + UserCacheUtils.getParentId() + "/" + System.currentTimeMillis() + extension;
                mPresenter.upCustomIcon(uploadKey, realFile);
            }
        }
    }
}
