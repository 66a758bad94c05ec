/*
 * Deletes skills of a class, shown both in an expandable list of groups and in a flat list of
 * ungrouped skills. initData asks the presenter for the data, which comes back through
 * showGroupSkill and fills both adapters. The confirm menu item runs sureResult, which collects
 * every checked skill from both adapters into chooseSkillBeanList. Once the user confirms in a
 * dialog, the presenter deletes them, reading the class id and the comma-joined selection through
 * getClassId and getSkillIds.
 */
package com.cmcc.amazingclass.skill.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SidebarClassBean;
import com.cmcc.amazingclass.common.bean.SkillBean;
import com.cmcc.amazingclass.common.ui.dialog.AgilityDialog;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.StringUtils;
import com.cmcc.amazingclass.common.widget.CustomExpandableListView;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.skill.bean.StuSkillModelBean;
import com.cmcc.amazingclass.skill.bean.SubjectAndSkillListDto;
import com.cmcc.amazingclass.skill.presenter.DeleteSkillNewPresenter;
import com.cmcc.amazingclass.skill.presenter.view.IDeleteSkillNew;
import com.cmcc.amazingclass.skill.ui.adapter.DeleteSkillNewAdapter;
import com.cmcc.amazingclass.skill.ui.adapter.DeleteSkillNewChildAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

public class DeleteSkillNewActivity extends BaseMvpActivity<DeleteSkillNewPresenter> implements
    IDeleteSkillNew {

  @BindView(R.id.status_bar_shadow)
  MainStatusBar statusBarShadow;
  @BindView(R.id.rv_skill_group)
  CustomExpandableListView rvSkillGroup;

  @BindView(R.id.rv_skill_list)
  RecyclerView rvSkillList;
  private SidebarClassBean mLessonBean;
  /**
   * Rebuilt on every confirm press, so it holds the selection as it stood at the latest press.
   */
  private List<SkillBean> chooseSkillBeanList = new ArrayList<>();


  private DeleteSkillNewAdapter groupAdapter;
  private DeleteSkillNewChildAdapter childAdapter;


  @Override
  public DeleteSkillNewPresenter getPresenter() {
    return new DeleteSkillNewPresenter();
  }

  @Override
  protected void initViews() {
    super.initViews();
    // Expects the extras written by startAty under this same key.
    mLessonBean = (SidebarClassBean) getIntent().getExtras()
        .getSerializable("key_lesson_bean");
    groupAdapter = new DeleteSkillNewAdapter(this);
    rvSkillGroup.setAdapter(groupAdapter);
    childAdapter = new DeleteSkillNewChildAdapter();
    rvSkillList.setAdapter(childAdapter);
    rvSkillList.setLayoutManager(new LinearLayoutManager(this));

  }

  @Override
  protected void initData() {
    super.initData();
    mPresenter.getGroupSkills();

  }

  @Override
  protected void initEvent() {
    super.initEvent();
    statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> onBackPressed());
    statusBarShadow.titleToolBar.inflateMenu(R.menu.confirm);
    statusBarShadow.titleToolBar.setOnMenuItemClickListener((item) -> {
      DeleteSkillNewActivity.this.sureResult();
      return true;
    });
  }

  private void sureResult() {
    // Cleared first so that pressing confirm again does not add the same skills a second time.
    chooseSkillBeanList.clear();

    //分组选择好的数据
    List<StuSkillModelBean> groupList = groupAdapter.getData();
    for (StuSkillModelBean item : groupList) {
      List<SkillBean> skillBeans = item.list;
      // Groups whose skill list Helper.isEmpty reports as empty add nothing.
      if (Helper.isEmpty(skillBeans)) {
        continue;
      }
      for (SkillBean skillBean : skillBeans) {
        if (skillBean.isCheck) {
          chooseSkillBeanList.add(skillBean);
        }
      }
    }
    //children
    for (SkillBean skillBean : childAdapter.getData()) {
      if (skillBean.isCheck) {
        chooseSkillBeanList.add(skillBean);
      }
    }
    // With nothing checked, a toast asks for a choice and no dialog opens.
    if (Helper.isEmpty(chooseSkillBeanList)) {
      ToastUtils.showShort("请选择");
      return;
    }

    AgilityDialog agilityDialog = new AgilityDialog.Buidler()
        .setTitle("确定删除所选内容吗?")
        .setConfirmListener((v) -> {
          // The presenter deletes only after the user confirms; cancelling leaves the collected
          // list unused until the next press.
          mPresenter.deleteSkill();
        })
        .build();
    agilityDialog.show(getSupportFragmentManager(), AgilityDialog.class.getName());
  }

  @Override
  public int setResLayoutId() {
    return R.layout.activity_delete_skill_new;
  }

  @Override
  public String getClassId() {
    return String.valueOf(mLessonBean.getId());
  }

  @Override
  public void showGroupSkill(SubjectAndSkillListDto dto) {
    groupAdapter.setData(dto.getGroupList());
    // When the response has no ungrouped skills, the flat list keeps whatever it showed before.
    if (Helper.isNotEmpty(dto.getList())) {
      childAdapter.setNewData(dto.getList());
    }
  }


  @Override
  public String getSkillIds() {
    // Joins the skills gathered by the latest sureResult call.
    return StringUtils.appendComma(chooseSkillBeanList);
  }


  @Override
  public void finishAty() {
    finish();
  }

  public static void startAty(SidebarClassBean item) {

    Bundle bundle = new Bundle();
    bundle.putSerializable("key_lesson_bean", item);
    ActivityUtils.startActivity(bundle, DeleteSkillNewActivity.class);

  }
}
