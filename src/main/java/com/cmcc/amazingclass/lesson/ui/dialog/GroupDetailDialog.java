/*
 * Shows one group's students in a three-column grid and lets the teacher score them, edit the
 * group or delete it. The arguments carry the class, group and group-scheme beans. initViews
 * unpacks them and wires the adapter, initData asks GroupDetailPresenter for the group's students,
 * and showStudentList loads them all selected. The score button picks its target from the
 * selection: with every student selected it opens group scoring for this one group, and with a
 * subset it opens student review for those students.
 */
package com.cmcc.amazingclass.lesson.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.GroupBean;
import com.cmcc.amazingclass.common.bean.SidebarClassBean;
import com.cmcc.amazingclass.common.bean.StudentBean;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.lesson.bean.GroupSchemeDto;
import com.cmcc.amazingclass.lesson.presenter.GroupDetailPresenter;
import com.cmcc.amazingclass.lesson.presenter.view.IGroupDetail;
import com.cmcc.amazingclass.lesson.ui.EditGroupActivity;
import com.cmcc.amazingclass.lesson.ui.adapter.GroupDetailAdapter;
import com.cmcc.amazingclass.skill.ui.dialog.GroupSkillDialog;
import com.cmcc.amazingclass.skill.ui.dialog.StudentSkillNewDialog;
import com.velradex.core.ui.dialog.BaseMvpDialog;

import java.util.ArrayList;
import java.util.List;

public class GroupDetailDialog extends BaseMvpDialog<GroupDetailPresenter> implements IGroupDetail {

    public static final String KEY_LESSON_BENA = "key_lesson_bena";
    public static final String KEY_GROUP_BENA = "key_group_bena";
    public static final String KEY_STUDENT_LIST = "key_student_list";

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rv_student_list)
    RecyclerView rvStudentList;
    @BindView(R.id.btn_score)
    Button btnScore;
    private SidebarClassBean mSidebarClassBean;
    private GroupBean mGroupBean;
    private GroupDetailAdapter studentAdapter;
    private GroupSchemeDto.GroupSchemeBean mGroupSchemeBean;

    public static GroupDetailDialog newInstance(SidebarClassBean sidebarClassBean, GroupBean groupBean,
                                                GroupSchemeDto.GroupSchemeBean groupSchemeBean) {
        Bundle bundle = new Bundle();

        // The scheme bean uses a literal key, and initViews reads it back with the same string.
        bundle.putSerializable("key_group_scheme_bean", groupSchemeBean);
        bundle.putSerializable(KEY_LESSON_BENA, sidebarClassBean);
        bundle.putSerializable(KEY_GROUP_BENA, groupBean);
        GroupDetailDialog dialog = new GroupDetailDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int obtainCreateViewID() {
        return R.layout.dialog_group_detail;
    }

    @Override
    public GroupDetailPresenter getPresenter() {
        return new GroupDetailPresenter();
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        int screenWidth = ScreenUtils.getScreenWidth();
        int screenHeight = ScreenUtils.getScreenHeight();

        // 设置Dialog宽高
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (screenWidth * 0.9f);
        // Width is 90% and height 60% of the screen: 1080 by 1920 gives 972 by 1152.
        params.height = (int) (screenHeight * 0.6);
        dialog.getWindow().setAttributes(params);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initViews(View v) {
        // The navigation icon closes the dialog, and the inflated dot menu supplies the overflow
        // item handled in initEvents.
        statusBarShadow.titleToolBar.setNavigationOnClickListener(v1 -> dismiss());
        statusBarShadow.titleToolBar.inflateMenu(R.menu.dot);


        mSidebarClassBean = (SidebarClassBean)
                getArguments().getSerializable(KEY_LESSON_BENA);

        mGroupSchemeBean = (GroupSchemeDto.GroupSchemeBean) getArguments()
                .getSerializable("key_group_scheme_bean");

        // getGroupId, the title and the score button all read this field, so they depend on
        // initViews having run.
        mGroupBean = (GroupBean) getArguments().getSerializable(KEY_GROUP_BENA);

        statusBarShadow.titleToolText.setText(mGroupBean.getGroupName());

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        rvStudentList.setLayoutManager(layoutManager);

        studentAdapter = new GroupDetailAdapter();
        rvStudentList.setAdapter(studentAdapter);

        // Runs on every selection change. The button is disabled at zero selections, and the
        // group-scoring label appears only when the count equals the list size: with 5 students,
        // selecting 5 gives the group label and selecting 3 gives the student label.
        studentAdapter.setOnSelectStudentListener(studentBean -> {
            int selSize = studentAdapter.getSelectMap().size();
            btnScore.setEnabled(selSize > 0);

            if (selSize == studentAdapter.getData().size()) {
                btnScore.setText("小组打分");
            } else {
                btnScore.setText("点评学生");
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getGroupDetail();
    }

    @Override
    protected void initEvents(View v) {

        statusBarShadow.titleToolBar.setOnMenuItemClickListener(item -> {
            showExitPop();
            return true;
        });

        btnScore.setOnClickListener(v1 -> {
            dismiss();
            // Uses the same all-selected test as the label, so the dialog that opens matches the
            // button's text.
            if (studentAdapter.getSelectMap().size() == studentAdapter.getData().size()) {
                List<GroupBean> groupBeans = new ArrayList<>();
                // GroupSkillDialog takes a list, so the single group is wrapped in one.
                groupBeans.add(mGroupBean);
                GroupSkillDialog.newInstance(
                        mSidebarClassBean,
                        groupBeans,
                        mGroupBean.getGroupName()).show(getFragmentManager(), GroupSkillDialog.class.getName());
            } else {
                // Copies the selected students into a new list in the map's iteration order.
                ArrayList<StudentBean> studentBeans =
                        new ArrayList<>(studentAdapter.getSelectMap().values());


                StudentSkillNewDialog.newInstance(mSidebarClassBean,
                        studentBeans, getString(R.string.skill_multiple_sutdent))
                        .show(getFragmentManager(), "dialog");
            }
        });

    }

    @Override
    public String getGroupId() {
        return String.valueOf(mGroupBean.getId());
    }

    @Override
    public void showStudentList(List<StudentBean> studentBeans) {
        studentAdapter.setNewData(studentBeans);
        // Everything starts selected, which leads to the group-scoring path. The button is enabled
        // directly here rather than through the selection listener.
        studentAdapter.selectAll();
        btnScore.setEnabled(true);
    }

    @Override
    public void dismissDialog() {
        dismiss();
    }


    private void showExitPop() {
        final PopupMenu menu = new PopupMenu(getActivity(), statusBarShadow, Gravity.END);
        menu.inflate(R.menu.handler_group);
        menu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_edit_group:
                    dismiss();
                    // Passes the adapter's current list, so the edit screen starts from the
                    // students shown.
                    EditGroupActivity.startAty(mGroupSchemeBean, mGroupBean, studentAdapter.getData());
                    break;
                case R.id.action_delete_group:
                    // Delete leaves the dialog open; the presenter can close it through
                    // dismissDialog.
                    mPresenter.deleteGroup();
                    break;
            }
            // Runs for any item, including ids the switch does not match.
            menu.dismiss();
            return true;
        });

        menu.show();
    }


}
