package com.cmcc.amazingclass.common.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * <pre>
 *     desc  : 计时器
 * </pre>
 */
public class TimeCount extends CountDownTimer {
    private TextView mBtn;

    private String hintText;
    private Context mContext;

    /**
     * millisInFuture	总计时长
     * countDownInterval	回调间隔
     *
     * @param millisInFuture	总计时长
     * @param countDownInterval	回调间隔
     * @param button	进行倒计时的按钮
     * @param hint	结束显示的文字
     * @param context
     */
    public TimeCount(long millisInFuture, long countDownInterval, TextView button, String hint, Context context) {
        super(millisInFuture, countDownInterval);
        this.mBtn = button;
        this.mContext = context;
        this.hintText = hint;
    }

    /**
     * millisInFuture	总计时长
     * countDownInterval	回调间隔
     *
     * @param millisInFuture	总计时长
     * @param countDownInterval	回调间隔
     * @param button	进行倒计时的按钮
     * @param context
     */
    public TimeCount(long millisInFuture, long countDownInterval, TextView button, Context context) {
        // Defaults the end text to "获取验证码".
        this(millisInFuture, countDownInterval,button, "获取验证码", context);
    }

    @Override
    public void onFinish() {
        mBtn.setText(hintText);
        mBtn.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Keeps the button disabled on every tick, so it cannot be pressed again until onFinish
        // re-enables it.
        mBtn.setEnabled(false);
        // Integer division floors the value: 59999 ms shows 59.
        mBtn.setText("已发送("+millisUntilFinished/1000+")");
    }
}
