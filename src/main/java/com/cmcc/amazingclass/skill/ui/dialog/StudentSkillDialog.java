/*
 * Shows scoring content for one or more students of a class inside a child fragment, switching
 * between a skill list and a subject list. The factories put the class, the students, the title
 * and optionally a right-menu flag into the arguments. initViews reads them and, depending on the
 * title and the number of students, wires the right menu to the class report or to one student's
 * score report. initData asks the presenter for the default subject and skills. The result arrives
 * in showDialogData, which stores it, labels the checkbox and shows the skill list. After that,
 * toggling the checkbox swaps the two fragments.
 */
package com.cmcc.amazingclass.skill.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SidebarClassBean;
import com.cmcc.amazingclass.common.bean.StudentBean;
import com.cmcc.amazingclass.common.umeng.UMengUtils;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.report.ui.ClassReportActivity;
import com.cmcc.amazingclass.report.ui.StudentScoreReportActivity;
import com.cmcc.amazingclass.skill.bean.SubjectAndSkillListDto;
import com.cmcc.amazingclass.skill.presenter.StudentSkillPresenter;
import com.cmcc.amazingclass.skill.presenter.view.IStudentSkill;
import com.cmcc.amazingclass.skill.ui.fragment.SkillDialogSubjectListFragment;
import com.cmcc.amazingclass.skill.ui.fragment.StudentSkillListFragment;
import com.velradex.core.ui.dialog.BaseMvpDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：供教师评分的 Dialog
 */
