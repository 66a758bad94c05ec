/*
 * Password-change screen with old, new and confirmation fields and a submit button. The button
 * starts disabled, and one shared text listener enables it only while all three fields hold at
 * least six characters. Tapping the button calls the presenter's resetPwd, and the presenter can
 * read the typed values through the IEditPwd getters. On success a dialog confirms the change, and
 * its confirm button closes the screen.
 */
package com.cmcc.amazingclass.user.ui;

import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.ui.dialog.AgilityDialog;
import com.cmcc.amazingclass.common.widget.OnTextChangedListener;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.user.presenter.EditPwdPresenter;
import com.cmcc.amazingclass.user.presenter.view.IEditPwd;
import com.velradex.core.ui.activity.BaseMvpActivity;

public class EditPwdActivity extends BaseMvpActivity<EditPwdPresenter> implements IEditPwd {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_paw)
    EditText etNewPaw;
    @BindView(R.id.et_acknowledgement_pwd)
    EditText etAcknowledgementPwd;
    @BindView(R.id.btn_edit_pwd)
    Button btnEditPwd;

    @Override
    public EditPwdPresenter getPresenter() {
        return new EditPwdPresenter();
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_edit_pwd;
    }

    @Override
    protected void initViews() {
        super.initViews();

        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());
        // Starts disabled because no text-change event fires until the user types, so the length
        // rule has not run yet.
        btnEditPwd.setEnabled(false);

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // The same listener instance is attached to all three fields, so an edit in any one of
        // them re-checks all three lengths.
        etOldPwd.addTextChangedListener(onTextChangedListener);
        etNewPaw.addTextChangedListener(onTextChangedListener);
        etAcknowledgementPwd.addTextChangedListener(onTextChangedListener);
        btnEditPwd.setOnClickListener(view -> mPresenter.resetPwd());
    }


    public static void startAty() {
        ActivityUtils.startActivity(EditPwdActivity.class);
    }

    /**
     * Created by a field initializer, so it exists before initEvent attaches it.
     */
    private OnTextChangedListener onTextChangedListener = new OnTextChangedListener() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only lengths count here, whatever the contents: 6, 8 and 5 characters keep the
            // button disabled, while 6, 6 and 6 enable it.
            if (etOldPwd.length() >= 6 && etNewPaw.length() >= 6 && etAcknowledgementPwd.length() >=6) {
                btnEditPwd.setEnabled(true);
            } else {
                btnEditPwd.setEnabled(false);
            }
        }
    };

    /**********************IEditPwd*********************/
    @Override
    public String getOldPwd() {
        // Returns the raw text on each call, without trimming.
        return etOldPwd.getText().toString();
    }

    @Override
    public String getNewPwd() {
        return etNewPaw.getText().toString();
    }

    @Override
    public String getAcknowledgementPwd() {
        return etAcknowledgementPwd.getText().toString();
    }

    @Override
    public void resetPwdSuccess() {
        // The dialog says the password was changed and hides its cancel button, so confirm is the
        // only button, and it finishes the activity.
        new AgilityDialog.Buidler()
                .setTitle("神奇课堂")
                .setContent("修改密码成功")
                .hintCancelBtn()
                .setConfirmListener(view -> finish())
                .build()
                .show(getSupportFragmentManager(), AgilityDialog.class.getName());
    }
}
