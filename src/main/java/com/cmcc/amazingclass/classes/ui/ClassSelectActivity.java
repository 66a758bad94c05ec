/*
 * Lets the user pick classes from a school's paged list and continue to lesson creation, or jump
 * to creating a new class. The school arrives under "key_school_bean". initData reads it, builds
 * the adapter and listeners, and requests the first page; the presenter gets the school id through
 * getSchoolId. Pulling up to load more calls addClassList, whose results are appended through
 * addClasses. Selections live in the adapter's select map, and Next passes its values plus the
 * cached user subject to CreateLessonActivity.
 */
package com.cmcc.amazingclass.classes.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.classes.bean.ClassListBean;
import com.cmcc.amazingclass.classes.presenter.ClassesSelectPresenter;
import com.cmcc.amazingclass.classes.presenter.view.IClassesSelect;
import com.cmcc.amazingclass.classes.ui.adapter.ClassesSelectAdapter;
import com.cmcc.amazingclass.common.bean.SchoolDataBean;
import com.cmcc.amazingclass.common.bean.SubjectBean;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.decoration.LineDividerDecoration;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ClassSelectActivity extends BaseMvpActivity<ClassesSelectPresenter> implements IClassesSelect {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rv_class_list)
    RecyclerView rvClassList;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    private ClassesSelectAdapter selectAdapter;
    private SchoolDataBean mSchoolDrawerBean;

    @Override
    public int setResLayoutId() {
        return R.layout.activity_class_select;
    }

    @Override
    public ClassesSelectPresenter getPresenter() {
        return new ClassesSelectPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());
        statusBarShadow.titleToolBar.inflateMenu(R.menu.create);
        // Pull-to-refresh is off; only pull-up paging is used.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableAutoLoadMore(true);
        mSmartRefreshLayout.setEnableOverScrollDrag(true);
        // Next stays hidden until showClasses receives a non-empty first page.
        btnNext.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // With no intent, the screen closes before any list setup or request.
        if (Helper.isEmpty(intent)) {
            finish();
            return;
        }

        rvClassList.addItemDecoration(new LineDividerDecoration(ClassSelectActivity.this));
        selectAdapter = new ClassesSelectAdapter();
        rvClassList.setAdapter(selectAdapter);
        // After each selection change, Next is enabled only while the select map holds at least
        // one entry.
        selectAdapter.setOnSelectClassesListener(bean -> btnNext.setEnabled(selectAdapter.getSelectMap().size() > 0));
        LinearLayoutManager manager = new LinearLayoutManager(ClassSelectActivity.this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvClassList.setLayoutManager(manager);
        selectAdapter.setEmptyView(R.layout.empty_class_select, rvClassList);


        // The school must be read before the request below, because getSchoolId dereferences it;
        // calling the presenter earlier would hit a null school.
        mSchoolDrawerBean = (SchoolDataBean) intent.getExtras().getSerializable("key_school_bean");

        mPresenter.getClassList();

        statusBarShadow.titleToolBar.setOnMenuItemClickListener(item -> {
            CreateClassesActivity.startAty(mSchoolDrawerBean);
            return true;
        });

        btnNext.setOnClickListener(view -> {
            // Copies the selected beans into a list, in the map's iteration order.
            ArrayList<ClassListBean> values = new ArrayList<>(selectAdapter.getSelectMap().values());
            SubjectBean userSubject = null;
            // The subject is passed only when the cached id is above 0 and the name is non-empty;
            // otherwise null goes to CreateLessonActivity.
            if (UserCacheUtils.getUserSubjectId() > 0 && !TextUtils.isEmpty(UserCacheUtils.getUserSubjectName())) {
                userSubject = new SubjectBean();
                userSubject.setId(UserCacheUtils.getUserSubjectId());
                userSubject.setSubjectName(UserCacheUtils.getUserSubjectName());
            }
            CreateLessonActivity.startAty(mSchoolDrawerBean, values, userSubject);
        });

        // Each load-more gesture asks the presenter for the next page, which arrives in
        // addClasses.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.addClassList());
    }

    @Override
    public String getSchoolId() {
        // Requires mSchoolDrawerBean to be set, which initData does before it calls the presenter.
        return String.valueOf(mSchoolDrawerBean.getId());
    }

    @Override
    public void showClasses(List<ClassListBean> data) {
        selectAdapter.setNewData(data);
        // The button is made visible here but never hidden again in this method.
        if (Helper.isNotEmpty(data)) {
            btnNext.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void addClasses(List<ClassListBean> data) {
        // Appends rather than replaces, so earlier pages and their selections stay in the list.
        selectAdapter.addData(data);
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Also ends the load-more footer after a 1 ms delay, so both the first fetch and later
        // page loads release it.
        mSmartRefreshLayout.finishLoadMore(1);
    }


    public static void startAty(SchoolDataBean schoolBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_school_bean", schoolBean);
        ActivityUtils.startActivity(bundle, ClassSelectActivity.class);
    }
}
