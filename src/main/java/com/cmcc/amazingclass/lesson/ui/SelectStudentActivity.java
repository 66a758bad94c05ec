/*
 * Lets the user pick students from one group and returns the picks to the caller. startAty packs
 * the scheme bean, group id and any earlier picks into the launch bundle, and initViews and
 * initData unpack them. initData installs the adapter and asks the presenter to load the group's
 * students, which arrive in showStudentList. There the earlier picks are marked as selected, and
 * the Complete menu item returns the adapter's selection map as the activity result.
 */
package com.cmcc.amazingclass.lesson.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.StudentBean;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.lesson.bean.GroupSchemeDto;
import com.cmcc.amazingclass.lesson.presenter.SelectStudentPresenter;
import com.cmcc.amazingclass.lesson.presenter.view.ISelectStudent;
import com.cmcc.amazingclass.lesson.ui.adapter.SelectStudentAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择学生
 */

public class SelectStudentActivity extends BaseMvpActivity<SelectStudentPresenter>
    implements ISelectStudent {

  /**
   * Result key under which selectComplete returns the selection map, keyed by row position.
   */
  public static final String KEY_SELECT_STUDELT_LIST = "key_select_studelt_list";
  public static final String KEY_GROUP_ID = "key_group_id";
  /**
   * Request code passed with startActivityForResult, so the caller can match the result in
   * onActivityResult.
   */
  public static final int REQUEST_CODE = 0X001;
  @BindView(R.id.status_bar_shadow)
  MainStatusBar statusBarShadow;
  @BindView(R.id.rv_student_list)
  RecyclerView rvStudentList;

  private GroupSchemeDto.GroupSchemeBean mGroupSchemeBean;

  private int groupId;
  private SelectStudentAdapter studentAdapter;
  private List<StudentBean> chooseStudentList;

  @Override
  public SelectStudentPresenter getPresenter() {
    return new SelectStudentPresenter();
  }

  @Override
  public String getSchemeId() {
    // Reads mGroupSchemeBean, which is only set in initData, so the presenter may call this only
    // after initData has run.
    return String.valueOf(mGroupSchemeBean.getId());
  }

  @Override
  public int getGroupId() {
    return groupId;
  }

  @Override
  protected void initViews() {
    super.initViews();
    statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());
    Intent intent = getIntent();
    Bundle bundle = intent.getExtras();
    // The earlier picks that startAty stored under "key_student_list"; this may be null, and
    // showStudentList then skips preselection.
    chooseStudentList = (List<StudentBean>) bundle.getSerializable("key_student_list");
  }

  @Override
  protected void initData() {
    super.initData();
    Intent intent = getIntent();
    // With no intent the method returns before the adapter exists, so a later showStudentList
    // would have no adapter to fill.
    if (Helper.isEmpty(intent)) {
      return;
    }
    Bundle bundle;
    bundle = intent.getExtras();
    mGroupSchemeBean = (GroupSchemeDto.GroupSchemeBean)
        bundle.getSerializable("key_group_scheme_bean");
    statusBarShadow.titleToolBar.inflateMenu(R.menu.complete);
    statusBarShadow.titleToolBar.setOnMenuItemClickListener(menuItem -> {
      selectComplete();
      return true;
    });
    // Falls back to 0 when the caller passed no group id.
    groupId = bundle.getInt(KEY_GROUP_ID, 0);
    studentAdapter = new SelectStudentAdapter();
    rvStudentList.setAdapter(studentAdapter);

    LinearLayoutManager manager = new LinearLayoutManager(this);
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    rvStudentList.setLayoutManager(manager);
    // The presenter reads getSchemeId and getGroupId and then delivers the students to
    // showStudentList.
    mPresenter.getStudentByGroup();
  }

  @Override
  public void showStudentList(List<StudentBean> list) {
    // Marks earlier picks by matching ids. For loaded ids [5, 7, 9] and picked ids [9, 5], the map
    // becomes {0: picked 5, 2: picked 9}. The stored values are the objects from the picked list,
    // not from the loaded list.
    if (Helper.isNotEmpty(chooseStudentList) && Helper.isNotEmpty(list)) {
      int size = list.size();
      Map<Integer, StudentBean> map = new HashMap<>();
      for (int i = 0; i < size; i++) {
        for (StudentBean student : chooseStudentList) {
          if (list.get(i).getId() == student.getId()) {
            map.put(i, student);
          }
        }
      }
      // The map is set before setNewData, so the rows draw as selected on their first bind.
      studentAdapter.setSelectMap(map);
    }
    studentAdapter.setNewData(list);
  }

  private void selectComplete() {
    // Returning an empty selection is refused with a toast asking for at least one student.
    if (studentAdapter.getSelectMap().size() < 1) {
      ToastUtils.showShort("至少选择1个学生");
      return;
    }
    Intent intent = new Intent();
    Bundle bundle = new Bundle();
    // The map itself is sent, with row positions as keys, and the cast needs its runtime type to
    // be serializable.
    bundle.putSerializable(KEY_SELECT_STUDELT_LIST, (Serializable) studentAdapter.getSelectMap());
    intent.putExtras(bundle);
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override
  public int setResLayoutId() {
    return R.layout.activity_select_student;
  }

  /**
   * The list is cast to Serializable, so the caller must pass a serializable list type or null.
   */
  public static void startAty(Activity activity,
      GroupSchemeDto.GroupSchemeBean bean, int groupId, List<StudentBean> chooseStudentList) {
    Bundle bundle = new Bundle();
    bundle.putSerializable("key_group_scheme_bean", bean);
    bundle.putInt(KEY_GROUP_ID, groupId);
    bundle.putSerializable("key_student_list", (Serializable) chooseStudentList);
    ActivityUtils.startActivityForResult(bundle,
        activity, SelectStudentActivity.class, REQUEST_CODE);
  }
}
