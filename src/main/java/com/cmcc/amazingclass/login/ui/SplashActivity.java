/*
 * Launch screen that fades in the logo, starts a token login when a token is cached, and after a
 * fixed 3-second delay chooses where to go. The choice reads the persisted "is_first" flag and
 * whatever UserBean loginSuccess has stored by then. On a first run it goes to the guide, with no
 * user it goes to password login, and otherwise LoginTurnManager routes the user with the launch
 * intent's extras.
 */
package com.cmcc.amazingclass.login.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.UserBean;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.login.presenter.SplashPresenter;
import com.cmcc.amazingclass.login.presenter.view.ISplash;
import com.cmcc.amazingclass.login.utils.LoginTurnManager;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.velradex.core.ui.activity.BaseMvpActivity;

public class SplashActivity extends BaseMvpActivity<SplashPresenter> implements ISplash {

    @BindView(R.id.img_launch)
    ImageView imgLaunch;

    private UserBean mUserBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on and lets the splash show over the lock screen, wake the display and
        // dismiss the keyguard.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
    }

    @Override
    public SplashPresenter getPresenter() {
        return new SplashPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        startAlphaAnimation();
    }

    @Override
    protected void initData() {
        super.initData();
        tokenLogin();
        // The 3000 ms delay does not wait for tokenLogin. A loginSuccess that arrives after next
        // has run still sets mUserBean, but nothing reads it afterwards.
        new Handler().postDelayed(() -> next(), 3000);
    }

    /**
     * 开屏透明度动画
     */
    private void startAlphaAnimation() {
        imgLaunch.setAlpha(0.0f);
        imgLaunch.animate()
                .alpha(1.0f)
                .setDuration(2000)
                .setListener(null);
    }

    private void next() {
        // The delayed callback can fire after the activity is already closing, so navigation is
        // skipped in that case.
        if (isFinishing())
            return;
        if (isFirst()) {
            ActivityUtils.startActivity(GuideActivity.class);
            finish();
        } else {
            // mUserBean is still null unless loginSuccess ran before this point. For example, both
            // a missing token and a login slower than 3 seconds lead to PasswordLoginActivity.
            if (Helper.isEmpty(mUserBean)) {
                ActivityUtils.startActivity(PasswordLoginActivity.class);
                finish();
            } else {
                // Passes the launching intent's extras, or null when there is no intent. Unlike
                // the other two branches, this one does not call finish itself.
                LoginTurnManager.turn(getIntent() == null ? null : getIntent().getExtras(), this, mUserBean);
            }
        }
    }

    private boolean isFirst() {
        // A missing key reads as true, so a fresh install counts as a first launch until
        // "is_first" is stored as false.
        return SPUtils.getInstance().getBoolean("is_first", true);
    }

    private void tokenLogin() {
        // Without a cached token no login is attempted, so mUserBean stays null.
        if (Helper.isNotEmpty(UserCacheUtils.getToken()))
            mPresenter.tokenLogint();
    }

    @Override
    public void loginSuccess(UserBean userBean) {
        this.mUserBean = userBean;
    }

    @Override

    public int setResLayoutId() {
        return R.layout.activity_splash;
    }


}
