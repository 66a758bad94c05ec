/*
 * Reset-password screen where the user types a phone number, an SMS code and a new password. The
 * change button is enabled only when all three are filled and the password has at least six
 * characters. Sending a code first needs a phone number, then opens an image-captcha dialog whose
 * two result strings go to the presenter's sendCodeByCheck. startCountDown runs a 60-second resend
 * timer on the send label, and resetSuccess closes the screen. The timer is created in initViews
 * and cancelled in onDestroy, so startCountDown relies on initViews having run.
 */
package com.cmcc.amazingclass.login.ui;

import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.TimeCount;
import com.cmcc.amazingclass.common.widget.staatus_bar.LoginStatusBar;
import com.cmcc.amazingclass.lesson.listener.OnResultListener;
import com.cmcc.amazingclass.login.presenter.ForgetPasswordPresenter;
import com.cmcc.amazingclass.login.presenter.view.IForgetPassword;
import com.cmcc.amazingclass.login.ui.dialog.VerifyCodeImageDialog;
import com.cmcc.amazingclass.login.utils.SaveUserPhone;
import com.velradex.core.ui.activity.BaseMvpActivity;

/**
 * description: 找回密码
 */
public class ForgetPasswordActivity extends BaseMvpActivity<ForgetPasswordPresenter> implements IForgetPassword, View.OnClickListener, TextWatcher {
    @BindView(R.id.status_bar)
    LoginStatusBar statusBar;
    @BindView(R.id.et_user_phone_num)
    AppCompatEditText etUserPhoneNum;
    @BindView(R.id.et_user_sms)
    AppCompatEditText etUserSms;
    @BindView(R.id.tv_send_auth_code)
    TextView tvSendAuthCode;
    @BindView(R.id.et_user_paw)
    AppCompatEditText etUserPaw;
    @BindView(R.id.btn_change_paw)
    TextView btnChangePaw;

    /**
     * Shared by startCountDown and onDestroy; it stays null until initViews runs.
     */
    private TimeCount timeCount;

    @Override
    public ForgetPasswordPresenter getPresenter() {
        return new ForgetPasswordPresenter();
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBar.titleToolBar.setNavigationIcon(R.mipmap.ic_back);
        // 60000 ms total with 1000 ms ticks gives sixty one-second steps shown on the send-code
        // label.
        timeCount = new TimeCount(60000, 1000, tvSendAuthCode,getApplicationContext());
        SaveUserPhone.SaveUserPhone(etUserPhoneNum);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // The navigation icon routes to onClick below, which closes the screen.
        statusBar.titleToolBar.setNavigationOnClickListener(this);
        // One watcher serves all three fields, so an edit to any of them re-evaluates the button
        // state.
        etUserPhoneNum.addTextChangedListener(this);
        etUserSms.addTextChangedListener(this);
        etUserPaw.addTextChangedListener(this);
    }

    @OnClick({R.id.tv_send_auth_code, R.id.btn_change_paw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_auth_code:
                // With no phone number there is nothing to send a code to, so the captcha dialog
                // is not opened.
                if (TextUtils.isEmpty(getPhoneNo())) {
                    showMessage("请输入手机号码");
                    return;
                }
                VerifyCodeImageDialog dialog = VerifyCodeImageDialog.newInstance();
                dialog.show(getSupportFragmentManager(), VerifyCodeImageDialog.class.getName());
                // The listener is set after show(); resultCode is ignored, and the dialog's two
                // strings are passed straight to the presenter.
                dialog.setOnResultListener(new OnResultListener<String>() {
                    @Override
                    public void onResult(int resultCode, String data1, String data2) {
                        mPresenter.sendCodeByCheck(data1, data2);
                    }
                });
                break;
            case R.id.btn_change_paw:
                // Reachable once onTextChanged has enabled the button; the field values are not
                // checked again here.
                mPresenter.resetPassword();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // In this class only the toolbar navigation is registered with this listener, so any call
        // here means going back.
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: any phone, code "1234" and password "abc12" (five characters) keep the button
        // disabled; typing a sixth password character enables it.
        btnChangePaw.setEnabled(etUserPhoneNum.length() > 0 && etUserPaw.length() >= 6  && etUserSms.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public String getPhoneNo() {
        return etUserPhoneNum.getText().toString();
    }

    @Override
    public String getPassword() {
        return etUserPaw.getText().toString();
    }

    @Override
    public String getVerifyCode() {
        return etUserSms.getText().toString();
    }

    @Override
    public void startCountDown() {
        // Restarts the shared 60-second timer on the send-code label.
        timeCount.start();
    }

    @Override
    public void resetSuccess() {
        // On success the screen just closes, returning to whichever screen opened it.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled so no further ticks update the label after the activity is destroyed.
        timeCount.cancel();
    }
}
