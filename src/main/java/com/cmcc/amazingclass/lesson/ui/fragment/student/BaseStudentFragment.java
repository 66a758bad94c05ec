/*
 * Base screen for one class's student roster: it shows the students in a RecyclerView and loads
 * them through StudentListPersenter with the order type each subclass supplies. Subclasses provide
 * the adapter, the header view and the layout manager. initViews reads the class bean from the
 * arguments before building and attaching the adapter, and initData then requests the list, which
 * comes back through showStudentList. Main-thread EventBus events reload the list, push score
 * changes into the adapter, or show the invite-parent dialog. Random scoring is a chain of dialogs
 * that hands off to the presenter and resumes in startRandomScore.
 */
package com.cmcc.amazingclass.lesson.ui.fragment.student;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SidebarClassBean;
import com.cmcc.amazingclass.common.bean.StudentBean;
import com.cmcc.amazingclass.common.guide.GuideTutorialActivity;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.lesson.event.AddStudentScoreEvent;
import com.cmcc.amazingclass.lesson.event.InviteParentEvent;
import com.cmcc.amazingclass.lesson.event.StudentListEvent;
import com.cmcc.amazingclass.lesson.listener.LessonHandlerListener;
import com.cmcc.amazingclass.lesson.presenter.StudentListPersenter;
import com.cmcc.amazingclass.lesson.presenter.view.IStudentList;
import com.cmcc.amazingclass.lesson.ui.CreateStudentActivity;
import com.cmcc.amazingclass.lesson.ui.InviteParentActivity;
import com.cmcc.amazingclass.lesson.ui.adapter.StudentGridAdapter;
import com.cmcc.amazingclass.lesson.ui.adapter.StudentListAdapter;
import com.cmcc.amazingclass.lesson.ui.dialog.InviteParentDialog;
import com.cmcc.amazingclass.skill.ui.dialog.StudentRandomDialog;
import com.cmcc.amazingclass.skill.ui.dialog.StudentRandomResultDialog;
import com.cmcc.amazingclass.skill.ui.dialog.StudentSettingNumDialog;
import com.cmcc.amazingclass.skill.ui.dialog.StudentSkillNewDialog;
import com.velradex.core.ui.fragment.BaseMvpFragment;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseStudentFragment extends BaseMvpFragment<StudentListPersenter> implements LessonHandlerListener, IStudentList {

    /**
     * Every subclass draws into this list, and initViews sets the adapter on it, so it must
     * already be bound when initViews runs.
     */
    @BindView(R.id.rv_student_list)
    RecyclerView rvStudentList;

    /**
     * Built by initAdapter in initViews and used by every later method, so nothing here may touch
     * it before initViews.
     */
    protected BaseQuickAdapter<StudentBean, BaseViewHolder> studentAdapter;

    /**
     * The class whose roster is shown, read from the "key_lesson_bean" argument; its id feeds
     * getClassId and the invite and create-student screens.
     */
    protected SidebarClassBean mSidebarClassBean;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, and used by both the grid and the list subclasses.
        return inflater.inflate(R.layout.fragment_student_grid,null);
    }

    @Override
    public StudentListPersenter getPresenter() {
        return new StudentListPersenter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStudentListEvent(StudentListEvent event) {
        // Reloads with the current order type, so a reload keeps the subclass's sorting.
        mPresenter.getStudentList(getOrderType());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddScoreEvent(AddStudentScoreEvent event) {
        // Stops on an event that Helper.isEmpty reports empty. Otherwise stuIds is a
        // comma-separated id string, e.g. "12,15" becomes ["12", "15"], which is handed with
        // addScore to the adapter; an adapter of neither type ignores the event.
        if (Helper.isEmpty(event)) return;
        if (studentAdapter instanceof StudentGridAdapter) {
            ((StudentGridAdapter) studentAdapter).setStuIds(Arrays.asList(event.stuIds.split(",")), event.addScore);
        } else if (studentAdapter instanceof StudentListAdapter) {
            ((StudentListAdapter) studentAdapter).setStuIds(Arrays.asList(event.stuIds.split(",")), event.addScore);
        }
    }

    @Override
    protected boolean isRegisterEvent() {
        // Opts this fragment into event delivery through the base fragment's hook; the three
        // @Subscribe methods here are what it listens for.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInviteParentEvent(InviteParentEvent event) {
        InviteParentDialog dialog = new InviteParentDialog();
        // The listener is attached after show; clicking the dialog's button opens the invite
        // screen for this class's id.
        dialog.show(getFragmentManager(), InviteParentDialog.class.getName());
        dialog.setButtonListener(new View.OnClickListener() {
                                     @Override
                                     public void onClick(View view) {
                                         InviteParentActivity.startAty(String.valueOf(mSidebarClassBean.getId()));
                                     }
                                 }
        );
    }

    /**
     * Subclasses return the adapter for their layout; it is called once from initViews, after the
     * class bean is read.
     */
    abstract protected BaseQuickAdapter<StudentBean, BaseViewHolder> initAdapter();

    /**
     * Builds the header that shows the given total score; showStudentList adds it above the
     * students.
     */
    protected abstract View setHeadView(int scoreAll);

    @Override
    protected void initViews() {
        // The base setup runs first, then the argument bean is read, and only then is the adapter
        // built and attached; initData and initEvent rely on both being set.
        super.initViews();
        mSidebarClassBean = (SidebarClassBean) getArguments().getSerializable("key_lesson_bean");
        studentAdapter = initAdapter();
        rvStudentList.setAdapter(studentAdapter);
        studentAdapter.setHeaderViewAsFlow(true);
        studentAdapter.setFooterViewAsFlow(true);
    }

    @Override
    protected void initData() {
        super.initData();
        // The result arrives through showStudentList.
        mPresenter.getStudentList(getOrderType());
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        studentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped student opens the single-student scoring dialog for this class.
                StudentBean studentBean = (StudentBean) adapter.getItem(position);
                StudentSkillNewDialog studentSkillNewDialog = StudentSkillNewDialog.newInstance(mSidebarClassBean, studentBean);
                studentSkillNewDialog.show(getFragmentManager(), "dialog");
            }
        });
    }

    @Override
    public String getClassId() {
        // Must not run before initViews has read the bean.
        return String.valueOf(mSidebarClassBean.getId());
    }

    @Override
    public void showStudentList(List<StudentBean> studentBeanList) {
        // Headers are removed first so repeated loads do not stack one total header per call.
        studentAdapter.removeAllHeaderView();
        studentAdapter.setNewData(studentBeanList);
        if (Helper.isNotEmpty(studentBeanList)) {
            // Example: scores 3, -1 and 5 give scoreAll 7.
            int scoreAll = 0;
            for (StudentBean studentBean : studentBeanList) {
                scoreAll += studentBean.getScore();
            }
            View head = setHeadView(scoreAll);
            studentAdapter.addHeaderView(head);
            // Tapping the header opens the scoring dialog for every student currently in the
            // adapter, titled with the all-students string.
            head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StudentSkillNewDialog studentSkillNewDialog = StudentSkillNewDialog.newInstance(mSidebarClassBean, studentAdapter.getData(), getString(R.string.skill_all_sutdent));
                    studentSkillNewDialog.show(getFragmentManager(), "dialog");
                }
            });
            // Started on every non-empty load, not only the first.
            GuideTutorialActivity.startAty();

        } else {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_student_list, null);
            // Only a getIsMaster value of 1 gets a working create button; anyone else sees the
            // button hidden and a hint text instead.
            if (mSidebarClassBean.getIsMaster() == 1) {
                view.findViewById(R.id.btn_create_student).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CreateStudentActivity.startAty(String.valueOf(mSidebarClassBean.getId()));
                    }
                });
            } else {
                view.findViewById(R.id.btn_create_student).setVisibility(View.GONE);
                ((TextView) view.findViewById(R.id.tv_hint)).setText("请联系班主任添加学生");
            }
            // The adapter shows this view while its data is empty.
            studentAdapter.setEmptyView(view);
        }
    }

    @Override
    public void onRandomScore() {
        // Read once; the later dialogs all use this same list reference.
        final List<StudentBean> studentBeanList = studentAdapter.getData();
        // With no students there is nothing to draw from, so no dialog appears.
        if (Helper.isEmpty(studentBeanList))
            return;

        // The count dialog gets the roster size as its upper bound; its callback supplies the
        // chosen count and a mode.
        StudentSettingNumDialog settingNumDialog = StudentSettingNumDialog.newInstance(studentBeanList.size());
        settingNumDialog.show(getFragmentManager(), StudentSettingNumDialog.class.getName());
        settingNumDialog.setOnStartRandomStudentListener(new StudentSettingNumDialog.OnStartRandomStudentListener() {
            @Override
            public void onStartRandomStudent(final int count, final int mode) {
                StudentRandomDialog studentRandomDialog = StudentRandomDialog.newInstance(studentBeanList, count);
                studentRandomDialog.show(getFragmentManager(), StudentRandomDialog.class.getName());
                // The list the draw dialog returns is ignored; count and mode go to the presenter
                // instead.
                studentRandomDialog.setOnStudentRandomResultListener(list -> mPresenter.getRandomStudent(count, mode));
            }
        });
    }

    @Override
    public void startRandomScore(List<StudentBean> studentBeanList) {
        // Shows the students passed in, and lets the user either draw again or comment on them.
        StudentRandomResultDialog studentRandomResultDialog = StudentRandomResultDialog.newInstance(studentBeanList);
        studentRandomResultDialog.show(getFragmentManager(), StudentRandomResultDialog.class.getName());
        studentRandomResultDialog.setOnRandomResultHandlerListener(new StudentRandomResultDialog.OnRandomResultHandlerListener() {
            @Override
            public void onRerandom() {
                // Drawing again restarts the whole flow from the count dialog.
                onRandomScore();
            }

            @Override
            public void onStartComment(List<StudentBean> studentBeanList) {
                // Opens the scoring dialog for just the drawn students, with a fixed title.
                StudentSkillNewDialog studentSkillNewDialog = StudentSkillNewDialog.newInstance(mSidebarClassBean, studentBeanList, "随机点评");
                studentSkillNewDialog.show(getFragmentManager(), "dialog");
            }
        });
    }

}
