/*
 * Shows a dialog at 90% of screen width with a counter kept between 1 and 100, stepped by minus
 * and plus buttons. The confirm button passes the count as a string to the listener set through
 * setOnResultListener and then closes. The close button dismisses without any result.
 */
package com.cmcc.amazingclass.week.ui.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.lesson.listener.OnResultListener;
import com.velradex.core.ui.dialog.BaseDialog;

public class WeekSkillLongDialog extends BaseDialog {

    @BindView(R.id.close) ImageView close;
    @BindView(R.id.reduce) TextView  reduce;
    @BindView(R.id.content) TextView  content;
    @BindView(R.id.add) TextView  add;
    @BindView(R.id.sure) TextView  sure;
    /**
     * Starts at 1. The content view is written only when the count changes, so its first text
     * comes from the layout.
     */
    private int count=1;

    private OnResultListener<String> onResultListener;

    public static WeekSkillLongDialog newInstance() {
        return new WeekSkillLongDialog();
    }

    @Override
    protected int obtainCreateViewID() {
        return R.layout.layout_week_skill_long;
    }
    @Override
    protected void setupDialog(Dialog dialog) {

        int width = ScreenUtils.getScreenWidth();

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (width * 0.9f);
        dialog.getWindow().setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override protected void initViews(View view) {
        super.initViews(view);
        close.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                dismiss();
            }
        });

        reduce.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {

                // At 1 the minus button does nothing, so the count never drops below 1.
                if (count<=1){
                    return;
                }
                count--;
                content.setText(count+"");
            }
        });

        add.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // At 100 the plus button is ignored, so the count never exceeds 100.
                if (count>=100){
                    return;
                }
                count++;
                content.setText(count+"");
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // With no listener set, confirm only closes. The listener gets 0 and an empty
                // string in its first two arguments and the count, e.g. "5", in the third.
                if (onResultListener!=null){
                    onResultListener.onResult(0,"",String.valueOf(count));
                }
                dismiss();
            }
        });
    }

    public void setOnResultListener(OnResultListener<String> onResultListener) {
        this.onResultListener = onResultListener;
    }
}
