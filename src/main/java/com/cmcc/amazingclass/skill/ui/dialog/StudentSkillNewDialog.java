/*
 * Shows a dialog of skills for a whole class or for chosen students. Arguments packed by the
 * factory methods are read back in initViews, which sets the title and an optional right-side
 * menu. Loading then starts through the presenter, and its result returns through showDialogData.
 * That method stores the data and puts the skill list fragment into fl_content. The subject
 * checkbox then swaps that content between the skill list and the subject list, and it does
 * nothing until data has arrived.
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
import com.cmcc.amazingclass.skill.presenter.StudentSkillNewDialogPresenter;
import com.cmcc.amazingclass.skill.presenter.view.IStudentSkillNewDialog;
import com.cmcc.amazingclass.skill.ui.fragment.SkillDialogSubjectListFragment;
import com.cmcc.amazingclass.skill.ui.fragment.StudentSkillListFragment;
import com.velradex.core.ui.dialog.BaseMvpDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StudentSkillNewDialog extends BaseMvpDialog<StudentSkillNewDialogPresenter>
        implements IStudentSkillNewDialog{

    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.tv_right_menu)
    TextView tvRightMenu;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.cb_current_subject)
    CheckBox cbCurrentSubject;


    private SidebarClassBean mSidebarClassBean;
    private List<StudentBean> mStudentList;
    private String title;
    private boolean isRightShow;
    /**
     * Null until showDialogData runs; the checkbox listener checks it to skip toggles made before
     * loading ends.
     */
    private SubjectAndSkillListDto dataDto;



    @Override
    public StudentSkillNewDialogPresenter getPresenter() {
        return new StudentSkillNewDialogPresenter();
    }



    /**
     * No key_right_show entry is written here, so initViews falls back to true and the right menu
     * shows.
     */
    public static StudentSkillNewDialog newInstance(SidebarClassBean bean, List<StudentBean> studentList,String title){
        Bundle args =  new Bundle();
        args.putSerializable("key_lesson_bean", bean);
        args.putSerializable("key_student_list", (Serializable) studentList);
        args.putString("key_skill_dialot_title",title);
        StudentSkillNewDialog dialog = new StudentSkillNewDialog();
        dialog.setArguments(args);
        return dialog;
    }


    public static StudentSkillNewDialog newInstance(SidebarClassBean bean, List<StudentBean> studentList,String title,boolean isRightShow){
        Bundle args =  new Bundle();
        args.putSerializable("key_lesson_bean", bean);
        args.putSerializable("key_student_list", (Serializable) studentList);
        args.putString("key_skill_dialot_title",title);
        args.putBoolean("key_right_show",isRightShow);
        StudentSkillNewDialog dialog = new StudentSkillNewDialog();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Wraps the one student in a list and uses the student's name as the title, so initViews takes
     * the student branch unless that name equals the all-students string.
     */
    public static StudentSkillNewDialog newInstance(SidebarClassBean classBean, StudentBean studentBean) {
        List<StudentBean> studentList = new ArrayList<>();
        studentList.add(studentBean);
        return newInstance(classBean,studentList,studentBean.getStuName());
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        // For a 1080x1920 screen the window becomes 972 wide (1080*0.9) and 1344 high (1920*0.7).
        int screenWidth = ScreenUtils.getScreenWidth();
        int screenHeight = ScreenUtils.getScreenHeight();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int)(screenWidth*0.9f);
        params.height = (int)(screenHeight*0.7);
        dialog.getWindow().setAttributes(params);
        dialog.setCanceledOnTouchOutside(true);
    }


    @Override
    protected void initViews(View view) {
        // The keys must match the strings used in newInstance exactly, or the values come back
        // null or default.
        mSidebarClassBean = (SidebarClassBean) getArguments().getSerializable("key_lesson_bean");
        mStudentList = (List<StudentBean>) getArguments().getSerializable("key_student_list");
        title = getArguments().getString("key_skill_dialot_title");
        isRightShow = getArguments().getBoolean("key_right_show",true);
        tvTitle.setText(title);
        // The title picks the mode: the all-students string means the class, anything else a
        // student selection. The right menu only gets a label and click action when isRightShow
        // holds, and for students only when exactly one is listed.
        if (title.equals(getString(R.string.skill_all_sutdent))){  //点击班级
            if (isRightShow){
                tvRightMenu.setText("班级报告");
                tvRightMenu.setOnClickListener(v -> {
                    dismiss();
                    ClassReportActivity.startAty(mSidebarClassBean.getId(),mSidebarClassBean.getClassType());
                });
            }
        }else { //点击某个学生
            if ( Helper.isNotEmpty(mStudentList) && mStudentList.size() == 1){
                if (isRightShow) {
                    tvRightMenu.setText("评分档案");
                    tvRightMenu.setOnClickListener(v -> {
                        dismiss();
                        // The dialog is dismissed first, then the score report opens for the only
                        // student in the list, with the class id and type.
                        StudentBean studentBean = mStudentList.get(0);
                        UMengUtils.onEvent("click_ratingfile");
                        StudentScoreReportActivity.startAty(studentBean.getId(), studentBean.getStuName(),
                                mSidebarClassBean.getId(), 1, mSidebarClassBean.getClassType());
                    });
                }
            }
        }


    }

    @Override
    protected void initEvents(View view) {
        super.initEvents(view);
        btnClose.setOnClickListener(v -> {
            dismiss();
        });

        // Checked shows the skill list of the current subject; unchecked shows the subject list so
        // another subject can be picked.
        cbCurrentSubject.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (dataDto == null) return;
            if (isChecked){
                showSkillListFragment();
            }else{
                showSubjectListFragment();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The result arrives later in showDialogData, so dataDto is still null right after this
        // call.
        mPresenter.getDefaultSubjectAndSkillListNew();
    }

    @Override
    public String getClassId() {
        // Concatenating with an empty string turns the numeric id into text.
        return mSidebarClassBean.getId()+"";
    }

    public void changeSubject(String subjectId){
        // The presenter does the reloading; any new data comes back through showDialogData.
        mPresenter.changeSubject(subjectId);
    }


    @Override
    public void showDialogData(SubjectAndSkillListDto dataDto) {
        // Stored before the fragment is built and before the checkbox changes, so both see the new
        // data.
        this.dataDto = dataDto;
        // A missing subject leaves the checkbox label empty.
        cbCurrentSubject.setText(Helper.isNotEmpty(dataDto.getSubject())?dataDto.getSubject().getSubjectName():"");
        showSkillListFragment();
        // Keeps the checkbox in step with the skill list now shown; if it was unchecked, the
        // listener fires and puts the skill list in again.
        cbCurrentSubject.setChecked(true);
    }


    private void showSkillListFragment(){
        // Popping the whole child back stack before replacing leaves only the new fragment in
        // fl_content.
        FragmentUtils.popAll(getChildFragmentManager());
        FragmentUtils.replace(getChildFragmentManager(), StudentSkillListFragment.newInstance(mSidebarClassBean,dataDto,mStudentList),R.id.fl_content);
    }

    private void showSubjectListFragment(){
        FragmentUtils.popAll(getChildFragmentManager());
        FragmentUtils.replace(getChildFragmentManager(), SkillDialogSubjectListFragment.newInstance(mSidebarClassBean),R.id.fl_content);

    }

    @Override
    protected int obtainCreateViewID() {
        return R.layout.dialog_student_skill;
    }
}
