/*
 * Sets a new password. The save button is enabled only while the entry is 6 to 20 characters long.
 * Save calls the presenter's logoutSetPwd, while the toolbar menu calls its logout. The presenter
 * reads the entry through getNewPwd and reports success through logoutSuccess, which clears the
 * login via TokenUtils.
 */
package com.cmcc.amazingclass.user.ui;

import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.OnTextChangedListener;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.login.utils.TokenUtils;
import com.cmcc.amazingclass.user.presenter.SettingPasswordPresenter;
import com.cmcc.amazingclass.user.presenter.view.ISettingPassword;
import com.velradex.core.ui.activity.BaseMvpActivity;

public class SettingPasswordActivity extends BaseMvpActivity<SettingPasswordPresenter> implements ISettingPassword {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_save)
    Button btnSave;

    @Override
    public SettingPasswordPresenter getPresenter() {
        return new SettingPasswordPresenter();
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_setting_password;
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());
        // The menu inflated here is handled in initEvent.
        statusBarShadow.titleToolBar.inflateMenu(R.menu.pass);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        statusBarShadow.titleToolBar.setOnMenuItemClickListener(item -> {
            // Any menu item runs logout, because the item is not checked.
            mPresenter.logout();
            return true;
        });
        // Disabled before the listener is added, so it stays off until typing reaches a valid
        // length.
        btnSave.setEnabled(false);
        etPassword.addTextChangedListener(new OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Valid lengths run 6 to 20 inclusive: 5 characters disable, 6 and 20 enable, and
                // 21 disables.
                if (s.length() < 6) {
                    btnSave.setEnabled(false);
                }else if (s.length() > 20) {
                    btnSave.setEnabled(false);
                }else {
                    btnSave.setEnabled(true);
                }
            }
        });
        // The length check controls only whether the button is enabled; the click itself does no
        // further check.
        btnSave.setOnClickListener(v -> mPresenter.logoutSetPwd());
    }


    //=========================================interface============================================


    @Override
    public void logoutSuccess() {
        //退出登录
        TokenUtils.exitLogin();
    }

    @Override
    public String getNewPwd() {
        // Returns the text exactly as typed; the only limit applied is the length gate on the
        // button.
        return etPassword.getText().toString();
    }


    public static void startAty() {
        // Static launcher for callers, with no extras passed.
        ActivityUtils.startActivity(SettingPasswordActivity.class);
    }
}
