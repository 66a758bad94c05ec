/*
 * Shows the skills of one group in a three-column grid, in one of two modes chosen by the factory.
 * In scoring mode, a tap grades the students with the skill's value, and a long press on a
 * non-group item opens CustomSkillDialog so a custom score can be entered. In edit-sort mode, a
 * tap opens the skill editor, dragging reorders items and shows the save button, and save sends
 * the new order to the presenter. initData shows the skills passed in, or asks the presenter to
 * load them, and the result comes back through showSkillBeans. The IStudentSkillGroup getters
 * supply the class, student, group and subject ids as strings.
 */
package com.cmcc.amazingclass.skill.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SidebarClassBean;
import com.cmcc.amazingclass.common.bean.SkillBean;
import com.cmcc.amazingclass.common.bean.StudentBean;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.StringUtils;
import com.cmcc.amazingclass.skill.bean.request.EditSeqQst;
import com.cmcc.amazingclass.skill.presenter.StudentSkillGroupPresenter;
import com.cmcc.amazingclass.skill.presenter.view.IStudentSkillGroup;
import com.cmcc.amazingclass.skill.ui.EditSkillActivity;
import com.cmcc.amazingclass.skill.ui.adapter.EditSkillListAdapter;
import com.cmcc.amazingclass.skill.ui.widget.SkillItemDragAndSwipeCallback;
import com.velradex.core.ui.dialog.BaseMvpDialog;

import java.io.Serializable;
import java.util.List;

