/*
 * Shows a list of classes for the school passed in the launching bundle, and lets the user open a
 * class or start creating one. initViews reads the school stored under "key_school_bean" and
 * builds the toolbar and the list. initEvent then attaches item clicks, which relies on the
 * adapter initViews created. initData shows a loading state and asks the presenter for data, which
 * comes back through showClassList. Class-data, lesson-list and student-list events on the bus
 * each reload the list.
 */
package com.cmcc.amazingclass.classes.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.classes.bean.JoinClassBean;
import com.cmcc.amazingclass.classes.event.ClassDataChangeEvent;
import com.cmcc.amazingclass.classes.presenter.ClassListPresenter;
import com.cmcc.amazingclass.classes.presenter.view.IClassList;
import com.cmcc.amazingclass.classes.ui.adapter.ClassListAdapter;
import com.cmcc.amazingclass.common.bean.SchoolDataBean;
import com.cmcc.amazingclass.common.bean.dto.ClassListDto;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.lesson.event.LessonListEvent;
import com.cmcc.amazingclass.lesson.event.StudentListEvent;
import com.velradex.core.ui.activity.BaseMvpActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassListActivity extends BaseMvpActivity<ClassListPresenter> implements IClassList {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rv_class_list)
    RecyclerView rvClassList;

    /**
     * May be null when the launch carried no school; the create menu checks for that case.
     */
    private SchoolDataBean mSchoolDrawerBean;
    private ClassListAdapter mClassListAdapter;

    @Override
    public int setResLayoutId() {
        return R.layout.activity_class_list;
    }

    @Override
    public ClassListPresenter getPresenter() {
        return new ClassListPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();

        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());

        // getSerializable returns null if the key is absent, which leads to the "join a school
        // first" branch below.
        mSchoolDrawerBean = (SchoolDataBean) getIntent().getExtras().getSerializable("key_school_bean");

        statusBarShadow.titleToolBar.inflateMenu(R.menu.create);
        statusBarShadow.titleToolBar.setOnMenuItemClickListener(item -> {
            // With no school, a toast is shown instead of opening the class selection screen.
            if (Helper.isEmpty(mSchoolDrawerBean)) {
                ToastUtils.showShort("请加入学校后创建班级");
            } else {
                ClassSelectActivity.startAty(mSchoolDrawerBean);
            }
            return true;
        });

        mClassListAdapter = new ClassListAdapter();
        rvClassList.setAdapter(mClassListAdapter);
        rvClassList.setLayoutManager(new LinearLayoutManager(ClassListActivity.this));
        // The empty layout is shown while the adapter has no items.
        mClassListAdapter.setEmptyView(R.layout.empty_class_list, rvClassList);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // The clicked item is cast to JoinClassBean, and its id opens ClassDetailActivity.
        mClassListAdapter.setOnItemClickListener((adapter, view, position) ->
                ClassDetailActivity.startAty(((JoinClassBean) adapter.getItem(position)).getId()));
    }

    @Override
    protected void initData() {
        super.initData();
        // The loading state is shown only on the first load; reloads triggered by events call the
        // presenter without it.
        showLoading();
        mPresenter.getClassList();
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClassDataChangeEvent(ClassDataChangeEvent event) {
        mPresenter.getClassList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLessonListEvent(LessonListEvent event) {
        mPresenter.getClassList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStudentListEvent(StudentListEvent event) {
        mPresenter.getClassList();
    }

    @Override
    public void showClassList(ClassListDto classListDto) {
        // setNewData replaces the whole list, so a reload never appends duplicate rows.
        mClassListAdapter.setNewData(classListDto);
    }

    public static void startAty(SchoolDataBean schoolBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_school_bean", schoolBean);
        ActivityUtils.startActivity(bundle, ClassListActivity.class);
    }
}
