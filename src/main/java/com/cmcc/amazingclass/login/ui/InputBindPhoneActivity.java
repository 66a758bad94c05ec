/*
 * First step of binding a phone number to a WeChat login. startAty opens it with openId and
 * unionId extras, and the user types an 11-character phone number. next then forwards the same
 * intent, now also carrying phoneNum, to WXBindPhoneActivity. The back icon closes the screen.
 */
package com.cmcc.amazingclass.login.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.OnTextChangedListener;
import com.cmcc.amazingclass.common.widget.staatus_bar.LoginStatusBar;
import com.velradex.core.ui.activity.BaseActivity;

/**
 * description: 微信绑定页，输入手机号
 */
public class InputBindPhoneActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.status_bar)
    LoginStatusBar statusBar;
    @BindView(R.id.et_user_phone_num)
    AppCompatEditText etUserPhoneNum;
    @BindView(R.id.btn_login)
    Button btnLogin;


    /**
     * Extra keys under which startAty stores the ids; because the intent is reused,
     * WXBindPhoneActivity receives them under these same names.
     */
    public static final String KEY_OPEN_ID = "openId";
    public static final String KEY_UNION_ID = "unionId";

    @Override
    public int setResLayoutId() {
        return R.layout.activity_input_bind_phone;
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBar.titleToolBar.setNavigationIcon(R.mipmap.ic_back);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
       etUserPhoneNum.addTextChangedListener(new OnTextChangedListener() {
           @Override
           public void onTextChanged(CharSequence s, int start, int before, int count) {
               // Exactly 11 characters are required: both 10 and 12 disable the button.
               btnLogin.setEnabled(etUserPhoneNum.length() == 11);
           }
       });
       statusBar.titleToolBar.setNavigationOnClickListener(this);
    }

    @OnClick(R.id.btn_login)
    public void onViewClicked() {
        next();
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    private void next() {
        String phoneNum = etUserPhoneNum.getText().toString();
        // Reusing the incoming intent carries the openId and unionId extras forward; setClass then
        // retargets it.
        Intent intent = getIntent();
        intent.putExtra("phoneNum", phoneNum);
        intent.setClass(this, WXBindPhoneActivity.class);
        // This screen is not finished, so going back from the next page returns here.
        startActivity(intent);
    }

    public static final void startAty(Context context, String openId, String unionId) {
        Intent intent = new Intent(context, InputBindPhoneActivity.class);
        intent.putExtra(KEY_OPEN_ID, openId);
        intent.putExtra(KEY_UNION_ID, unionId);
        context.startActivity(intent);
    }
}