public class StudentSkillDialog extends BaseMvpDialog<StudentSkillPresenter> implements IStudentSkill {

    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_menu)
    TextView tvRightMenu;
    @BindView(R.id.cb_current_subject)
    CheckBox cbCurrentSubject;

    private SidebarClassBean mSidebarClassBean;
    private List<StudentBean> mStudentList;
    /**
     * Stays null until showDialogData runs, and the checkbox listener ignores toggles while it is
     * null.
     */
    private SubjectAndSkillListDto dataDto;
    private String title;
    private boolean isRightShow;

    @Override
    public StudentSkillPresenter getPresenter() {
        return new StudentSkillPresenter();
    }

    /**
     * Leaves out key_right_show, so initViews reads its default of true and shows the right menu
     * when a case applies.
     */
    public static StudentSkillDialog newInstance(SidebarClassBean lessonBean, List<StudentBean> studentBeans, String title) {
        Bundle mArguments = new Bundle();
        mArguments.putSerializable("key_lesson_bean", lessonBean);
        // The list is cast to Serializable for the Bundle, so the caller must pass a list class
        // that implements it, or the cast throws ClassCastException.
        mArguments.putSerializable("key_student_list", (Serializable)studentBeans);
        mArguments.putString("key_skill_dialot_title", title);
        StudentSkillDialog fragement = new StudentSkillDialog();
        fragement.setArguments(mArguments);
        return fragement;
    }

    public static StudentSkillDialog newInstance(SidebarClassBean lessonBean, List<StudentBean> studentBeans, String title, boolean isShow) {
        Bundle mArguments = new Bundle();
        mArguments.putSerializable("key_lesson_bean", lessonBean);
        mArguments.putSerializable("key_student_list", (Serializable)studentBeans);
        mArguments.putString("key_skill_dialot_title", title);
        mArguments.putBoolean("key_right_show", isShow);
        StudentSkillDialog fragement = new StudentSkillDialog();
        fragement.setArguments(mArguments);
        return fragement;
    }

    /**
     * Wraps one student in a list and uses the student's name as the title. That leads to the
     * single-student branch of initViews, unless the name equals the all-students string.
     */
    public static StudentSkillDialog newInstance(SidebarClassBean lessonBean, StudentBean studentBean) {
       List<StudentBean> list = new ArrayList<>();
       list.add(studentBean);
        return newInstance(lessonBean, list, studentBean.getStuName());
    }

    @Override
    protected int obtainCreateViewID() {
        return R.layout.dialog_student_skill;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        int screenWidth = ScreenUtils.getScreenWidth();
        int screenHeight = ScreenUtils.getScreenHeight();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The window takes 90% of the screen width and 70% of the screen height; for a 1080 × 1920
        // screen that is 972 × 1344.
        layoutParams.width = (int) (screenWidth * 0.9f);
        layoutParams.height = (int) (screenHeight * 0.7);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.setCanceledOnTouchOutside(true);

    }


    @Override
    protected void initViews(View contentView) {

        mSidebarClassBean = (SidebarClassBean) getArguments().getSerializable("key_lesson_bean");
        mStudentList = (List<StudentBean>) getArguments().getSerializable("key_student_list");
        title = getArguments().getString("key_skill_dialot_title");
        // The default of true applies to dialogs built by the three-argument factory, which never
        // stores this key.
        isRightShow = getArguments().getBoolean("key_right_show", true);
        tvTitle.setText(title);
        // The title must not be null, because equals is called on it. A title equal to the
        // all-students string gets the class report menu, whatever the list holds.
        if(title.equals(getString(R.string.skill_all_sutdent))) {
            if (isRightShow) {
                tvRightMenu.setText("班级报告");
                tvRightMenu.setOnClickListener(v -> {
                    dismiss();
                    ClassReportActivity.startAty(mSidebarClassBean.getId(), mSidebarClassBean.getClassType());
                });
            }
        }else if(Helper.isNotEmpty(mStudentList) && mStudentList.size() == 1) {
            if(isRightShow) {
                tvRightMenu.setText("评分档案");
                tvRightMenu.setOnClickListener(v -> {
                    dismiss();
                    // Reads the first student when clicked, which is the only entry because of the
                    // size check above.
                    StudentBean student = mStudentList.get(0);
                    UMengUtils.onEvent("click_ratingfile");
                    StudentScoreReportActivity.startAty(student.getId(), student.getStuName(), mSidebarClassBean.getId(), 1, mSidebarClassBean.getClassType());
                });
            }
        }
    }

    @Override
    protected void initEvents(View contentView) {
        super.initEvents(contentView);
        btnClose.setOnClickListener(v -> dismiss());
        cbCurrentSubject.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Toggles made before the presenter has delivered data are ignored, so neither
            // fragment is built with a null dataDto.
            if (dataDto == null) return;

            if (isChecked) {
                showSkillListFragment();
            } else {
                showSubjectListFragment();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getDefaultSubjectAndSkillList();
    }

    @Override
    public String getClassId() {
        // The class id is handed to the IStudentSkill interface as a string built from the bean's
        // id.
        return "" + mSidebarClassBean.getId();
    }

    public void changeSubject(String subjectId) {
        // Forwards the chosen subject id to the same presenter instance that loaded the default
        // data.
        mPresenter.changeSubject(subjectId);
    }

    @Override
    public void showDialogData(SubjectAndSkillListDto dataDto) {
        this.dataDto = dataDto;
        // The label falls back to an empty string when Helper.isNotEmpty rejects the subject.
        cbCurrentSubject.setText(
                Helper.isNotEmpty(dataDto.getSubject())?dataDto.getSubject().getSubjectName():"");
        showSkillListFragment();
        // Checking the box keeps it in step with the skill list just shown. If the box was
        // unchecked, for example after the subject list was opened, the listener fires and
        // replaces the skill list once more.
        cbCurrentSubject.setChecked(true);
    }

    private void showSkillListFragment() {
        // Pops every child fragment before the replace, so fl_content holds only the new skill
        // list.
        FragmentUtils.popAll(getChildFragmentManager());
        FragmentUtils.replace(getChildFragmentManager(),
                StudentSkillListFragment.newInstance(mSidebarClassBean, dataDto, mStudentList), R.id.fl_content);
    }

    private void showSubjectListFragment() {
        // Uses the same pop-then-replace order as the skill list. The subject list receives only
        // the class bean.
        FragmentUtils.popAll(getChildFragmentManager());
        FragmentUtils.replace(getChildFragmentManager(),
                SkillDialogSubjectListFragment.newInstance(mSidebarClassBean), R.id.fl_content);
    }

}
