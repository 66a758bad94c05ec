/*
 * Lists a school's subjects and deletes one after the user confirms it in a dialog. startAty puts
 * the school into the launch bundle under key_school_bean, and initData reads it back before
 * asking the presenter for the subject list. showSubjectList hands whatever list it receives to
 * the adapter. Tapping a subject opens the confirmation dialog, and confirming passes that subject
 * to the presenter's deleteSubject. getSchoolId exposes the school's id to the presenter, so it
 * only works once initData has stored the bean.
 */
package com.cmcc.amazingclass.school.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SchoolDataBean;
import com.cmcc.amazingclass.common.bean.SubjectBean;
import com.cmcc.amazingclass.common.ui.dialog.AgilityDialog;
import com.cmcc.amazingclass.common.widget.decoration.LineDividerDecoration;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.school.presenter.DeleteSubjectPresenter;
import com.cmcc.amazingclass.school.presenter.view.IDeleteSubject;
import com.cmcc.amazingclass.school.ui.adapter.SubjectListAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.util.List;

/**
 * 删除学科
 */

public class DeleteSubjectActivity extends BaseMvpActivity<DeleteSubjectPresenter> implements IDeleteSubject {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rv_subject_list)
    RecyclerView rvSubjectList;

    private SchoolDataBean mSchoolDataBean;

    private SubjectListAdapter subjectListAdapter;

    @Override
    public DeleteSubjectPresenter getPresenter() {
        return new DeleteSubjectPresenter();
    }

    @Override
    protected void onPause() {
        // 取消 Activity 切换动画
        overridePendingTransition(0, 0);

        super.onPause();
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());

        // 初始化RecylerView
        rvSubjectList.setLayoutManager(new LinearLayoutManager(this));
        rvSubjectList.addItemDecoration(new LineDividerDecoration(this));
        // initEvent and showSubjectList both use this field, so it must be assigned before either
        // of them runs.
        subjectListAdapter = new SubjectListAdapter();
        rvSubjectList.setAdapter(subjectListAdapter);
    }

    @Override
    protected void initData() {
        super.initData();

        // Expects the bundle written by startAty under the same key; getSchoolId reads this bean
        // later.
        mSchoolDataBean = (SchoolDataBean) getIntent().getExtras().getSerializable("key_school_bean");

        mPresenter.getSchoolSubjectList();
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        subjectListAdapter.setOnSelectSubjectListener(bean -> deleteSubject(bean));
    }

    /**
     * Nothing is removed here. The subject reaches the presenter only from the dialog's confirm
     * callback, so dismissing the dialog changes nothing.
     */
    private void deleteSubject(SubjectBean bean) {
        AgilityDialog deleteDialog = new AgilityDialog.Buidler()
                .setTitle("提示")
                .setContent("你确认要删除" + bean.getSubjectName() + "吗？")
                .setConfirmListener(view -> {
                    mPresenter.deleteSubject(bean);
                })
                .build();

        deleteDialog.show(getSupportFragmentManager(), AgilityDialog.class.getName());
    }

    @Override
    public String getSchoolId() {
        // The id is turned into its decimal text, e.g. id 12 becomes "12".
        return String.valueOf(mSchoolDataBean.getId());
    }

    @Override
    public void showSubjectList(List<SubjectBean> subjectList) {
        subjectListAdapter.setNewData(subjectList);
    }

    /**
     * Wraps the school in a Bundle under key_school_bean, the same key initData reads, and starts
     * this activity through ActivityUtils.
     */
    public static void startAty(SchoolDataBean data) {
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("key_school_bean", data);
        ActivityUtils.startActivity(mBundle, DeleteSubjectActivity.class);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_school_delete_subject;
    }
}
