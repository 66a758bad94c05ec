/*
 * Shows a remote image as a dismissible popup message. newInstance packs the image URL into the
 * arguments, initViews loads it with Glide, and each of the two click handlers closes the dialog
 * before notifying a listener. The close button notifies the result listener, and a tap on the
 * image notifies the start listener. Both listeners are optional and must be set before the click
 * to be notified.
 */
package com.cmcc.amazingclass.lesson.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.lesson.bean.UpgradeClassBean;
import com.cmcc.amazingclass.lesson.listener.OnAppMessageStartListener;
import com.cmcc.amazingclass.lesson.listener.OnResultListener;
import com.velradex.core.ui.dialog.BaseDialog;

public class AppMessageDialog extends BaseDialog {

    public static final String KEY_PHOTO_URL = "key_photo_url";


    public static AppMessageDialog newInstance(String photoUrl) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PHOTO_URL, photoUrl);


        AppMessageDialog dialog = new AppMessageDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @BindView(R.id.img_advert)
    ImageView imgAdvert;

    @BindView(R.id.btn_close)
    ImageView btnClose;
    private OnAppMessageStartListener onAppMessageStartListener;
    private OnResultListener onResultListener;

    @Override
    protected void setupDialog(Dialog dialog) {
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        int screenWidth = ScreenUtils.getScreenWidth();

        // 设置Dialog宽度
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Width is 90% of the screen, truncated: a 1080-pixel screen gives 972.
        params.width = (int) (screenWidth * 0.9);
        dialog.getWindow().setAttributes(params);

        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initViews(View v) {
        super.initViews(v);

        // Expects the dialog to come from newInstance, so that the URL key is present in the
        // arguments.
        String photoUrl = getArguments().getString(KEY_PHOTO_URL);

        Glide.with(getContext()).load(photoUrl).into(imgAdvert);
    }

    @Override
    protected void initEvents(View v) {
        super.initEvents(v);
        btnClose.setOnClickListener(v12 -> {
            dismiss();
            if (onResultListener != null) {
                // Close reports code 0 with an empty message and null data, and the listener is
                // called after dismiss.
                onResultListener.onResult(0, "", null);
            }
        });

        imgAdvert.setOnClickListener(v1 -> {
            dismiss();
            if (onAppMessageStartListener != null) {
                onAppMessageStartListener.onStartAppMessageWeb();
            }
        });

    }

    @Override
    protected int obtainCreateViewID() {
        return R.layout.dialog_app_message;
    }

    public void setOnAppMessageStartListener(OnAppMessageStartListener onAppMessageStartListener) {
        this.onAppMessageStartListener = onAppMessageStartListener;
    }

    /**
     * Accepts a listener typed for UpgradeClassBean but stores it raw, and the only call here
     * passes null as data.
     */
    public void setOnResultListener(OnResultListener<UpgradeClassBean> onResultListener) {
        this.onResultListener = onResultListener;
    }
}
