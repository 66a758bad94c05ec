/*
 * Changes the user's phone number with an SMS code. Tapping the send-code label first checks that
 * a phone number is entered, then opens an image-verification dialog. Its result goes to the
 * presenter, which is expected to call startCountDown. The confirm menu item asks the presenter to
 * submit, and the presenter reads the number and code through getNewPhone and getAuthCode. The
 * countdown timer is created in initViews and cancelled in onDestroy.
 */
package com.cmcc.amazingclass.user.ui;

import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.TimeCount;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.lesson.listener.OnResultListener;
import com.cmcc.amazingclass.login.ui.dialog.VerifyCodeImageDialog;
import com.cmcc.amazingclass.user.presenter.EditUserPhonePresenter;
import com.cmcc.amazingclass.user.presenter.view.IEditUserPhone;
import com.velradex.core.ui.activity.BaseMvpActivity;

public class EditUserPhoneActivity extends BaseMvpActivity<EditUserPhonePresenter> implements IEditUserPhone {
    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.et_user_phone_num)
    AppCompatEditText etUserPhoneNum;
    @BindView(R.id.et_user_sms)
    AppCompatEditText etUserSms;
    @BindView(R.id.tv_send_auth_code)
    TextView tvSendAuthCode;
    /**
     * Built once in initViews and reused on every startCountDown, so it must exist before the
     * presenter can start it.
     */
    private TimeCount timeCount;//倒计时
    private String deviceId;

    @Override
    public EditUserPhonePresenter getPresenter() {
        return new EditUserPhonePresenter();
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_edit_user_phone;
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());
        // Inflates the confirm menu whose taps are handled in initEvent.
        statusBarShadow.titleToolBar.inflateMenu(R.menu.confirm);

        // Configured with 60000 and 1000 and the send-code label as the view it drives.
        timeCount = new TimeCount(60000, 1000, tvSendAuthCode, this);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        statusBarShadow.titleToolBar.setOnMenuItemClickListener(item -> {
            // Every menu item click submits, because the listener ignores which item was tapped.
            mPresenter.editPhoneNum();
            return true;
        });
        tvSendAuthCode.setOnClickListener(v -> {
            // An empty number stops here with a prompt, so no verification dialog is shown.
            if (TextUtils.isEmpty(getNewPhone())) {
                showMessage("请输入手机号码");
                return;
            }else {
                VerifyCodeImageDialog dialog = VerifyCodeImageDialog.newInstance();
                dialog.show(getSupportFragmentManager(), VerifyCodeImageDialog.class.getName());
                dialog.setOnResultListener(new OnResultListener<String>() {
                    @Override
                    public void onResult(int requestCode, String data, String dataBak) {
                        // Passes both values from the image-check dialog to the presenter, which
                        // requests the SMS code.
                        mPresenter.sendCodeByCheck(data, dataBak);
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards the case where initViews never assigned the timer.
        if (null != timeCount) {
            timeCount.cancel();
        }
    }

    //=====================================================interface==========================================================

    @Override
    public String getNewPhone() {
        // Raw field text, untrimmed; the empty check before sending the code relies on it.
        return etUserPhoneNum.getText().toString();
    }

    @Override
    public void startCountDown() {
        // Restarts the same timer built in initViews.
        timeCount.start();
    }

    @Override
    public String getAuthCode() {
        // Returns the SMS code as typed, with no length or digit check here.
        return etUserSms.getText().toString();
    }

    @Override
    public void finishAty() {
        finish();
    }

    public static void startAty() {
        ActivityUtils.startActivity(EditUserPhoneActivity.class);
    }

}
