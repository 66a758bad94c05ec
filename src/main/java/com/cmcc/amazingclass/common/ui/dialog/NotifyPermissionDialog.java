/*
 * Shows a prompt asking the user to turn on notifications, with two hint lines and a button that
 * opens the app's settings. Callers check isShowTeacher or isShowParent, then build the dialog
 * through Builder with the hints and a preference key as type. initViews stores that key as true
 * in SharedPreferences, so the matching isShow check returns false from then on. The Builder must
 * be set before the views are created, because initViews reads it.
 */
package com.cmcc.amazingclass.common.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.NotificationManagerCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.App;
import com.cmcc.amazingclass.common.utils.PermissionUtils;
import com.velradex.core.ui.dialog.BaseDialog;

public class NotifyPermissionDialog extends BaseDialog {
    /**
     * Preference keys that record whether the prompt was shown, also used as the Builder type.
     */
    public static final String KEY_TEACHER_NOTIFY_PERMISSION = "key_teacher_notify_permission";
    public static final String KEY_PARENT_NOTIFY_PERMISSION = "key_parent_notify_permission";

    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.tv_hint_1)
    TextView tvHint1;
    @BindView(R.id.tv_hint_2)
    TextView tvHint2;
    @BindView(R.id.btn_start)
    Button btnStart;

    /**
     * Null until setBuilder runs; initViews reads it without a check, so the dialog must come from
     * Builder.build().
     */
    private Builder builder;

    public void setBuilder(Builder builder) {
        this.builder = builder;
    }

    @Override
    protected int obtainCreateViewID() {
        return R.layout.dialog_notify_permission;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        int screenW = ScreenUtils.getScreenWidth();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // For example, a 720 px wide screen gives (int)(0.9 * 720) = 648 px.
        lp.width = (int) (0.9 * ((double) screenW));
        dialog.getWindow().setAttributes(lp); // 设置对话框大小
        // Outside taps don't close it; only the close or start button does.
        dialog.setCanceledOnTouchOutside(false);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // 去除背景色
    }


    @Override
    protected void initViews(View view) {
        super.initViews(view);

        tvHint1.setText(builder.hint1);
        tvHint2.setText(builder.hint2);

        // The flag is saved when the views are set up, not on a button press, so just showing the
        // dialog counts as shown.
        SPUtils.getInstance().put(builder.type, true);
    }

    @Override
    protected void initEvents(View view) {
        super.initEvents(view);

        btnClose.setOnClickListener(v -> dismiss());
        btnStart.setOnClickListener(v -> {
            dismiss();
            PermissionUtils.GotoSettingActivity(getActivity());
        });
    }

    /**
     * True only if the teacher prompt was never shown and notifications are currently off for the
     * app.
     */
    public static boolean isShowTeacher() {
        boolean flag = SPUtils.getInstance().getBoolean(KEY_TEACHER_NOTIFY_PERMISSION, false);
        return !flag && !NotificationManagerCompat.from(App.getInstance()).areNotificationsEnabled();
    }

    public static boolean isShowParent() {
        boolean flag = SPUtils.getInstance().getBoolean(KEY_PARENT_NOTIFY_PERMISSION, false);
        return !flag && !NotificationManagerCompat.from(App.getInstance()).areNotificationsEnabled();
    }

    /**
     * Setters return the builder for chaining; setType takes any key, but only the two constants
     * are read by the isShow checks.
     */
    public static class Builder {

        String hint1;
        String hint2;
        String type;

        public Builder setHint1(String hint1) {
            this.hint1 = hint1;
            return this;
        }

        public Builder setHint2(String hint2) {
            this.hint2 = hint2;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setTypeParent() {
            return setType(KEY_PARENT_NOTIFY_PERMISSION);
        }

        public Builder setTypeTeacher() {
            return setType(KEY_TEACHER_NOTIFY_PERMISSION);
        }

        public NotifyPermissionDialog build() {
            NotifyPermissionDialog dialog = new NotifyPermissionDialog();
            dialog.setBuilder(this);
            return dialog;
        }

    }
}
