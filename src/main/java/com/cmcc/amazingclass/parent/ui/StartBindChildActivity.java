/*
 * Starting screen for binding a child. The parent types a class code into the code-entry view, and
 * once the code is complete the presenter checks it. The presenter then calls back either
 * gotoNext, which opens the binding form with that code, or gotoAuditing, which shows a binding
 * still under review. The toolbar arrow, the skip button and the system back key all open the
 * parent root screen instead of closing this one.
 */
package com.cmcc.amazingclass.parent.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.BindChildBean;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.parent.presenter.StartBindChildPresenter;
import com.cmcc.amazingclass.parent.presenter.view.IStartBindChild;
import com.jyn.vcview.VerificationCodeView;
import com.velradex.core.ui.activity.BaseMvpActivity;

public class StartBindChildActivity extends BaseMvpActivity<StartBindChildPresenter> implements
    IStartBindChild {
  @BindView(R.id.status_bar_shadow) MainStatusBar statusBarShadow;
  @BindView(R.id.cv_class_num) VerificationCodeView cvClassNum;
  @BindView(R.id.btn_jump) TextView btnJump;

  @Override public StartBindChildPresenter getPresenter() {
    return new StartBindChildPresenter();
  }

  @Override protected void initViews() {
    super.initViews();
    statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> {
      ActivityUtils.startActivity(ParentRootActivity.class);
    });
  }

  @Override protected void initEvent() {
    super.initEvent();
    btnJump.setOnClickListener(view -> {
      ActivityUtils.startActivity(ParentRootActivity.class);
    });

    // Fires once the code view reports a full code; the presenter decides which of the two
    // callbacks below follows.
    cvClassNum.setOnCodeFinishListener(s -> mPresenter.haveAudit(s));
  }

  @Override public void gotoNext(String classCode) {
    // The entered digits are cleared before leaving, so the boxes are empty if the user comes back
    // here.
    cvClassNum.cleanData();
    BindChildActivity.startAty(classCode);
  }

  @Override public void gotoAuditing(BindChildBean bindStudent) {
    BindVerifyActivity.startAty(bindStudent);
  }

  @Override public int setResLayoutId() {
    return R.layout.activity_start_bind_child;
  }

  public static void startAty() {
    ActivityUtils.startActivity(StartBindChildActivity.class);
  }

  /**
   * super is not called, so back does not close this screen by itself; it opens
   * ParentRootActivity, like the toolbar arrow.
   */
  @Override public void onBackPressed() {
    ActivityUtils.startActivity(ParentRootActivity.class);
  }
}
