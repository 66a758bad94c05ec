/*
 * Lists two kinds of skill models, lesson models and school models, each in a vertical list under
 * a title that hides when its list is empty. startAty passes the class bean and subject id.
 * initData reads them back and asks the presenter for both lists, which come back through
 * showLessonList and showSchoolModelList. Tapping a lesson model opens InprotSkillActivity
 * directly, while tapping a school model first opens SchoolSkillModleDetailActivity. Both carry
 * the class bean and subject id forward.
 */
package com.cmcc.amazingclass.skill.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SidebarClassBean;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.decoration.LineDividerDecoration;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.skill.bean.SchoolModleBean;
import com.cmcc.amazingclass.skill.bean.SubjectSkillModleBean;
import com.cmcc.amazingclass.skill.presenter.SkillModleListPresenter;
import com.cmcc.amazingclass.skill.presenter.view.ISkillModleList;
import com.cmcc.amazingclass.skill.ui.adapter.SchoolSkillModleAdapter;
import com.cmcc.amazingclass.skill.ui.adapter.SkillModleLessonAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.util.List;

/**
 * 课程技能列表
 */

public class SkillModleListActivity extends BaseMvpActivity<SkillModleListPresenter>
    implements ISkillModleList {

  @BindView(R.id.status_bar_shadow)
  MainStatusBar statusBarShadow;

  @BindView(R.id.tv_list_title_lesson)
  TextView tvListTitleLesson;

  @BindView(R.id.rv_class_models)
  RecyclerView rvLessonList;

  @BindView(R.id.tv_list_title_school)
  TextView tvListTitleSchool;

  @BindView(R.id.rv_commend_models)
  RecyclerView rvSchoolModels;

  private SidebarClassBean mSidebarClassBean;
  private SchoolSkillModleAdapter schoolModelAdapater;
  private SkillModleLessonAdapter lessonAdapter;
  private int defSubjectId;


  @Override
  public SkillModleListPresenter getPresenter() {
    return new SkillModleListPresenter();
  }

  @Override
  protected void initViews() {

    super.initViews();

    statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> {

      finish();
    });

    addSchoolModles();

    addLessons();

  }

  private void addSchoolModles() {

    schoolModelAdapater = new SchoolSkillModleAdapter();

    rvSchoolModels.setAdapter(schoolModelAdapater);

    rvSchoolModels.setLayoutManager(new LinearLayoutManager(this));
  }

  private void addLessons() {

    lessonAdapter = new SkillModleLessonAdapter();

    rvLessonList.setAdapter(lessonAdapter);

    rvLessonList.setLayoutManager(new LinearLayoutManager(SkillModleListActivity.this));

    rvLessonList.addItemDecoration(new LineDividerDecoration(SkillModleListActivity.this));

  }

  @Override
  protected void initData() {

    super.initData();

    Intent intent = getIntent();

    mSidebarClassBean = (SidebarClassBean) intent.getExtras().getSerializable("key_lesson_bean");
    // Both values must be present in the extras from startAty; getExtras() is null otherwise.
    defSubjectId = intent.getExtras().getInt("key_subject_id");

    // Neither request takes arguments; the subject is available to the presenter through
    // getSubjectId.
    mPresenter.findMyLessonList();

    mPresenter.getSchoolSkillModelList();

  }

  @Override
  protected void initEvent() {

    super.initEvent();

    lessonAdapter.setOnItemClickListener((adapter, view, position) -> {

      // getItem takes the adapter position of the tapped row, whose class name and id are passed
      // on with 1 as the final argument.
      SubjectSkillModleBean classMode = lessonAdapter.getItem(position);

      InprotSkillActivity.startAty(mSidebarClassBean, defSubjectId,
              classMode.getClassName(), classMode.getId(), 1);
    });

    schoolModelAdapater.setOnItemClickListener((adapter, view, position) -> {

      SchoolModleBean schoolModleBean = schoolModelAdapater.getItem(position);

      // The whole school model bean is forwarded, since the detail screen reads its name and id
      // itself.
      SchoolSkillModleDetailActivity.startAty(mSidebarClassBean, defSubjectId, schoolModleBean);

    });
  }

  @Override
  public int setResLayoutId() {
    return R.layout.activity_skillmodle_list;
  }

  /**
   * Concatenation with an empty string turns the id into text, e.g. 12 gives "12".
   */
  @Override
  public String getSubjectId() {
    return defSubjectId + "";
  }



  @Override
  public void showSchoolModelList(List<SchoolModleBean> modleBeanList) {

    schoolModelAdapater.setNewData(modleBeanList);

    // The section title follows the data: an empty list hides the title with GONE so it takes no
    // space, and a later non-empty list shows it again.
    if (Helper.isEmpty(modleBeanList)) {

      tvListTitleSchool.setVisibility(View.GONE);
    }else {

      tvListTitleSchool.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void showLessonList(List<SubjectSkillModleBean> modleBeanList) {

    lessonAdapter.setNewData(modleBeanList);

    // The lesson title follows the same empty check as the school title, reapplied on every call.
    if (Helper.isEmpty(modleBeanList)) {

      tvListTitleLesson.setVisibility(View.GONE);
    }else {

      tvListTitleLesson.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Starts the screen with the two extras initData reads back.
   */
  public static void startAty(SidebarClassBean bean, int defSubjectId) {

    Bundle bundle = new Bundle();
    bundle.putSerializable("key_lesson_bean", bean);
    bundle.putInt("key_subject_id", defSubjectId);
    ActivityUtils.startActivity(bundle, SkillModleListActivity.class);
  }
}
