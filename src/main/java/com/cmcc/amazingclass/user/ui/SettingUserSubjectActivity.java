/*
 * Lets a user pick one teaching subject for a school and submit it. The school bean comes in the
 * start bundle under "key_school_bean". initData asks the presenter for the subject list, which
 * comes back through showSubjectList into a single-selection adapter. The button sends the chosen
 * subject's id to the presenter. The presenter can read the school id back through getSchoolId and
 * close the screen through finishAty. showSubjectList relies on the adapter created in initViews.
 */
package com.cmcc.amazingclass.user.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SchoolDataBean;
import com.cmcc.amazingclass.common.bean.SubjectBean;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.school.presenter.SettingUserSubjectPresenter;
import com.cmcc.amazingclass.school.presenter.view.ISettingUserSubject;
import com.cmcc.amazingclass.school.ui.adapter.SubjectSingleSelectionAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.util.List;

/**
 * 用户修改学科界面
 */

public class SettingUserSubjectActivity extends BaseMvpActivity<SettingUserSubjectPresenter> implements ISettingUserSubject {
    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rv_subject_list)
    RecyclerView rvSubjectList;
    @BindView(R.id.btn_join_school)
    Button btnJoinSchool;

    /**
     * 上一个界面传递过来的bean
     */
    private SchoolDataBean mSchoolDataBean;
    /**
     * Holds the user's choice. getSubjectBean returns null until a subject is picked, which the
     * button click checks before submitting.
     */
    private SubjectSingleSelectionAdapter selectionAdapter;

    @Override
    public SettingUserSubjectPresenter getPresenter() {
        return new SettingUserSubjectPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());
        selectionAdapter = new SubjectSingleSelectionAdapter();
        rvSubjectList.setAdapter(selectionAdapter);
        rvSubjectList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        super.initData();
        // getExtras() is used without a check, so this screen must be opened with a bundle such as
        // the one startAty builds. The bean inside may still be null, which getSchoolId guards
        // against.
        mSchoolDataBean = (SchoolDataBean) getIntent().getExtras().getSerializable("key_school_bean");

        //请求学科列表
        mPresenter.getSchoolSubjectList();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        btnJoinSchool.setOnClickListener(v -> {
            if (selectionAdapter.getSubjectBean() == null) {
                ToastUtils.showShort("请选择执教学科");
                return;
            }
            //请求修改学科
            SubjectBean subjectBean = selectionAdapter.getSubjectBean();
            // The numeric id is sent as a string, e.g. id 7 becomes "7".
            mPresenter.editSubject(subjectBean.getId() + "");
        });
    }

    @Override
    public String getSchoolId() {
        // Falls back to "" when no bean was passed, instead of calling getId on null.
        return Helper.isNotEmpty(mSchoolDataBean) ? mSchoolDataBean.getId() + "" : "";
    }

    @Override
    public void finishAty() {
        finish();
    }

    @Override
    public void showSubjectList(List<SubjectBean> responseBody) {
        selectionAdapter.setNewData(responseBody);
    }

    public static void startAty(SchoolDataBean schoolDataBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_school_bean", schoolDataBean);
        ActivityUtils.startActivity(bundle, SettingUserSubjectActivity.class);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_user_setting_subject;
    }
}
