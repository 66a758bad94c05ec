/*
 * Runs a countdown on a TextView. On each tick it disables the view and shows the prefix plus the
 * whole seconds left. When time runs out it shows the finish text and enables the view again.
 */
package com.cmcc.amazingclass.common.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

public class CustomTimeCount extends CountDownTimer {
    private TextView mBtn;
    private String hintText, hintText2;
    private Context mContext;

    // hintText:计时结束后显示的文字  hintText2:计时中秒数前显示的文字

    public CustomTimeCount(long millisInFuture, long countDownInterval, TextView button, String hintText, String hintText2, Context Context) {
        super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        mBtn = button;
        mContext = Context;
        this.hintText = hintText;
        this.hintText2 = hintText2;
    }

    @Override
    public void onFinish() {//计时完毕时触发
        mBtn.setText(hintText);
        mBtn.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {//计时过程显示
        mBtn.setEnabled(false);
        // Integer division truncates the seconds, so 59400 ms left with the prefix "Wait " shows
        // "Wait 59S".
        mBtn.setText(hintText2 + millisUntilFinished / 1000 + "S");
    }
}
