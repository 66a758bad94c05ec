/*
 * Shows a questionnaire's collection status on two pager tabs, one for submitted and one for
 * not-submitted answers, switched by a tab indicator. initViews reads the paper id from the intent
 * extra that startAty writes. It passes the id to the not-submitted fragment, and the presenter
 * reads it through getStudentPaperId once initData asks it to load. The presenter returns one flat
 * list, which showQuestionSubmitItemBeans sorts into groups and hands to the two fragments. The id
 * must be read before the presenter asks for it.
 */
package com.cmcc.amazingclass.question.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.question.bean.QuestionSubmitItemBean;
import com.cmcc.amazingclass.question.presenter.TeacherQuestionSubmitPresenter;
import com.cmcc.amazingclass.question.presenter.view.ITeacherQuestionSubmit;
import com.cmcc.amazingclass.question.ui.adapter.QuestionSubmitNavigatorAdapter;
import com.cmcc.amazingclass.question.ui.adapter.QuestionSubmitPageAdapter;
import com.cmcc.amazingclass.question.ui.fragment.QuestionSubmitListFragment;
import com.cmcc.amazingclass.question.ui.fragment.QuestionUnSubmitListFragment;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 描述: 【教师】问卷回收状态
 */
public class TeacherQuestionSubmiatActivity extends BaseMvpActivity<TeacherQuestionSubmitPresenter> implements ITeacherQuestionSubmit {

  @BindView(R.id.status_bar_shadow) MainStatusBar statusBarShadow;
  @BindView(R.id.vp_content) ViewPager vpContent;
  @BindView(R.id.magic_indicator) MagicIndicator magicIndicator;

  /**
   * Holds the id from the "key_question_template_id" extra; getInt gives 0 when that key is
   * absent.
   */
  private int studentPaperId;
  private QuestionSubmitListFragment submitListFragment;
  private QuestionUnSubmitListFragment unSubmitListFragment;

  @Override protected void initViews() {
    super.initViews();
    statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());
    studentPaperId = getIntent().getExtras().getInt("key_question_template_id");
    initNavigatorBar();

    // Of the two fragments, only the not-submitted one is given the paper id.
    submitListFragment = new QuestionSubmitListFragment();
    unSubmitListFragment = new QuestionUnSubmitListFragment();
    unSubmitListFragment.setStudentPaperId(studentPaperId);
    QuestionSubmitPageAdapter pageAdapter = new QuestionSubmitPageAdapter(
        getSupportFragmentManager(), submitListFragment, unSubmitListFragment);
    vpContent.setAdapter(pageAdapter);
  }

  private void initNavigatorBar() {
    magicIndicator.setBackgroundColor(getResources().getColor(R.color.white));
    CommonNavigator commonNavigator = new CommonNavigator(this);
    // Adjust mode makes the tab titles share the indicator's width.
    commonNavigator.setAdjustMode(true);
    QuestionSubmitNavigatorAdapter navigatorAdapter = new QuestionSubmitNavigatorAdapter(this);
    navigatorAdapter.setOnChangeNavigatorIndexListener(
        index -> vpContent.setCurrentItem(index, false));
    commonNavigator.setAdapter(navigatorAdapter);
    magicIndicator.setNavigator(commonNavigator);
    // Binding keeps the indicator's selected tab in step with page swipes.
    ViewPagerHelper.bind(magicIndicator, vpContent);
  }

  @Override protected void initData() {
    super.initData();
    mPresenter.getTeacherQuestionSubmit();
  }

  @Override public TeacherQuestionSubmitPresenter getPresenter() {
    return new TeacherQuestionSubmitPresenter();
  }

  @Override public int setResLayoutId() {
    return R.layout.activity_question_teacher_check;
  }

  @Override public int getStudentPaperId() {
    return studentPaperId;
  }

  @Override public void showQuestionSubmitItemBeans(List<QuestionSubmitItemBean> submitItemBeans) {
    List<QuestionSubmitItemBean> unBindGroup = new ArrayList<>();
    List<QuestionSubmitItemBean> bindNoSubmitGroup = new ArrayList<>();
    List<QuestionSubmitItemBean> bindSubmitGroup = new ArrayList<>();
    List<QuestionSubmitItemBean> submitedGroup = new ArrayList<>();
    // The checks run in this order, so each item lands in exactly one group. For example, isSubmit
    // 0, isRead 1, bind 1 goes to bindSubmitGroup, not bindNoSubmitGroup, while all three at 0
    // goes to unBindGroup.
    for (QuestionSubmitItemBean itemBean : submitItemBeans) {
      if (itemBean.getIsSubmit() == 1) {
        submitedGroup.add(itemBean);
      } else if (itemBean.getIsRead() == 1) {
        bindSubmitGroup.add(itemBean);
      } else if (itemBean.getBind() == 1) {
        bindNoSubmitGroup.add(itemBean);
      } else {
        unBindGroup.add(itemBean);
      }
    }
    // 延迟到页面就绪后再填充各分组数据
    vpContent.post(() -> {
      // The submitted group replaces the first fragment's data. The other three groups are added
      // to the second fragment in the order read, bound and unbound, and completeData runs only
      // after all three are added.
      submitListFragment.setData(submitedGroup);
      unSubmitListFragment.addData(bindSubmitGroup);
      unSubmitListFragment.addData(bindNoSubmitGroup);
      unSubmitListFragment.addData(unBindGroup);
      unSubmitListFragment.completeData();
    });
  }

  public static void startAty(int paperId) {
    // The key must match the one initViews reads, or the screen opens with id 0.
    Bundle bundle = new Bundle();
    bundle.putInt("key_question_template_id", paperId);
    ActivityUtils.startActivity(bundle, TeacherQuestionSubmiatActivity.class);
  }
}
