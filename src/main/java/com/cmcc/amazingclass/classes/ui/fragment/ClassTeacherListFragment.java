/*
 * Shows the teachers of one class and routes list actions to screens, dialogs or presenter calls.
 * The class bean comes from the arguments. Whether the current user is the main teacher decides
 * the adapter's mode, whether the add-teacher header appears and what the delete action does.
 * initData loads teachers through the presenter for the id from getClassId, showClassSubjectList
 * fills the adapter, and a LessonListEvent reloads it.
 */
package com.cmcc.amazingclass.classes.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.classes.bean.ClassDetailTeacherBean;
import com.cmcc.amazingclass.classes.bean.JoinClassBean;
import com.cmcc.amazingclass.classes.presenter.ClassTeacherPresenter;
import com.cmcc.amazingclass.classes.presenter.view.IClassTeacher;
import com.cmcc.amazingclass.classes.ui.SetTeacherSubjectActivity;
import com.cmcc.amazingclass.classes.ui.ShcoolTeacherListActivity;
import com.cmcc.amazingclass.classes.ui.adapter.ClassDetailTeacherListAdapter;
import com.cmcc.amazingclass.classes.ui.dialog.ClassTeacherRingDialog;
import com.cmcc.amazingclass.classes.utils.TeacherIdentityUtils;
import com.cmcc.amazingclass.common.ui.dialog.AgilityDialog;
import com.cmcc.amazingclass.lesson.event.LessonListEvent;
import com.velradex.core.ui.fragment.BaseMvpFragment;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassTeacherListFragment extends BaseMvpFragment<ClassTeacherPresenter> implements IClassTeacher {
    @BindView(R.id.rv_data_list)
    RecyclerView rvDataList;

    private ClassDetailTeacherListAdapter mTeacherAdapter;
    private JoinClassBean mClasseBean;

    /**
     * The class bean is stored under key_class_bean, which initViews reads back.
     */
    public static ClassTeacherListFragment newInstance(JoinClassBean classeBean) {
        Bundle args = new Bundle();

        args.putSerializable("key_class_bean", classeBean);
        ClassTeacherListFragment fragment = new ClassTeacherListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Override
    public ClassTeacherPresenter getPresenter() {
        return new ClassTeacherPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_recycler_view, null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mClasseBean = (JoinClassBean) getArguments().getSerializable("key_class_bean");
        boolean mainTeacher = TeacherIdentityUtils.isMainTeacher(mClasseBean);
        // The adapter receives both the main-teacher flag and the class type. The header that
        // opens the school teacher list is added only for a main teacher when the class type is
        // not 2.
        mTeacherAdapter = new ClassDetailTeacherListAdapter(mainTeacher, mClasseBean.getClassType());
        if (mainTeacher && mClasseBean.getClassType() != 2) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.head_class_datail_teacher_list, null);
            mTeacherAdapter.setHeaderView(view);
            view.setOnClickListener(view1 -> {
                //显示可添加的老师名单
                ShcoolTeacherListActivity.startAty(mClasseBean.getId());
            });
        }
        rvDataList.setAdapter(mTeacherAdapter);
        rvDataList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getClassTeachers();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // mTeacherAdapter must already have been created in initViews, otherwise this call throws
        // a NullPointerException.
        mTeacherAdapter.setOnClassDetailTeacherListener(new ClassDetailTeacherListAdapter.OnClassDetailTeacherListener() {
            @Override
            public void onEditTeacherSubjects(ClassDetailTeacherBean classeBean) {
                //编辑老师任教信息
                SetTeacherSubjectActivity.startAtyEdit(classeBean.getId(), mClasseBean.getId());
            }

            @Override
            public void onDeleteClassTeacher(ClassDetailTeacherBean classeBean) {
                String deleteTips;
                // For a main teacher, this action removes the selected teacher from the class. For
                // anyone else it means the current user leaves the class, so the warning text
                // differs.
                if (TeacherIdentityUtils.isMainTeacher(mClasseBean)) {
                    deleteTips = "将" + classeBean.getUserName() + "移除班级后，该老师在本班的所有数据将可能丢失，是否要继续？";
                } else {
                    deleteTips = "退出后会导致您在本班的所有数据丢失，是否要继续？";
                }
                //确认是否删除老师关于本班的数据
                AgilityDialog deleteDialog = new AgilityDialog.Buidler()
                        .setTitle("提示")
                        .setContent(deleteTips)
                        .setConfirmBtnTextColor(Color.parseColor("#FF3830"))
                        .setConfirmListener(v -> {
                            // The role is checked again when the user confirms. A main teacher
                            // triggers deleteClassTeacher with the selected teacher's id; anyone
                            // else triggers exitClass.
                            if (TeacherIdentityUtils.isMainTeacher(mClasseBean)) {
                                //删除班级老师
                                mPresenter.deleteClassTeacher(classeBean.getId());
                            } else {
                                //退出
                                mPresenter.exitClass();
                            }
                        })
                        .build();

                deleteDialog.show(getFragmentManager(), AgilityDialog.class.getName());
            }

            @Override
            public void callPhone(ClassDetailTeacherBean classeBean) {
                // Opens the same ring dialog the student list uses, here with the selected
                // teacher's phone number.
                ClassTeacherRingDialog.newInstance(classeBean.getPhone())
                        .show(getFragmentManager(), ClassTeacherRingDialog.class.getName());
            }
        });
    }

    @Override
    public String getClassId() {
        return String.valueOf(mClasseBean.getId());
    }

    @Override
    public void showClassSubjectList(List<ClassDetailTeacherBean> data) {
        mTeacherAdapter.setNewData(data);
    }

    @Override
    public void finishAty() {
        // This IClassTeacher callback closes the hosting activity.
        getActivity().finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLessonListEvent(LessonListEvent event) {
        // Each LessonListEvent reloads the teacher list on the main thread.
        mPresenter.getClassTeachers();
    }
}
