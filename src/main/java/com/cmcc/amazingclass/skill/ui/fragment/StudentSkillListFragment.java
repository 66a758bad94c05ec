/*
 * Shows a class's skills for one subject as a three-column grid, split between a praise tab and an
 * improvement tab, and asks the presenter to grade the chosen students when a skill is tapped or
 * long-pressed with a custom score. The arguments bundle supplies the class, the subject's skills
 * and skill groups, and the students. setSkillList sorts these into two lists, and the tab
 * listener and back control swap the adapter between them. Tapping a group replaces the grid with
 * that group's own skills and shows a back control that rebuilds both tabs. The multiple-comment
 * state is loaded through the presenter in initData, changed by the switch, and read when a score
 * event arrives to decide whether to dismiss the hosting dialog.
 */
package com.cmcc.amazingclass.skill.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SidebarClassBean;
import com.cmcc.amazingclass.common.bean.SkillBean;
import com.cmcc.amazingclass.common.bean.StudentBean;
import com.cmcc.amazingclass.common.ui.dialog.AgilityDialog;
import com.cmcc.amazingclass.common.umeng.UMengUtils;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.StringUtils;
import com.cmcc.amazingclass.common.widget.OnTabSelectedListener;
import com.cmcc.amazingclass.lesson.event.AddStudentScoreEvent;
import com.cmcc.amazingclass.skill.bean.ClassMultipleScoreStateBean;
import com.cmcc.amazingclass.skill.bean.StuSkillModelBean;
import com.cmcc.amazingclass.skill.bean.SubjectAndSkillListDto;
import com.cmcc.amazingclass.skill.presenter.StudentSkillListPresenter;
import com.cmcc.amazingclass.skill.presenter.view.IStudentSkillList;
import com.cmcc.amazingclass.skill.ui.CreateSkillActivity;
import com.cmcc.amazingclass.skill.ui.ImgAndTextGradeActivity;
import com.cmcc.amazingclass.skill.ui.SkillModleListActivity;
import com.cmcc.amazingclass.skill.ui.adapter.SkillDialogAdapter;
import com.cmcc.amazingclass.skill.ui.dialog.CustomSkillDialog;
import com.cmcc.amazingclass.skill.ui.dialog.StudentSkillDialog;
import com.cmcc.amazingclass.skill.ui.dialog.StudentSkillNewDialog;
import com.velradex.core.ui.fragment.BaseMvpFragment;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudentSkillListFragment extends BaseMvpFragment<StudentSkillListPresenter>
    implements IStudentSkillList {

  @BindView(R.id.tab) TabLayout tab;
  @BindView(R.id.rl_img_score) RelativeLayout rlImgScore;
  @BindView(R.id.rv_skill_list) RecyclerView rvSkillList;
  @BindView(R.id.tv_tb_more_model) TextView tvTbMoreModel;
  @BindView(R.id.tv_return_up) TextView tvReturnUp;
  @BindView(R.id.multiple_comment_switch) SwitchCompat multipleCommentSwitch;

  private SidebarClassBean mSidebarClassBean;
  private List<StudentBean> mStudentList;
  private SubjectAndSkillListDto listDto;
  private int subjectId;
  private List<SkillBean> skillBeans;
  /**
   * These lists are filled once by setSkillList from the arguments and never cleared, so a second
   * call would append duplicate entries.
   */
  private List<SkillBean> mGoodSkills = new LinkedList<>();
  private List<SkillBean> mBadSkills = new LinkedList<>();

  private SkillDialogAdapter skillAdapter = new SkillDialogAdapter();

  /**
   * Records which tab is active, so that after drilling into a group the back control reselects
   * the same tab.
   */
  private boolean isCheckGood = true;

  /**
   * 班级是否处于多项连续点评的状态
   * 0: 还未设置
   * 1: 开启
   * 2: 关闭
   */
  private int classMultipleOpenState = 0;

  /**
   * The student list is cast to Serializable, so callers must pass a serializable List
   * implementation such as ArrayList, or this cast throws.
   */
  public static StudentSkillListFragment newInstance(SidebarClassBean classBean,
      SubjectAndSkillListDto listDto, List<StudentBean> studentList) {
    Bundle args = new Bundle();
    args.putSerializable("key_lesson_bean", classBean);
    args.putSerializable("key_dto_bean", listDto);
    args.putSerializable("key_student_list", (Serializable) studentList);
    StudentSkillListFragment fm = new StudentSkillListFragment();
    fm.setArguments(args);
    return fm;
  }

  @Override
  public StudentSkillListPresenter getPresenter() {
    return new StudentSkillListPresenter();
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // With a null root, the layout parameters declared on the layout's root element are not
    // applied.
    return inflater.inflate(R.layout.fragment_student_skill_list, null);
  }

  @Override
  protected void initViews() {
    super.initViews();

    mSidebarClassBean = (SidebarClassBean) getArguments().getSerializable("key_lesson_bean");
    listDto = (SubjectAndSkillListDto) getArguments().getSerializable("key_dto_bean");
    mStudentList = (List<StudentBean>) getArguments().getSerializable("key_student_list");
    // listDto and its subject must be present in the arguments, because both are dereferenced
    // immediately.
    subjectId = listDto.getSubject().getId();
    skillBeans = listDto.getList();
    // Runs before the adapter is attached, so the grid already holds the praise list when it first
    // appears, which matches the first tab being selected.
    setSkillList(skillBeans);

    GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
    rvSkillList.setLayoutManager(layoutManager);
    rvSkillList.setAdapter(skillAdapter);
    skillAdapter.setHeaderViewAsFlow(true);
    skillAdapter.setFooterViewAsFlow(true);
    // For class type 2, the footer that opens CreateSkillActivity is not added.
    if (mSidebarClassBean.getClassType() != 2) {

      View footerView = LayoutInflater.from(getContext())
          .inflate(R.layout.footer_skill_dialog, null);
      skillAdapter.addFooterView(footerView);

      footerView.setOnClickListener(v -> {

        CreateSkillActivity.startAty(mSidebarClassBean, listDto.getSubject());
      });
    }

    skillAdapter.setOnItemClickListener((adapter, view, position) -> {

      SkillBean itemData = (SkillBean) adapter.getItem(position);
      if (itemData.isGroup) {

        StuSkillModelBean itemBean = getModelBean(itemData.getId());

        tvReturnUp.setVisibility(View.VISIBLE);

        // Both branches remove the second tab and relabel the first with the group name. On the
        // improvement tab, removing the selected tab 1 selects tab 0, which fires onTabSelected
        // and sets isCheckGood to true and the praise list. The reassignment below and setNewData
        // afterwards undo that.
        if (isCheckGood) {

          tab.removeTabAt(1);
          tab.getTabAt(0).setText("值得表扬-" + itemBean.name);
          isCheckGood = true;

        } else {

          tab.removeTabAt(1);
          tab.getTabAt(0).setText("需要改进-" + itemBean.name);
          isCheckGood = false;
        }
        skillAdapter.setNewData(itemBean.list);

      } else {
        // A plain skill is graded with its own value, and the current multiple-comment state is
        // passed along.
        mPresenter.studentGrade(itemData.getSkillValue(), itemData.getId(), classMultipleOpenState);
      }
    });

    skillAdapter.setOnItemLongClickListener((adapter, view, position) -> {

      SkillBean itemBean = (SkillBean) adapter.getItem(position);
      // Groups have no score, so a long press on one is consumed without opening the custom-score
      // dialog.
      if (itemBean.isGroup) {
        return true;
      }

      CustomSkillDialog dialog = CustomSkillDialog.newInstance(itemBean);
      dialog.show(getFragmentManager(), CustomSkillDialog.class.getName());
      dialog.setOnSelectCustomScoreListener(score -> {

        // The score entered in the dialog replaces the skill's own value for this grade.
        mPresenter.studentGrade(Integer.valueOf(score), itemBean.getId(), classMultipleOpenState);
      });

      return true;
    });

    initTabLayout();

    tvTbMoreModel.setOnClickListener(v -> SkillModleListActivity.startAty(mSidebarClassBean,
        subjectId));
    if (mSidebarClassBean.getClassType() == 2) {
      tvTbMoreModel.setVisibility(View.GONE);
    }

    rlImgScore.setOnClickListener(v -> {

      UMengUtils.onEvent("click_graphicevaluation");
      ImgAndTextGradeActivity.startAty(mSidebarClassBean, subjectId,
          mStudentList);
    });

    tvReturnUp.setOnClickListener(v -> {

      tvReturnUp.setVisibility(View.GONE);

      // Drilling into a group removed the second tab, so both tabs are rebuilt here, and the
      // previously active one is selected through isCheckGood.
      tab.removeAllTabs();

      tab.addTab(tab.newTab().setText("值得表扬"), isCheckGood);
      tab.addTab(tab.newTab().setText("需要改进"), !isCheckGood);

      if (isCheckGood) {
        skillAdapter.setNewData(mGoodSkills);
      } else {
        skillAdapter.setNewData(mBadSkills);
      }
    });
  }

  private void initTabLayout() {
    // The listener is registered after these tabs are added, so this initial selection does not
    // fire it; setSkillList has already shown the praise list.
    tab.addTab(tab.newTab().setText("值得表扬"), true);
    tab.addTab(tab.newTab().setText("需要改进"));

    tab.addOnTabSelectedListener(new OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tabItem) {
        int position = tabItem.getPosition();
        // Position 0 is always the praise list and position 1 the improvement list. While inside a
        // group, only position 0 exists.
        switch (position) {
          case 0:
            isCheckGood = true;
            skillAdapter.setNewData(mGoodSkills);
            break;
          case 1:
            isCheckGood = false;
            skillAdapter.setNewData(mBadSkills);
            break;
        }
      }
    });
  }

  @Override
  protected void initEvent() {
    super.initEvent();

    multipleCommentSwitch.setOnCheckedChangeListener((compoundButton, isOpen) -> {

      // change classMultiple open state by hand.
      // ignore state change from program code.
      if (!compoundButton.isPressed()) {
        return;
      }

      // The hint appears only while the state is still unset, the user is switching on, and the
      // preference flag is true (true when absent). This class never writes that flag.
      if (classMultipleOpenState == 0 && isOpen && SPUtils.getInstance()
          .getBoolean("is_first_setting_class_multiple_open", true)) {

        new AgilityDialog.Buidler().setTitle("开启多项点评后可一次给学生点评多项")
              .hintCancelBtn()
              .setConfirmText("确定")
              .build()
              .show(getChildFragmentManager(), AgilityDialog.class.getName());
      }

      // After any user toggle the state is 1 or 2, never 0 again, so the hint cannot reappear in
      // this fragment.
      classMultipleOpenState = isOpen ? 1 : 2;

      mPresenter.changeClassMultipleOpenState(classMultipleOpenState);
    });
  }

  @Override
  protected void initData() {
    super.initData();

    // The result comes back through getClassMultipleOpenState, which sets both the field and the
    // switch.
    mPresenter.getClassMultipleOpenState();
  }

  @Override
  public String getClassId() {
    return String.valueOf(mSidebarClassBean.getId());
  }

  @Override
  public String getStudentIds() {
    return StringUtils.appendComma(mStudentList);
  }

  @Override
  public String getSubjectId() {
    // The subject id is taken from listDto's subject in initViews and returned as a decimal
    // string.
    return subjectId + "";
  }

  @Override
  public View getShowUpView() {
    return getView();
  }

  @Override
  public void getClassMultipleOpenState(ClassMultipleScoreStateBean scoreStateBean) {

    // The server's value is stored as it is. The switch shows on only for 1, so both 0 and 2
    // display as off.
    classMultipleOpenState = scoreStateBean.continuityStatus;

    multipleCommentSwitch.setChecked(classMultipleOpenState == 1);
  }

  @Override
  protected boolean isRegisterEvent() {
    return true;
  }

  /**
   * Linear search over the group list by id. It returns null when no group matches.
   */
  private StuSkillModelBean getModelBean(int id) {

    for (StuSkillModelBean itemBean : listDto.getGroupList()) {

      if (itemBean.id == id) {
        return itemBean;
      }
    }
    return null;
  }

  /**
   * Group entries are added before plain skills, so they appear first in each tab. A group of type
   * 1 goes to praise, and any other type goes to improvement. A skill with value 2 goes to praise,
   * while values 0 or -1 go to improvement.
   */
  private void setSkillList(List<SkillBean> list) {

    if (Helper.isNotEmpty(listDto.getGroupList())) {

      for (StuSkillModelBean itemBean: listDto.getGroupList()) {

        SkillBean skillBean = new SkillBean();
        skillBean.isGroup = true;
        skillBean.setSkillName(itemBean.name);
        skillBean.setSkillIconUrl(itemBean.url);
        skillBean.setId(itemBean.id);

        if (itemBean.type == 1) {
          mGoodSkills.add(skillBean);
        } else {
          mBadSkills.add(skillBean);
        }
      }
    }

    if (Helper.isNotEmpty(list)) {

      for (SkillBean item : list) {

        if (item.getSkillValue() > 0) {
          mGoodSkills.add(item);
        } else {
          mBadSkills.add(item);
        }
      }
    }

    skillAdapter.setNewData(mGoodSkills);
  }

  /**
   * 多项连续点评的状态，如果是多项连续状态则不关闭点评对话框
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAddScoreEvent(AddStudentScoreEvent event) {

    // States 0 and 2 both mean not open, so the host closes after each score. Under state 1 it
    // stays open for further grading.
    if (classMultipleOpenState == 0 || classMultipleOpenState == 2) {
      dismiss();
    }
  }

  private void dismiss() {

    // Only these two dialog types are closed. With any other parent, nothing happens.
    if (getParentFragment() instanceof StudentSkillDialog) {
      ((StudentSkillDialog) getParentFragment()).dismiss();
    } else if (getParentFragment() instanceof StudentSkillNewDialog) {
      ((StudentSkillNewDialog) getParentFragment()).dismiss();
    }
  }
}
