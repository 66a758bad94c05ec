/*
 * Binds a phone number to a WeChat sign-up using an SMS code. The phone, openId and unionId arrive
 * as intent extras, and the phone cannot be edited here. These values and the entered code are
 * exposed through IWXBindPhone for WXBindPhonePresenter. Sending a code goes through an image-code
 * dialog, the login button calls wxRegister, and loginSuccess hands the user to LoginTurnManager.
 */
package com.cmcc.amazingclass.login.ui;

import android.content.Intent;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.UserBean;
import com.cmcc.amazingclass.common.utils.TimeCount;
import com.cmcc.amazingclass.common.widget.OnTextChangedListener;
import com.cmcc.amazingclass.common.widget.staatus_bar.LoginStatusBar;
import com.cmcc.amazingclass.lesson.listener.OnResultListener;
import com.cmcc.amazingclass.login.presenter.WXBindPhonePresenter;
import com.cmcc.amazingclass.login.presenter.view.IWXBindPhone;
import com.cmcc.amazingclass.login.ui.dialog.VerifyCodeImageDialog;
import com.cmcc.amazingclass.login.utils.LoginTurnManager;
import com.velradex.core.ui.activity.BaseMvpActivity;

public class WXBindPhoneActivity extends BaseMvpActivity<WXBindPhonePresenter> implements IWXBindPhone, View.OnClickListener {
    @BindView(R.id.status_bar)
    LoginStatusBar statusBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_user_sms)
    AppCompatEditText etUserSms;
    @BindView(R.id.tv_send_auth_code)
    TextView tvSendAuthCode;
    @BindView(R.id.btn_login)
    Button btnLogin;

    private String deviceId;
    private TimeCount timeCount;

    private String phoneNum;
    private String openId;
    private String unionId;


    @Override
    protected void initViews() {
        super.initViews();
        statusBar.titleToolBar.setNavigationIcon(R.mipmap.ic_back);
        Intent intent = getIntent();
        // Without an intent all three values stay null, the title keeps its layout text, and
        // getPhoneNo returns null.
        if (intent != null) {
            phoneNum = intent.getStringExtra("phoneNum");
            openId = intent.getStringExtra("openId");
            unionId = intent.getStringExtra("unionId");
            tvTitle.setText(phoneNum);
        }
        // Uses the same 60000 and 1000 arguments as the verify-code screen, but with this activity
        // as the context.
        timeCount = new TimeCount(1000 * 60, 1000, tvSendAuthCode, this);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // The activity's onClick serves only this toolbar navigation button and closes the screen.
        statusBar.titleToolBar.setNavigationOnClickListener(this);
        etUserSms.addTextChangedListener(new OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Login is enabled once the code field holds at least one character. The phone
                // needs no check because it comes from the intent.
                btnLogin.setEnabled(s.length() > 0);
            }
        });
    }

    @OnClick({R.id.tv_send_auth_code, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_auth_code:
                // Because the number is not typed on this screen, empty here means the phone extra
                // was missing or blank.
                if (TextUtils.isEmpty(getPhoneNo())) {
                    showMessage("请输入手机号码");
                    return;
                }
                VerifyCodeImageDialog dialog = VerifyCodeImageDialog.newInstance();
                dialog.show(getSupportFragmentManager(), VerifyCodeImageDialog.class.getName());
                dialog.setOnResultListener(new OnResultListener<String>() {
                    @Override
                    public void onResult(int requestCode, String imgCode, String localCode) {
                        // The image code and the local code go to sendCodeByCheck unchanged.
                        mPresenter.sendCodeByCheck(imgCode, localCode);
                    }
                });
                break;
            case R.id.btn_login:
                mPresenter.wxRegister();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        finish();
    }

    @Override
    public WXBindPhonePresenter getPresenter() {
        return new WXBindPhonePresenter();
    }

    @Override
    public void startCountDown() {
        timeCount.start();
        // Replaces the phone number shown in initViews with a two-line notice that ends in the
        // number.
        tvTitle.setText("短信验证码已经发送到\n" + getPhoneNo());
    }

    @Override
    public String getPhoneNo() {
        return phoneNum;
    }

    @Override
    public String getVerifyCode() {
        return etUserSms.getText().toString();
    }

    @Override
    public String getOpenId() {
        return openId;
    }

    @Override
    public String getUnionId() {
        return unionId;
    }

    @Override
    public void loginSuccess(UserBean userBean) {
        LoginTurnManager.turn(this, userBean);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers onDestroy running before initViews has created the counter.
        if (timeCount != null)
            timeCount.cancel();
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_wx_bind_phone;
    }
}
