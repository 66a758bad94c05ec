/*
 * Lists the user's subjects and lets them pick one to start creating a plan. initData asks the
 * presenter for the subject list, which comes back through showUserSubjectList and replaces the
 * adapter's data. Choosing a subject in the adapter enables the Complete button. A tap on Complete
 * then reads the current selection from the adapter and opens CreatePlanActivity with that
 * subject's id and name. The toolbar's back arrow simply finishes the screen.
 */
package com.cmcc.amazingclass.work.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.decoration.LineDividerDecoration;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.work.bean.UserSubjectBean;
import com.cmcc.amazingclass.work.presenter.SelectUserSubjectPresenter;
import com.cmcc.amazingclass.work.presenter.view.ISelectUserSubject;
import com.cmcc.amazingclass.work.ui.adapter.SelectUserSubjectAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.util.List;

public class SelectUserSubjectActivity extends BaseMvpActivity<SelectUserSubjectPresenter>
    implements ISelectUserSubject {

  @BindView(R.id.status_bar_shadow)
  MainStatusBar statusBarShadow;
  @BindView(R.id.rv_subject_list)
  RecyclerView rvSubjectList;
  @BindView(R.id.btn_complete)
  Button btnComplete;

  private SelectUserSubjectAdapter subjectAdapter;

  /**
   * Opens this screen without extras, so everything it shows comes from the presenter's request in
   * initData.
   */
  public static void startAty() {
    ActivityUtils.startActivity(SelectUserSubjectActivity.class);
  }

  @Override
  public SelectUserSubjectPresenter getPresenter() {
    return new SelectUserSubjectPresenter();
  }

  @Override
  public int setResLayoutId() {
    return R.layout.activity_work_seleclet_subject;
  }

  @Override
  protected void initViews() {
    super.initViews();
    subjectAdapter = new SelectUserSubjectAdapter();
    rvSubjectList.setAdapter(subjectAdapter);
    rvSubjectList.setLayoutManager(new LinearLayoutManager(this));
    rvSubjectList.addItemDecoration(new LineDividerDecoration(this));
  }

  @Override
  protected void initEvent() {
    super.initEvent();
    statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> {
      finish();
    });

    // The button is only ever enabled here and never disabled again; selecting any subject turns
    // it on.
    subjectAdapter.setOnSelectUserSubjectListener(bean -> {
      btnComplete.setEnabled(true);
    });

    btnComplete.setOnClickListener(view -> {
      // The selection is read when the button is tapped, not when the listener fires, so the
      // latest choice is the one that gets passed on.
      UserSubjectBean userSubjectBean = subjectAdapter.getUserSubjectBean();
      // With nothing selected, the tap does nothing instead of opening plan creation.
      if (userSubjectBean != null) {
        CreatePlanActivity.startAty(userSubjectBean.getId(), userSubjectBean.getSubjectName());
      }
    });
  }

  @Override
  protected void initData() {
    super.initData();
    mPresenter.getClassSubjectList();
  }

  @Override
  public void showUserSubjectList(List<UserSubjectBean> data) {
    subjectAdapter.setNewData(data);
  }
}
