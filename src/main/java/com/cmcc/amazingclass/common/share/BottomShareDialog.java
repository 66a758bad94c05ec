/*
 * Shows a full-width dialog pinned to the bottom of the screen with four share targets, each
 * handled by a ShareBuilder passed in through the fragment arguments. A newInstance factory puts
 * the builder, and optionally a show type, into a Bundle. initViews reads them back and may hide
 * the QQ pair or the WeChat pair of buttons. A tap dismisses the dialog first and then calls the
 * matching ShareBuilder method with the dialog's context.
 */
package com.cmcc.amazingclass.common.share;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.cmcc.amazingclass.R;
import com.velradex.core.ui.dialog.BaseDialog;

public class BottomShareDialog extends BaseDialog {
    public static final int TYPE_WEIXIN = 1;
    public static final int TYPE_QQ = 2;
    /**
     * Read from the "type" argument; stays 0 when the one-argument factory was used, which matches
     * neither TYPE constant.
     */
    private int showType;
    @BindView(R.id.btn_share_wx)
    LinearLayout btnShareWx;
    @BindView(R.id.btn_share_qq)
    LinearLayout btnShareQq;
    @BindView(R.id.btn_share_pyq)
    LinearLayout btnSharePyq;
    @BindView(R.id.btn_share_qqkj)
    LinearLayout btnShareQqkj;
    @BindView(R.id.btn_clean)
    Button btnClean;
    private ShareBuilder shareBuilder;
    public static final String KEY_SHARE_BUILDER = "key_share_builder";

    public static BottomShareDialog newInstance(ShareBuilder shareBuilder) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_SHARE_BUILDER, shareBuilder);
        BottomShareDialog bottomShareDialog = new BottomShareDialog();
        bottomShareDialog.setArguments(bundle);
        return bottomShareDialog;
    }

    /**
     * putSerializable autoboxes the int to an Integer, and getInt("type") in initViews reads that
     * Integer back as an int.
     */
    public static BottomShareDialog newInstance(ShareBuilder shareBuilder, int showType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_SHARE_BUILDER, shareBuilder);
        bundle.putSerializable("type", showType);
        BottomShareDialog bottomShareDialog = new BottomShareDialog();
        bottomShareDialog.setArguments(bundle);
        return bottomShareDialog;
    }

    @Override
    protected void initViews(View parentView) {
        super.initViews(parentView);
        // Arguments must come from one of the newInstance factories; the builder read here is the
        // one every click later delegates to.
        shareBuilder = (ShareBuilder) getArguments().getSerializable(KEY_SHARE_BUILDER);
        // getInt gives 0 when the key is absent, so all four buttons stay visible. For example,
        // showType 1 hides QQ and QQ zone and leaves WeChat friends and moments; showType 2 does
        // the reverse.
        showType = getArguments().getInt("type");
        if (TYPE_WEIXIN == showType) {
            btnShareQq.setVisibility(View.GONE);
            btnShareQqkj.setVisibility(View.GONE);
        } else if (TYPE_QQ == showType) {
            btnShareWx.setVisibility(View.GONE);
            btnSharePyq.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        // A transparent window background lets the layout draw its own shape, and BOTTOM gravity
        // pins the dialog to the screen edge.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        int dialogWidth = ScreenUtils.getScreenWidth();
        // The window attributes are read, changed and written back, because only setAttributes
        // applies the full screen width to the window.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = dialogWidth;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimBotm);
        // Tapping outside the dialog closes it without sharing.
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected int obtainCreateViewID() {
        return R.layout.dialog_bottom_share;
    }

    @OnClick({R.id.btn_share_wx, R.id.btn_share_qq, R.id.btn_share_pyq, R.id.btn_share_qqkj, R.id.btn_clean})
    public void onViewClicked(View view) {

        // Dismisses before dispatching, so each branch, including btn_clean, closes the dialog.
        // btn_clean does nothing else.
        dismiss();
        switch (view.getId()) {
            case R.id.btn_share_wx:
                shareBuilder.shareWatch(getContext());
                break;
            case R.id.btn_share_qq:
                shareBuilder.shareQQ(getContext());
                break;
            case R.id.btn_share_pyq:
                shareBuilder.shareWechatMoments(getContext());
                break;
            case R.id.btn_share_qqkj:
                shareBuilder.shareQZone(getContext());
                break;
            case R.id.btn_clean:
                break;
        }
    }
}
