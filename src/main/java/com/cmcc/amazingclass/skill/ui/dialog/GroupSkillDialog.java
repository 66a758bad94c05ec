/*
 * Shows a dialog for picking a skill for a class group, switching its content between a skill list
 * and a subject list. newInstance packs the class bean, the group list and the title into the
 * arguments, and initViews reads them back. initData then asks the presenter for the default
 * subject and its skills. When showDialogData receives that data it is kept in dataDto, which the
 * checkbox needs before it will switch content: checked shows the skills of that subject, and
 * unchecked shows the subject list. changeSubject hands a chosen subject id to the presenter.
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
import com.cmcc.amazingclass.common.bean.GroupBean;
import com.cmcc.amazingclass.common.bean.SidebarClassBean;
import com.cmcc.amazingclass.skill.bean.SubjectAndSkillListDto;
import com.cmcc.amazingclass.skill.presenter.GroupSkillPresenter;
import com.cmcc.amazingclass.skill.presenter.view.IGroupSkill;
import com.cmcc.amazingclass.skill.ui.fragment.GroupSkillListFragment;
import com.cmcc.amazingclass.skill.ui.fragment.SkillDialogSubjectListFragment;
import com.velradex.core.ui.dialog.BaseMvpDialog;

import java.io.Serializable;
import java.util.List;

public class GroupSkillDialog extends BaseMvpDialog<GroupSkillPresenter> implements IGroupSkill {

    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cb_current_subject)
    CheckBox cbCurrentSubject;

    private SidebarClassBean mSidebarClassBean;
    private List<GroupBean> groupBeans;
    private String titleName;
    private SubjectAndSkillListDto dataDto;

    public static GroupSkillDialog newInstance(SidebarClassBean bean, List<GroupBean> groupBeans, String titleName) {
        Bundle args = new Bundle();
        args.putSerializable("key_lesson_bean", bean);
        // The list is cast to Serializable, so callers must pass a serializable List such as
        // ArrayList, or the cast throws ClassCastException.
        args.putSerializable("key_group_list", (Serializable) groupBeans);
        args.putString("key_skill_dialot_title", titleName);
        GroupSkillDialog fragment = new GroupSkillDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public GroupSkillPresenter getPresenter() {
        return new GroupSkillPresenter();
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        int width = ScreenUtils.getScreenWidth();
        int height = ScreenUtils.getScreenHeight();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The window is 90% of the screen width and 70% of its height, so a 1080 by 1920 screen
        // gives a 972 by 1344 pixel window.
        lp.width = (int) (0.9f * width);
        lp.height = (int) (0.7 * height);
        dialog.getWindow().setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initViews(View fragmentView) {
        super.initViews(fragmentView);
        // The keys must match the ones written in newInstance, or these reads return null.
        mSidebarClassBean = (SidebarClassBean) getArguments().getSerializable("key_lesson_bean");
        groupBeans = (List<GroupBean>) getArguments().getSerializable("key_group_list");
        titleName = getArguments().getString("key_skill_dialot_title");
        tvTitle.setText(titleName);
    }

    @Override
    protected void initEvents(View fragmentView) {
        super.initEvents(fragmentView);
        btnClose.setOnClickListener(v -> dismiss());
        cbCurrentSubject.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Toggles are ignored until data has arrived, because the skill list takes its subject
            // id and its skills from dataDto.
            if (dataDto == null) {
                return;
            }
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
        showLoading();
        mPresenter.getDefaultSubjectAndSkillList();
    }

    private void showSkillListFragment() {
        // Popping the child back stack before replacing leaves only the newly chosen list in
        // fl_content.
        FragmentUtils.popAll(getChildFragmentManager());
        FragmentUtils.replace(getChildFragmentManager(), GroupSkillListFragment.newInstance(mSidebarClassBean, dataDto.getSubject().getId(), dataDto.getList(), groupBeans), R.id.fl_content);
    }

    private void showSubjectListFragment() {
        FragmentUtils.popAll(getChildFragmentManager());
        FragmentUtils.replace(getChildFragmentManager(), SkillDialogSubjectListFragment.newInstance(mSidebarClassBean), R.id.fl_content);
    }

    @Override
    public String getClassId() {
        // Concatenating with an empty string turns the bean's id into its String form.
        return "" + mSidebarClassBean.getId();
    }

    @Override
    public void showDialogData(SubjectAndSkillListDto dto) {
        // The dto is stored before the checkbox is touched, so the checkbox listener sees non-null
        // data.
        dataDto = dto;
        cbCurrentSubject.setText(dto.getSubject().getSubjectName());
        showSkillListFragment();
        // If the box was unchecked, this change fires the checked-change listener, which shows the
        // skill list for the checked state.
        cbCurrentSubject.setChecked(true);
    }

    public void changeSubject(String subjectId) {
        // Forwards the chosen subject id to the presenter.
        mPresenter.changeSubject(subjectId);
    }

    @Override
    protected int obtainCreateViewID() {
        return R.layout.dialog_group_skill;
    }
}