public class StudentSkillGroupDialog extends BaseMvpDialog<StudentSkillGroupPresenter> implements IStudentSkillGroup {
    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_skill_list)
    RecyclerView rvSkillList;
    @BindView(R.id.btn_save)
    TextView btnSave;
    @BindView(R.id.btn_edit_notify)
    TextView btnEditNotify;


    private SidebarClassBean mSidebarClassBean;
    private List<StudentBean> mStudentList;
    private List<SkillBean> skillBeanList;
    /**
     * Created together with the dialog, so the listeners set in initViews and the data loaded in
     * initData go to the same adapter.
     */
    private EditSkillListAdapter skillListAdapter = new EditSkillListAdapter();
    /**
     * True for dialogs from newInstanceScore, false for newInstanceEditSort. It decides which
     * listeners initViews installs.
     */
    private boolean isScore;
    private String groupName;

    public static StudentSkillGroupDialog newInstanceScore(SidebarClassBean lessonBean,
                                                           String groupName, int groupId, int subjectId,
                                                           List<StudentBean> studentBeans, List<SkillBean> skillBeans) {
        Bundle mArguments = new Bundle();
        mArguments.putSerializable("key_lesson_bean", lessonBean);
        mArguments.putString("key_group_name", groupName);
        mArguments.putInt("key_group_id", groupId);
        mArguments.putInt("key_subject_id", subjectId);
        mArguments.putSerializable("key_student_list", (Serializable) studentBeans);
        mArguments.putSerializable("key_skill_list", (Serializable)skillBeans);
        mArguments.putBoolean("key_is_scere", true);
        StudentSkillGroupDialog fragement = new StudentSkillGroupDialog();
        fragement.setArguments(mArguments);
        return fragement;
    }

    /**
     * Stores no group id and no students, so getGroupId returns "0" here, because getInt falls
     * back to 0.
     */
    public static StudentSkillGroupDialog newInstanceEditSort(SidebarClassBean lessonBean,
                                                              String groupName, int subjectId,
                                                              List<SkillBean> skillBeans) {
        Bundle mArguments = new Bundle();
        mArguments.putSerializable("key_lesson_bean", lessonBean);
        mArguments.putString("key_group_name", groupName);
        mArguments.putInt("key_subject_id", subjectId);
        mArguments.putSerializable("key_skill_list", (Serializable)skillBeans);
        mArguments.putBoolean("key_is_scere", false);
        StudentSkillGroupDialog fragement = new StudentSkillGroupDialog();
        fragement.setArguments(mArguments);
        return fragement;
    }

    @Override
    public StudentSkillGroupPresenter getPresenter() {
        return new StudentSkillGroupPresenter();
    }

    @Override
    protected int obtainCreateViewID() {
        return R.layout.dialog_student_skill_group;
    }


    @Override
    protected void setupDialog(Dialog dialog) {
        int screenWidth = ScreenUtils.getScreenWidth();
        int screenHeight = ScreenUtils.getScreenHeight();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The window takes 90% of the screen width and 70% of the screen height, the same as
        // StudentSkillDialog.
        layoutParams.width = (int) (screenWidth * 0.9f);
        layoutParams.height = (int) (screenHeight * 0.7);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.setCanceledOnTouchOutside(true);

    }


    @Override
    protected void initViews(View contentView) {
        super.initViews(contentView);
        mSidebarClassBean = (SidebarClassBean) getArguments().getSerializable("key_lesson_bean");
        groupName = getArguments().getString("key_group_name");
        mStudentList = (List<StudentBean>) getArguments().getSerializable("key_student_list");
        skillBeanList = (List<SkillBean>) getArguments().getSerializable("key_skill_list");
        // A missing flag reads as false, which selects the edit-sort branch.
        isScore = getArguments().getBoolean("key_is_scere");
        tvTitle.setText(groupName);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        rvSkillList.setLayoutManager(mLayoutManager);
        rvSkillList.setAdapter(skillListAdapter);
        if (isScore) {
            skillListAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The dialog closes before grading, and the grade uses the skill's own value and
                // id.
                dismiss();
                SkillBean skillBean = (SkillBean) adapter.getItem(position);
                mPresenter.studentGrade(skillBean.getSkillValue(),skillBean.getId());
            });
            skillListAdapter.setOnItemLongClickListener((adapter, view, position) -> {
                SkillBean skillBean = (SkillBean) adapter.getItem(position);
                // Returning true marks the long press as handled, so group items get no custom
                // score dialog.
                if (skillBean.isGroup) {
                    return true;
                }
                CustomSkillDialog customSkillDialog = CustomSkillDialog.newInstance(skillBean);
                customSkillDialog.show(getFragmentManager(), CustomSkillDialog.class.getName());
                // Unlike a tap, this path leaves the dialog open. It grades with the entered score
                // converted by Integer.valueOf in place of the skill value.
                customSkillDialog.setOnSelectCustomScoreListener((customScore) -> {
                    mPresenter.studentGrade(Integer.valueOf(customScore), skillBean.getId());
                });
                return true;
            });
        } else {
            skillListAdapter.setOnItemClickListener((adapter, view, position) -> {
                dismiss();
                SkillBean skillBean = (SkillBean) adapter.getItem(position);
                // The group name is written onto the skill before it is passed to
                // EditSkillActivity.
                skillBean.skillModelGroupName = groupName;
                EditSkillActivity.startAty(mSidebarClassBean, skillBean);
            });
            btnEditNotify.setVisibility(View.VISIBLE);
            SkillItemDragAndSwipeCallback skillItemDragAndSwipeCallback = new SkillItemDragAndSwipeCallback(skillListAdapter);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(skillItemDragAndSwipeCallback);
            // The touch helper is attached to the grid and also given to the adapter through
            // enableDragItem, which makes items draggable.
            itemTouchHelper.attachToRecyclerView(rvSkillList);
            skillListAdapter.enableDragItem(itemTouchHelper);
            skillListAdapter.setOnItemDragListener(new OnItemDragListener() {
                @Override
                public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                    // Starting a drag vibrates for 500 ms and shows the save button. This listener
                    // is the only caller of startEditSort.
                    Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(500);
                    startEditSort();
                }

                @Override
                public void onItemDragMoving(RecyclerView.ViewHolder viewHolder, int from, RecyclerView.ViewHolder viewHolder1, int to) {
                }

                @Override
                public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {

                }
            });
        }
    }


    @Override
    protected void initData() {
        super.initData();
        // A null or empty skill list from the arguments makes the presenter load the group's
        // skills, which arrive through showSkillBeans.
        if (Helper.isEmpty(skillBeanList)) {
            mPresenter.getSkillsByGroupId();
        }else{
            skillListAdapter.setNewData(skillBeanList);
        }
    }

    @Override
    protected void initEvents(View contentView) {
        super.initEvents(contentView);
        btnClose.setOnClickListener(v -> dismiss());
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveSort();
            }
        });
    }

    // Only skill items (item type 1) are sent, numbered by their order among skills
    private void saveSort(){
        EditSeqQst editSeqQst = new EditSeqQst();
        List<SkillBean> skills = skillListAdapter.getData();
        for (int i = 0; i < skills.size(); i++) {
            SkillBean skillBean = skills.get(i);
            if (skillBean.getItemType()==1) {
                // The sequence number is the list's size before each add. For items of types
                // [other, 1, other, 1], the two skills get 0 and 1.
                editSeqQst.getList().add(new EditSeqQst.EditSeqBean(skillBean.getId(),editSeqQst.getList().size(),skillBean.getSkillName()));
            }
        }
        // The request is sent even when no type-1 items were found, in which case its list is
        // empty.
        mPresenter.editSeqQst(editSeqQst);
    }



    @Override
    public String getClassId() {
        return mSidebarClassBean.getId() + "";
    }

    @Override
    public String getStudentIds() {
        // Joins the student list with StringUtils.appendComma.
        return StringUtils.appendComma(mStudentList);
    }

    @Override
    public String getGroupId() {
        // Returns "0" for dialogs from newInstanceEditSort, which never store a group id.
        return getArguments().getInt("key_group_id") + "";
    }

    @Override
    public String getSubjectId() {
        return getArguments().getInt("key_subject_id") + "";
    }

    public void startEditSort() {
        btnSave.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSkillBeans(List<SkillBean> skillBeans) {
        // Replaces all adapter items with the loaded skills.
        skillListAdapter.setNewData(skillBeans);
    }

    @Override
    public void finishEditModle() {
        // Closing the dialog is the whole of the view's response when the presenter signals that
        // editing has finished.
        dismiss();
    }
}
