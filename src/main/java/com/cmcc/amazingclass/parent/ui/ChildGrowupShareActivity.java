/*
 * Shows a shareable image for one record and lets the user close it, share it or save it. The id
 * arrives as MEDAL_ID in the intent, and initData passes it as a string to
 * ChildGrowupSharePresenter. showShareImg then receives the image URL, loads it with Glide and
 * keeps it in showImg for the share and download buttons. Saving first checks storage permission
 * with EasyPermissions, and request code 10 ties the request to saveImg's
 * @AfterPermissionGranted(10).
 */
package com.cmcc.amazingclass.parent.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.CommonConstant;
import com.cmcc.amazingclass.common.share.BottomShareDialog;
import com.cmcc.amazingclass.common.share.ShareUtils;
import com.cmcc.amazingclass.common.utils.DownImgUtils;
import com.cmcc.amazingclass.parent.presenter.ChildGrowupSharePresenter;
import com.cmcc.amazingclass.parent.presenter.view.IChildGrowupShare;
import com.velradex.core.ui.activity.BaseMvpActivity;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ChildGrowupShareActivity extends BaseMvpActivity<ChildGrowupSharePresenter> implements IChildGrowupShare, View.OnClickListener {

    @BindView(R.id.share_img)
    ImageView shareImg;
    @BindView(R.id.share_delete)
    ImageView shareDelete;
    @BindView(R.id.share_share)
    TextView shareShare;
    @BindView(R.id.share_download)
    TextView shareDownload;

    private long medalId;

    @Override
    public ChildGrowupSharePresenter getPresenter() {
        return new ChildGrowupSharePresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Defaults to 0 when the extra is absent, and that 0 is still sent to the presenter as
        // "0".
        medalId = getIntent().getLongExtra("MEDAL_ID", 0);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        shareDelete.setOnClickListener(this);
        shareShare.setOnClickListener(this);
        shareDownload.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.showShareImg(String.valueOf(medalId));
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_child_grow_up_share;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_delete:
                finish();
                break;
            case R.id.share_download:
                if (!EasyPermissions.hasPermissions(this, CommonConstant.permission.SD_PERMS)) {
                    // The code 10 here must match the @AfterPermissionGranted value on saveImg.
                    EasyPermissions.requestPermissions(this, getString(R.string.hint_permission_save_img), 10, CommonConstant.permission.SD_PERMS);
                    break;
                }
                saveImg();
                break;
            case R.id.share_share:
                // The click is ignored until showShareImg has received a non-empty URL, since
                // there is nothing to share yet.
                if (TextUtils.isEmpty(showImg)) return;
                BottomShareDialog.newInstance(ShareUtils.shareChildGrade(showImg),1)
                        .show(getSupportFragmentManager(), BottomShareDialog.class.getName());
                break;
        }
    }


    private String showImg;

    @Override
    public void showShareImg(String showImageUrl) {
        // A null or empty URL is ignored, leaving the shown image and showImg as they were.
        if (!TextUtils.isEmpty(showImageUrl)) {
            showImg=showImageUrl;
            Glide.with(this).load(showImageUrl).into(shareImg);
        }
    }

    @AfterPermissionGranted(10)
    private void saveImg() {
        // Does nothing if no image URL has been received yet.
        if (!TextUtils.isEmpty(showImg)) {
            DownImgUtils.getUtils().downImg(this,showImg,null);
        }
    }
}
