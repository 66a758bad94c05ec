/*
 * Shows two buttons for choosing a teacher or a parent identity. Each button passes its numeric
 * code to SelectIdentityPresenter. selectIdentitySuccess is the ISelectIdentity callback the
 * presenter can call, and it hands the resulting UserBean to LoginTurnManager, which decides the
 * next screen.
 */
package com.cmcc.amazingclass.login.ui;

import android.widget.RelativeLayout;

import butterknife.BindView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.UserBean;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.login.presenter.SelectIdentityPresenter;
import com.cmcc.amazingclass.login.presenter.view.ISelectIdentity;
import com.cmcc.amazingclass.login.utils.LoginTurnManager;
import com.velradex.core.ui.activity.BaseMvpActivity;

public class SelectIdentityActivity extends BaseMvpActivity<SelectIdentityPresenter> implements ISelectIdentity {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.btn_select_teacher)
    RelativeLayout btnSelectTeacher;
    @BindView(R.id.btn_select_parent)
    RelativeLayout btnSelectParent;

    @Override
    public SelectIdentityPresenter getPresenter() {
        return new SelectIdentityPresenter();
    }


    @Override
    protected boolean isBackExitApp() {
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Clearing the navigation icon means the toolbar on this screen shows no navigation
        // button.
        statusBarShadow.titleToolBar.setNavigationIcon(null);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // 1 = teacher, 2 = parent
        btnSelectTeacher.setOnClickListener(view -> {
            // Only the numeric code crosses to the presenter. Any result comes back through
            // selectIdentitySuccess, not through a return value here.
            mPresenter.selectIdentity(1);
        });
        btnSelectParent.setOnClickListener(view -> {
            mPresenter.selectIdentity(2);
        });
    }

    @Override
    public void selectIdentitySuccess(UserBean userBean) {
        // The activity passes itself as context, so LoginTurnManager can start the next screen
        // from here.
        LoginTurnManager.turn(this, userBean);
    }


    @Override
    public int setResLayoutId() {
        return R.layout.activity_select_identity;
    }
}
