/*
 * Phone-number login with an SMS code, plus WeChat login and a switch to password login. The phone
 * and code fields are exposed through the IVerifyCodeLogin getters. VerifyCodeLoginPresenter does
 * the work, and startCountDown, gotoBindPhone and loginSuccess are the callbacks it can invoke.
 * Sending a code first goes through an image-code dialog. A WeChat result arrives as a
 * WXLoginEvent on EventBus and is forwarded to the presenter.
 */
package com.cmcc.amazingclass.login.ui;

import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.login.LoginConstant;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.UserBean;
import com.cmcc.amazingclass.common.help.WXHelp;
import com.cmcc.amazingclass.common.ui.CommonWebActivity;
import com.cmcc.amazingclass.common.umeng.UMengUtils;
import com.cmcc.amazingclass.common.utils.TimeCount;
import com.cmcc.amazingclass.lesson.listener.OnResultListener;
import com.cmcc.amazingclass.login.event.WXLoginEvent;
import com.cmcc.amazingclass.login.presenter.VerifyCodeLoginPresenter;
import com.cmcc.amazingclass.login.presenter.view.IVerifyCodeLogin;
import com.cmcc.amazingclass.login.ui.dialog.VerifyCodeImageDialog;
import com.cmcc.amazingclass.login.utils.LoginTurnManager;
import com.cmcc.amazingclass.login.utils.SaveUserPhone;
import com.velradex.core.ui.activity.BaseMvpActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VerifyCodeLoginActivity extends BaseMvpActivity<VerifyCodeLoginPresenter> implements IVerifyCodeLogin, TextWatcher {
    @BindView(R.id.et_user_phone_num)
    AppCompatEditText etUserPhoneNum;
    @BindView(R.id.et_user_sms)
    AppCompatEditText etUserSms;
    @BindView(R.id.tv_send_auth_code)
    TextView tvSendAuthCode;
    @BindView(R.id.tv_avow)
    TextView tvAvow;
    @BindView(R.id.btn_login)
    TextView btnLogin;

    private String deviceId;
    private TimeCount timeCount;

    @Override
    public VerifyCodeLoginPresenter getPresenter() {
        return new VerifyCodeLoginPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        String text = getString(R.string.login_register_avow);
        SpannableString spannableString = new SpannableString(text);
        // Colors only the last 10 characters of the statement text. For example, a 30-character
        // string gets the theme color on indices 20 to 29. A string shorter than 10 characters
        // would give a negative start, and setSpan would throw.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_color_theme)), text.length() - 10, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAvow.setText(spannableString);
        tvAvow.setVisibility(View.VISIBLE);
        // Passes 1000 * 60 = 60000 and 1000, along with the send-code label. startCountDown starts
        // this same instance and onDestroy cancels it.
        timeCount = new TimeCount(1000 * 60, 1000, tvSendAuthCode, getApplicationContext());
        SaveUserPhone.SaveUserPhone(etUserPhoneNum);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // The activity is the watcher for both fields, so a single onTextChanged handles edits in
        // either one.
        etUserPhoneNum.addTextChangedListener(this);
        etUserSms.addTextChangedListener(this);
    }

    @Override
    public String getPhoneNo() {
        // Returns the raw text without trimming, so a field holding only spaces counts as
        // non-empty here and in the send-code check.
        return etUserPhoneNum.getText().toString();
    }

    @Override
    public String getVerifyCode() {
        return etUserSms.getText().toString();
    }

    @Override
    public void startCountDown() {
        timeCount.start();
    }

    @Override
    public void gotoBindPhone(String openId, String unionId) {
        InputBindPhoneActivity.startAty(this, openId, unionId);
    }

    @Override
    public void loginSuccess(UserBean userBean) {
        LoginTurnManager.turn(this, userBean);
    }

    @OnClick({R.id.tv_send_auth_code, R.id.btn_login, R.id.btn_switch_password, R.id.btn_wx_logo, R.id.tv_avow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_auth_code:
                // An empty phone number shows a prompt and returns before any dialog opens.
                if (TextUtils.isEmpty(getPhoneNo())) {
                    showMessage("请输入手机号码");
                    return;
                }
                VerifyCodeImageDialog dialog = VerifyCodeImageDialog.newInstance();
                dialog.show(getSupportFragmentManager(), VerifyCodeImageDialog.class.getName());
                // The dialog's result carries the entered image code and a local code, and both go
                // unchanged to sendCodeByCheck.
                dialog.setOnResultListener(new OnResultListener<String>() {
                    @Override
                    public void onResult(int requestCode, String imgCode, String localCode) {
                        mPresenter.sendCodeByCheck(imgCode, localCode);
                    }
                });
                break;
            case R.id.btn_login:
                // The button is only enabled while both fields hold text (see onTextChanged). The
                // presenter can read them through getPhoneNo and getVerifyCode.
                mPresenter.verifyCodeLogin();
                break;
            case R.id.btn_switch_password:
                ActivityUtils.startActivity(PasswordLoginActivity.class);
                // Finishing here means pressing back on the password screen does not return to
                // this one.
                finish();
                break;
            case R.id.btn_wx_logo:
                // Only starts the WeChat login. wxLoginResult handles the WXLoginEvent that
                // carries a code.
                WXHelp.startWxLogin(getApplicationContext());
                UMengUtils.onEvent("click_wechat");
                break;
            case R.id.tv_avow:
                startServiceProtocolAty();
                break;
        }
    }

    private void startServiceProtocolAty() {
        CommonWebActivity.startAty("服务协议", LoginConstant.SERVICE_PROTOCOL_FILE_URL);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Recomputes from both fields on every edit. For example, a filled phone with an empty
        // code leaves login disabled.
        btnLogin.setEnabled(etUserPhoneNum.length() > 0 && etUserSms.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxLoginResult(WXLoginEvent wxLoginEvent) {
        mPresenter.wxLogin(wxLoginEvent.getCode());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown started by startCountDown so it does not outlive the activity.
        timeCount.cancel();
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_verify_code_login;
    }

    @Override
    protected boolean isBackExitApp() {
        return true;
    }

    @Override
    protected boolean isRegisterEvent() {
        // Returning true asks the base activity to register for events, and wxLoginResult relies
        // on that registration.
        return true;
    }
}
