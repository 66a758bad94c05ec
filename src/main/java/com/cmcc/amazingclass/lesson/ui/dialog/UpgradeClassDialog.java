/*
 * Shows an upgrade notice dialog that takes up 90% of the screen width over a transparent window
 * background, and closes when either of its two close controls is tapped. The views come from a
 * ButterKnife binding of the layout returned by obtainCreateViewID. setupDialog sizes the window,
 * and initEvents attaches this class as the click listener.
 */
package com.cmcc.amazingclass.lesson.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.cmcc.amazingclass.R;
import com.velradex.core.ui.dialog.BaseDialog;

public class UpgradeClassDialog extends BaseDialog implements View.OnClickListener{

    @BindView(R.id.upgrade_top_close)
    ImageView upgradeTopClose;
    @BindView(R.id.upgrade_bt_close)
    Button upgradeBtClose;
    @BindView(R.id.upgrade_tv)
    TextView upgradeTv;


    public static UpgradeClassDialog newInstance(){
        return new UpgradeClassDialog();
    }

    @Override
    protected int obtainCreateViewID() {
        return R.layout.dialog_upgrade_class;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        // A ColorDrawable of 0 is fully transparent, so the window's default frame does not show
        // around the layout.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        int dWidth = ScreenUtils.getScreenWidth();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The width is cast down from a double, so a 1080-pixel screen gives 972 pixels.
        params.width = (int) (0.9 * dWidth);
        dialog.getWindow().setAttributes(params);
        // 点击空白是否可消失
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initEvents(View rootView) {
        super.initEvents(rootView);

        // Both close controls share this class's onClick, which switches on the view id.
        upgradeBtClose.setOnClickListener(this);
        upgradeTopClose.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Both ids fall through to the same dismiss call; any other id is ignored.
            case R.id.upgrade_bt_close:
            case R.id.upgrade_top_close:
                dismiss();
                break;
            default:
                break;
        }
    }
}
