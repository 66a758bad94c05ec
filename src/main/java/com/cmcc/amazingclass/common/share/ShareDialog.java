/*
 * Shows a bottom share dialog with WeChat, moments, QQ and QQ zone entries, each delegating to a
 * ShareBuilder carried in the fragment arguments. A newInstance factory stores the builder, and
 * optionally a show type, in a Bundle. initViews restores both and hides one platform pair when
 * the type matches. It uses a different layout and button ids from BottomShareDialog, and it
 * dismisses after dispatching the share rather than before.
 */
package com.cmcc.amazingclass.common.share;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.cmcc.amazingclass.R;
import com.velradex.core.ui.dialog.BaseDialog;

public class ShareDialog extends BaseDialog {
    public static final int TYPE_WEIXIN = 1;
    public static final int TYPE_QQ = 2;
    /**
     * Stays 0 when the one-argument factory was used, so no button is hidden.
     */
    private int showTYpe;
    @BindView(R.id.btn_share_watch)
    LinearLayout btnShareWatch;
    @BindView(R.id.btn_share_qq)
    LinearLayout btnShareQq;
    @BindView(R.id.btn_share_circle_of_friends)
    LinearLayout btnShareCircleOfFriends;
    @BindView(R.id.btn_share_qqkj)
    LinearLayout btnShareQqkj;
    @BindView(R.id.btn_dismiss)
    TextView btnDismiss;
    private ShareBuilder shareBuilder;
    public static final String KEY_SHARE_BUILDER = "key_share_builder";

    public static ShareDialog newInstance(ShareBuilder shareBuilder) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_SHARE_BUILDER, shareBuilder);
        ShareDialog shareDialog = new ShareDialog();
        shareDialog.setArguments(bundle);
        return shareDialog;
    }

    public static ShareDialog newInstance(ShareBuilder shareBuilder, int showType) {
        Bundle bundle = new Bundle();
        // Stored with putInt, and read back in initViews by getInt under the same "type" key.
        bundle.putInt("type", showType);
        bundle.putSerializable(KEY_SHARE_BUILDER, shareBuilder);
        ShareDialog shareDialog = new ShareDialog();
        shareDialog.setArguments(bundle);

        return shareDialog;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        // A transparent background, bottom gravity and the full screen width below make the dialog
        // span the bottom edge.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        int dialogWidth = ScreenUtils.getScreenWidth();
        // Width only takes effect once the modified attributes are written back with
        // setAttributes.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = dialogWidth;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimBotm);
        // Tapping outside the dialog closes it without sharing anything.
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected int obtainCreateViewID() {
        return R.layout.dialog_share;
    }

    @Override
    protected void initViews(View parentView) {
        // Arguments must come from a newInstance factory; onViewClicked later uses this restored
        // builder.
        shareBuilder = (ShareBuilder) getArguments().getSerializable(KEY_SHARE_BUILDER);
        showTYpe = getArguments().getInt("type");
        // For example, type 1 hides QQ and QQ zone and keeps WeChat and moments; type 2 keeps only
        // the QQ pair; any other value, including 0, shows all four.
        if (TYPE_WEIXIN == showTYpe) {
            btnShareQq.setVisibility(View.GONE);
            btnShareQqkj.setVisibility(View.GONE);
        } else if (TYPE_QQ == showTYpe) {
            btnShareWatch.setVisibility(View.GONE);
            btnShareCircleOfFriends.setVisibility(View.GONE);
        }
    }

    /**
     * No listeners are added here; clicks reach onViewClicked through the generated binding.
     */
    @Override
    protected void initEvents(View parentView) {
    }


    @OnClick({R.id.btn_share_watch, R.id.btn_share_qq, R.id.btn_share_circle_of_friends, R.id.btn_share_qqkj, R.id.btn_dismiss})
    public void onViewClicked(View view) {
        // Each share entry calls the matching ShareBuilder method with the dialog's context;
        // btn_dismiss has no action of its own.
        switch (view.getId()) {
            case R.id.btn_share_watch:
                shareBuilder.shareWatch(getContext());
                break;
            case R.id.btn_share_qq:
                shareBuilder.shareQQ(getContext());
                break;
            case R.id.btn_share_circle_of_friends:
                shareBuilder.shareWechatMoments(getContext());
                break;
            case R.id.btn_share_qqkj:
                shareBuilder.shareQZone(getContext());
                break;
            case R.id.btn_dismiss:
                break;
        }
        // Runs after every branch, so each click ends by closing the dialog, after any share UI
        // has been launched.
        dismiss();
    }


}
