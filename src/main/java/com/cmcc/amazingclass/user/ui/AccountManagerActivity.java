/*
 * Account screen that shows the cached avatar and name and routes taps to the about, feedback,
 * message settings, teacher info, identity switching and sign-out actions. It is started with a
 * SchoolDataBean in the intent and only forwards that bean to the teacher-info screen. Identity
 * switching and logout go through AccountManagerPresenter, which reports back through the
 * IAccountManager callbacks. Sign-out first sends users who never set a password to set one. A
 * UserDataEvent redraws the avatar and name.
 */
package com.cmcc.amazingclass.user.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SchoolDataBean;
import com.cmcc.amazingclass.common.bean.UserBean;
import com.cmcc.amazingclass.common.umeng.UMengUtils;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.login.utils.LoginTurnManager;
import com.cmcc.amazingclass.login.utils.TokenUtils;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.user.event.UserDataEvent;
import com.cmcc.amazingclass.user.presenter.AccountManagerPresenter;
import com.cmcc.amazingclass.user.presenter.view.IAccountManager;
import com.velradex.core.ui.activity.BaseMvpActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountManagerActivity extends BaseMvpActivity<AccountManagerPresenter> implements
        IAccountManager {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.img_teacher_head)
    CircleImageView imgTeacherHead;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;


    /**
     * Read from the intent extra key_school_bean in initViews and null if the starter put none
     * there. It is passed unchanged to TeacherInfoActivity.
     */
    private SchoolDataBean mSchoolDataBean;

    @Override
    public AccountManagerPresenter getPresenter() {
        return new AccountManagerPresenter();
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_account_manager;
    }

    @Override
    protected boolean isRegisterEvent() {
        // Returning true asks the base activity to register for events, which onUserDataEvent
        // needs in order to be called.
        return true;
    }


    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());
        initUserInfo();
        // Reading the extra after initUserInfo is harmless, because the header uses only cached
        // user data, not the bean.
        mSchoolDataBean = (SchoolDataBean) getIntent().getSerializableExtra("key_school_bean");

    }


    /**
     * Takes the avatar URL and name from UserCacheUtils rather than from the intent, so calling it
     * again after a UserDataEvent shows the latest cached values.
     */
    private void initUserInfo() {
        String userHeadPhoto = UserCacheUtils.getUserHeadPhoto();
        // Glide loads the avatar asynchronously into the circular image, tied to this activity's
        // lifecycle.
        Glide.with(this)
                .load(userHeadPhoto)
                .into(imgTeacherHead);

        String userName = UserCacheUtils.getUserName();
        tvTeacherName.setText(userName);
    }

    /**
     * One handler serves all six bound buttons, and the view id picks the action; each of the six
     * ids has its own case.
     */
    @OnClick({R.id.btn_user_info, R.id.btn_proposal, R.id.btn_about, R.id.btn_switch_identity, R.id.btn_exit_account, R.id.btn_new_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_about:
                AboutActivity.startAty();
                break;
            case R.id.btn_exit_account:
                exitAccoount();
                // The click_signout analytics event is logged on every sign-out tap, whether
                // exitAccoount opened password setup or requested a logout.
                UMengUtils.onEvent("click_signout");
                break;
            case R.id.btn_new_setting://消息设置
                NewMsgSettingActivity.startAty();
                break;
            case R.id.btn_proposal:
                ProposalActivity.startAty();
                break;
            case R.id.btn_switch_identity://切换身份
                // The presenter answers through selectIdentitySuccess with the user bean to route
                // to.
                mPresenter.selectIdentity();
                break;
            case R.id.btn_user_info:
                TeacherInfoActivity.startAty(mSchoolDataBean);
                break;
        }
    }

    private void exitAccoount() {
        // A result of 0 means no password was ever set, so the user is sent to set one and is not
        // logged out. Any other value, such as 1, calls mPresenter.logout().
        if (UserCacheUtils.isUserPwdExist() == 0) {//从未设过密码，先去设置密码
            SettingPasswordActivity.startAty();
        } else {
            mPresenter.logout();
        }
    }

    /**
     * Runs on the main thread because it touches views. Any UserDataEvent, whatever it carries,
     * simply re-reads the cache.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserDataEvent(UserDataEvent event) {
        initUserInfo();
    }

    /**
     * Stores bean under key_school_bean, the same key initViews reads, so passing null leaves
     * mSchoolDataBean null.
     */
    public static void startAty(SchoolDataBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_school_bean", bean);
        ActivityUtils.startActivity(bundle, AccountManagerActivity.class);
    }

    /***********************IAccountManager****************************/
    @Override
    public void logoutSuccess() {
        // Reached after the presenter's logout succeeds; the rest of the exit is left to
        // TokenUtils.exitLogin.
        TokenUtils.exitLogin();
    }

    @Override
    public void selectIdentitySuccess(UserBean bean) {
        // LoginTurnManager.turn receives this activity as context and the user bean returned by
        // the identity switch.
        LoginTurnManager.turn(this, bean);
    }
}
