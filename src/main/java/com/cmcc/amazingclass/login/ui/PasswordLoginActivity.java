/*
 * Password login screen, which also opens code login, password reset and WeChat login. The login
 * button is enabled once the phone and password fields are non-empty, and clicking it asks the
 * presenter to log in. Results come back through loginSuccess, which hands the user to
 * LoginTurnManager, or gotoBindPhone, which opens InputBindPhoneActivity with the ids. WeChat
 * login starts through WXHelp, and a WXLoginEvent delivered on the main thread passes its code to
 * the presenter. When the launching intent carries key_token_expire set to 100, a token-expired
 * dialog is shown at start.
 */
package com.cmcc.amazingclass.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.UserBean;
import com.cmcc.amazingclass.common.help.WXHelp;
import com.cmcc.amazingclass.common.umeng.UMengUtils;
import com.cmcc.amazingclass.login.event.WXLoginEvent;
import com.cmcc.amazingclass.login.presenter.PasswordLoginPresenter;
import com.cmcc.amazingclass.login.presenter.view.IPasswordLogin;
import com.cmcc.amazingclass.login.ui.dialog.TokenExpireDialog;
import com.cmcc.amazingclass.login.utils.LoginTurnManager;
import com.cmcc.amazingclass.login.utils.SaveUserPhone;
import com.velradex.core.ui.activity.BaseMvpActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: 密码登录
 */
public class PasswordLoginActivity extends BaseMvpActivity<PasswordLoginPresenter> implements IPasswordLogin, TextWatcher {
    @BindView(R.id.et_user_phone_num)
    AppCompatEditText etUserPhoneNum;
    @BindView(R.id.et_user_phone_paw)
    AppCompatEditText etUserPhonePaw;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.login_title)
    TextView loginTitle;

    /**
     * wxLoginResult depends on this activity being registered for events.
     */
    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Override
    protected boolean isBackExitApp() {
        return true;
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_password_login;
    }

    @Override
    public PasswordLoginPresenter getPresenter() {
        return new PasswordLoginPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        SaveUserPhone.SaveUserPhone(etUserPhoneNum);
        // Reads the extras of the launching intent once the views are set up.
        showTokenExpireDialog();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        etUserPhoneNum.addTextChangedListener(this);
        etUserPhonePaw.addTextChangedListener(this);
    }

    @OnClick({R.id.btn_change_paw, R.id.btn_login, R.id.btn_switch_sms, R.id.btn_wx_logo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_change_paw:
                // The reset screen opens on top; this screen stays, so returning lands back here.
                ActivityUtils.startActivity(ForgetPasswordActivity.class);
                break;
            case R.id.btn_login:
                mPresenter.passwordLogin();
                // The click event is logged right after the request starts, whatever its outcome.
                UMengUtils.onEvent("click_password");
                break;
            case R.id.btn_switch_sms:
                ActivityUtils.startActivity(VerifyCodeLoginActivity.class);
                // Switching replaces this screen instead of stacking, so the two login screens do
                // not pile up.
                finish();
                break;
            case R.id.btn_wx_logo:
                // The authorization code arrives later as a WXLoginEvent; see wxLoginResult.
                WXHelp.startWxLogin(getApplicationContext());
                UMengUtils.onEvent("click_wechat");
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only non-empty checks are made: unlike the reset screen, there is no minimum password
        // length, so a one-character password enables login.
        btnLogin.setEnabled(etUserPhoneNum.length() > 0 && etUserPhonePaw.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public String getPhoneno() {
        return etUserPhoneNum.getText().toString();
    }

    @Override
    public String getPassword() {
        return etUserPhonePaw.getText().toString();
    }

    @Override
    public void loginSuccess(UserBean bean) {
        LoginTurnManager.turn(this, bean);
    }

    @Override
    public void gotoBindPhone(String openId, String unionId) {
        // Opens phone entry carrying the two ids; this screen is not finished.
        InputBindPhoneActivity.startAty(this, openId, unionId);
    }

    /**
     * 显示弹框
     */
    public void showTokenExpireDialog() {
        Intent intent = getIntent();
        // A missing intent or missing extras means no dialog; an absent key reads as 0, which also
        // shows nothing.
        if (intent == null) return;
        Bundle extra = intent.getExtras();
        if (extra == null) return;
        int result = extra.getInt("key_token_expire", 0);
        // Only the value 100 shows the dialog; any other value is ignored.
        if (result == 100) {
            TokenExpireDialog dialog = new TokenExpireDialog();
            dialog.show(getSupportFragmentManager(), TokenExpireDialog.class.getName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxLoginResult(WXLoginEvent event) {
        // The subscriber runs on the main thread wherever the event was posted, so the view
        // callbacks it leads to also run there.
        mPresenter.wxLogin(event.getCode());
    }
}
