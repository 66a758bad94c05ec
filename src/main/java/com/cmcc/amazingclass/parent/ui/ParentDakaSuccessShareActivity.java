/*
 * Shows one check-in result image, given by URL, and lets the user close the page, share the image
 * through a bottom share sheet, or save it to storage. startAty puts the URL in the "url" extra,
 * and initViews reads it into showImg and loads it with Glide. onClick routes the three buttons. A
 * save first checks the storage permission, then runs at once or after EasyPermissions reports the
 * grant for request code 10.
 */
package com.cmcc.amazingclass.parent.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.CommonConstant;
import com.cmcc.amazingclass.common.share.BottomShareDialog;
import com.cmcc.amazingclass.common.share.ShareUtils;
import com.cmcc.amazingclass.common.utils.DownImgUtils;
import com.velradex.core.ui.activity.BaseActivity;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * describe :  打卡分享页
 */
public class ParentDakaSuccessShareActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.share_img)
    ImageView shareImg;
    @BindView(R.id.share_delete)
    ImageView shareDelete;
    @BindView(R.id.share_share)
    TextView shareShare;
    @BindView(R.id.share_download)
    TextView shareDownload;

    /**
     * Image URL from the launching intent, used as-is for both sharing and saving; when it is null
     * or empty, share and save do nothing.
     */
    private String showImg;

    @Override
    protected void initViews() {
        super.initViews();
        showImg = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(showImg)) {
            Glide.with(this).load(showImg).into(shareImg);
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        shareDelete.setOnClickListener(this);
        shareShare.setOnClickListener(this);
        shareDownload.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_delete:
                finish();
                break;
            case R.id.share_share://分享
                if (TextUtils.isEmpty(showImg))
                    break;
                BottomShareDialog dialog = BottomShareDialog.newInstance(ShareUtils.shareChildGrade(showImg), 1);
                dialog.show(getSupportFragmentManager(), BottomShareDialog.class.getName());
                break;
            case R.id.share_download://下载
                // Request code 10 must stay equal to the value in @AfterPermissionGranted on
                // saveImg, because that value is how EasyPermissions links the grant back to this
                // save.
                if (!EasyPermissions.hasPermissions(this, CommonConstant.permission.SD_PERMS)) {
                    EasyPermissions.requestPermissions(
                            this,
                            getString(R.string.hint_permission_save_img),
                            10, CommonConstant.permission.SD_PERMS); //保存图片到sd卡权限
                } else {
                    saveImg();
                }
                break;
            default:
                break;
        }
    }

    @AfterPermissionGranted(value = 10)
    private void saveImg() {
        if (!TextUtils.isEmpty(showImg)) {
            DownImgUtils.getUtils().downImg(this, showImg, null);
        }
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_parent_daka_success_share;
    }

    /**
     * 启动页面
     */
    public static void startAty(String url) {
        // The key must match the one initViews reads; a null or empty URL still opens the page,
        // just with no image shown and inert share and save buttons.
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        ActivityUtils.startActivity(bundle, ParentDakaSuccessShareActivity.class);
    }
}
