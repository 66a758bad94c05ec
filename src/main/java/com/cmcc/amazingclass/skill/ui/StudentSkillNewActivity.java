/*
 * Shows the skills of a class or of some students for one subject, and lets the user switch the
 * content area between a skill list and a subject list. The static newInstance overloads put the
 * class bean, student list, title and an optional right-menu flag into the extras, and initViews
 * reads them back. initData asks the presenter for the default subject and its skills. The answer
 * comes back through showDialogData, which stores the result and shows the skill list. From then
 * on the checkbox swaps between the two fragments. A SkillListEvent delivered on the main thread
 * calls initData again to reload.
 */
package com.cmcc.amazingclass.skill.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SidebarClassBean;
import com.cmcc.amazingclass.common.bean.StudentBean;
import com.cmcc.amazingclass.common.umeng.UMengUtils;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.report.ui.ClassReportActivity;
import com.cmcc.amazingclass.report.ui.StudentScoreReportActivity;
import com.cmcc.amazingclass.skill.bean.SubjectAndSkillListDto;
import com.cmcc.amazingclass.skill.event.SkillListEvent;
import com.cmcc.amazingclass.skill.presenter.StudentSkillNewPresenter;
import com.cmcc.amazingclass.skill.presenter.view.IStudentSkillNew;
import com.cmcc.amazingclass.skill.ui.fragment.SkillDialogSubjectListFragment;
import com.cmcc.amazingclass.skill.ui.fragment.StudentSkillListFragment;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudentSkillNewActivity extends BaseMvpActivity<StudentSkillNewPresenter> implements IStudentSkillNew {
	private String title;
	private boolean isRightShow; //是否显示右上角、默认显示
	@BindView(R.id.title_status_bar)
	View titleStatusBar;
	@BindView(R.id.btn_close)
	ImageView btnClose;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_right_menu)
	TextView tvRightMenu;
	@BindView(R.id.cb_current_subject)
	CheckBox cbCurrentSubject;
	private List<StudentBean> mStudentList;
	private SidebarClassBean mSidebarClassBean;
	/**
	 * Stays null until the first showDialogData call. The checkbox listener uses this to ignore
	 * changes made before any data has arrived.
	 */
	private SubjectAndSkillListDto dataDto;

	@Override
	public StudentSkillNewPresenter getPresenter() {
		return new StudentSkillNewPresenter();
	}
	
	@Override
	protected void initViews() {
		super.initViews();
		// Sizes the placeholder view to the status bar height so the title row sits below it. This
		// assumes the view's parent is a LinearLayout, or the cast fails.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleStatusBar.getLayoutParams();
		layoutParams.height = BarUtils.getStatusBarHeight();
		titleStatusBar.setLayoutParams(layoutParams);
		// These extra keys must match the ones written in newInstance.
		mSidebarClassBean = (SidebarClassBean) getIntent().getSerializableExtra("key_lesson_bean");
		mStudentList = (List<StudentBean>) getIntent().getSerializableExtra("key_student_list");
		title = getIntent().getStringExtra("key_skill_dialot_title");
		// The default is true, so the three-argument newInstance, which never puts this flag,
		// always shows the right menu.
		isRightShow = getIntent().getBooleanExtra("key_right_show" , true);
		tvTitle.setText(title);
		// The all-students title gets a class report link. Any other title gets a score-file link
		// only when exactly one student was passed. For example, newInstance(bean, student) passes
		// a one-element list titled with the student's name, so it shows the score-file link. A
		// larger group under another title gets no right-menu action.
		if (title.equals(getString(R.string.skill_all_sutdent))) {
			if (isRightShow) {
				tvRightMenu.setText("班级报告");
				tvRightMenu.setOnClickListener(view -> {
					ClassReportActivity.startAty(mSidebarClassBean.getId(), mSidebarClassBean.getClassType());
				});
			}
		} else if (Helper.isNotEmpty(mStudentList) && mStudentList.size() == 1 && isRightShow) {
			tvRightMenu.setText("评分档案");
			tvRightMenu.setOnClickListener(view -> {
				StudentBean bean = mStudentList.get(0);
				UMengUtils.onEvent("click_ratingfile");
				StudentScoreReportActivity.startAty(bean.getId(),
						bean.getStuName(),
						mSidebarClassBean.getId(),
						1,
						mSidebarClassBean.getClassType());
			});
		}
	}

	@Override
	protected void initEvent() {
		super.initEvent();
		btnClose.setOnClickListener(view -> {
			this.finish();
		});
		// The listener only swaps fragments; it never changes the checkbox's own text or data.
		cbCurrentSubject.setOnCheckedChangeListener((buttonView, isChecked) -> {
			// 防止初始化的时候就监听了
			if(dataDto==null) return ;
			if (isChecked) {
				showSkillListFragment();
			}else {
				showSubjectListFragment();
			}
		});
	}
	
	@Override
	protected void initData() {
		super.initData();
		// The reply does not come back here; it arrives later through showDialogData.
		mPresenter.getDefaultSubjectAndSkillListNew();
	}
	
	@Override
	protected boolean isRegisterEvent() {
		return true;
	}
	
	@Override
	public String getClassId() {
		// Concatenating with an empty string turns the class id into the String the presenter
		// interface expects.
		return mSidebarClassBean.getId() + "";
	}
	
	@Override
	public int setResLayoutId() {
		return R.layout.activity_student_skill_new;
	}
	
	public void changeSubject(String subjectId) {
		// Only delegates to the presenter and changes no state in this screen.
		mPresenter.changeSubject(subjectId);
	}
	
	@Override
	public void showDialogData(SubjectAndSkillListDto data) {
		dataDto = data;
		// An empty subject leaves the checkbox label blank.
		cbCurrentSubject.setText(Helper.isNotEmpty(dataDto.getSubject()) ? dataDto.getSubject().getSubjectName() : "");
		// The explicit call is needed when the box is already checked, because setChecked(true)
		// then fires no callback. When the box was unchecked, the listener runs and shows the
		// skill list a second time, which is harmless.
		showSkillListFragment();
		cbCurrentSubject.setChecked(true);
	}
	
	private void showSkillListFragment(){
		// Popping the back stack before replacing keeps a single fragment in fl_content.
		FragmentUtils.popAll(getSupportFragmentManager());
		FragmentUtils.replace(getSupportFragmentManager(), StudentSkillListFragment.newInstance(mSidebarClassBean, dataDto, mStudentList), R.id.fl_content);
	}

	private void showSubjectListFragment(){
		FragmentUtils.popAll(getSupportFragmentManager());
		FragmentUtils.replace(getSupportFragmentManager(), SkillDialogSubjectListFragment.newInstance(mSidebarClassBean), R.id.fl_content);
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSkillListEvent(SkillListEvent event) {
		initData();
	}

	public static void newInstance(SidebarClassBean sidebarClassBean, List<StudentBean> studentList, String title){
		Bundle bundle = new Bundle();
		bundle.putSerializable("key_lesson_bean", sidebarClassBean);
		// The cast works for ArrayList. A List type that is not Serializable would throw
		// ClassCastException here.
		bundle.putSerializable("key_student_list", (Serializable)studentList);
		bundle.putString("key_skill_dialot_title", title);
		ActivityUtils.startActivity(bundle, StudentSkillNewActivity.class);
	}

	public static void newInstance(SidebarClassBean sidebarClassBean, List<StudentBean> studentList, String title, boolean isRightShow){
		Bundle bundle = new Bundle();
		bundle.putSerializable("key_lesson_bean", sidebarClassBean);
		bundle.putSerializable("key_student_list", (Serializable)studentList);
		bundle.putString("key_skill_dialot_title", title);
		bundle.putBoolean("key_right_show", isRightShow);
		ActivityUtils.startActivity(bundle, StudentSkillNewActivity.class);
	}

	public static void newInstance(SidebarClassBean sidebarClassBean, StudentBean studentBean){
		// Wraps the single student in a one-element list so initViews offers that student's score
		// file.
		List<StudentBean> studentList = new ArrayList<>();
		studentList.add(studentBean);
		newInstance(sidebarClassBean, studentList, studentBean.getStuName());
	}
}
