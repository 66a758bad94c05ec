/*
 * Lists one school's subjects, lets the user add a subject through a dialog, and lets them open
 * DeleteSubjectActivity from the toolbar menu. The school bean arrives serialized under
 * "key_school_bean", and getSchoolId exposes its id as a string. The list is requested in initData
 * and again on every SubjectListEvent. showSubjectList replaces the adapter data. A footer row
 * below the list opens the create dialog, and the entered name goes to presenter.createSubject.
 */
package com.cmcc.amazingclass.school.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SchoolDataBean;
import com.cmcc.amazingclass.common.bean.SubjectBean;
import com.cmcc.amazingclass.common.widget.decoration.LineDividerDecoration;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.school.event.SubjectListEvent;
import com.cmcc.amazingclass.school.presenter.SubjectSettingPresenter;
import com.cmcc.amazingclass.school.presenter.view.ISubjectSetting;
import com.cmcc.amazingclass.school.ui.adapter.SubjectListAdapter;
import com.cmcc.amazingclass.school.ui.dialog.CreateSubjectDialog;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 科目设置
 */
public class SubjectSettingActivity extends BaseMvpActivity<SubjectSettingPresenter> implements ISubjectSetting {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rl_subject_list)
    RecyclerView rlSubjectList;

    /**
     * Set in initData; getSchoolId and the delete screen launch both read it, so both need
     * initData to have run first.
     */
    private SchoolDataBean mSchoolDataBean;

    private SubjectListAdapter subjectAdapter;

    @Override
    public SubjectSettingPresenter getPresenter() {
        return new SubjectSettingPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();

        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());
        // The menu is inflated here, but its click handling is wired in initEvent. Any item opens
        // the delete screen with the current school bean.
        statusBarShadow.titleToolBar.inflateMenu(R.menu.delete_skill);


        subjectAdapter = new SubjectListAdapter();
        rlSubjectList.setAdapter(subjectAdapter);
        rlSubjectList.setLayoutManager(new LinearLayoutManager(this));

        // Inflated with the list as parent but attachToRoot false, so it gets RecyclerView layout
        // params without being added directly. The adapter places it as a footer.
        View footerView = LayoutInflater.from(this).inflate(R.layout.footer_add_subject, rlSubjectList, false);
        footerView.setOnClickListener(v -> createSubject());
        subjectAdapter.addFooterView(footerView);

        rlSubjectList.addItemDecoration(new LineDividerDecoration(this));
    }

    @Override
    protected void initData() {
        super.initData();
        // The cast needs a SchoolDataBean under this key; startAty stores one.
        mSchoolDataBean = (SchoolDataBean) getIntent().getExtras().getSerializable("key_school_bean");

        mPresenter.getSchoolSubjectList();
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        statusBarShadow.titleToolBar.setOnMenuItemClickListener(item -> {
            DeleteSubjectActivity.startAty(mSchoolDataBean);
            return true;
        });
    }

    // 创建科目
    private void createSubject() {
        CreateSubjectDialog dialog = new CreateSubjectDialog();
        dialog.setOnCreateSubjectListener(
                subjectName -> {
                    // Each confirmed dialog forwards one subject name to the presenter.
                    mPresenter.createSubject(subjectName);
                }
        );
        dialog.show(getSupportFragmentManager(), CreateSubjectDialog.class.getName());
    }

    @Override
    public String getSchoolId() {
        // Returned as text, e.g. a school id of 7 gives "7".
        return String.valueOf(mSchoolDataBean.getId());
    }

    @Override
    public void showSubjectList(List<SubjectBean> subjectList) {
        subjectAdapter.setNewData(subjectList);
    }

    @Override
    protected boolean isRegisterEvent() {
        // Answers true to the base activity's registration check; the @Subscribe handler below
        // receives events only while the activity is registered with EventBus.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubjectListEvent(SubjectListEvent event) {
        mPresenter.getSchoolSubjectList();
    }

    public static void startAty(SchoolDataBean schoolDataBean) {
        Bundle bundle = new Bundle();
        // Stored under the same key initData reads back.
        bundle.putSerializable("key_school_bean", schoolDataBean);
        ActivityUtils.startActivity(bundle, SubjectSettingActivity.class);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_subject_setting;
    }
}
