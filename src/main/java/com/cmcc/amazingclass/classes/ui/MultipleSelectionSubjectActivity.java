/*
 * Lets the user tick subjects of one school and returns the ticked list to the caller. The school
 * id comes in through startAty, the presenter's subject list reaches the adapter in
 * showSubjectList, and the adapter tracks the selection. The complete button is enabled only while
 * something is ticked, and tapping it returns the list with RESULT_OK.
 */
package com.cmcc.amazingclass.classes.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.classes.presenter.MultipleSelectionSubjectPresenter;
import com.cmcc.amazingclass.classes.presenter.view.IMultipleSelectionSubject;
import com.cmcc.amazingclass.classes.ui.adapter.SelectSubjectAdapter;
import com.cmcc.amazingclass.common.bean.SubjectBean;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.decoration.LineDividerDecoration;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.io.Serializable;
import java.util.List;

public class MultipleSelectionSubjectActivity extends BaseMvpActivity<MultipleSelectionSubjectPresenter> implements IMultipleSelectionSubject {
    /**
     * Public request code offered to callers, though startAty accepts any code.
     */
    public static final int REQUEST_CODE = 3;

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rv_subject_list)
    RecyclerView rvSubjectList;
    @BindView(R.id.btn_complete)
    Button btnComplete;

    private SelectSubjectAdapter subjectAdapter;
    private int schoolId;

    @Override
    public MultipleSelectionSubjectPresenter getPresenter() {
        return new MultipleSelectionSubjectPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());
        subjectAdapter = new SelectSubjectAdapter();
        rvSubjectList.setAdapter(subjectAdapter);
        rvSubjectList.setLayoutManager(new LinearLayoutManager(this));
        rvSubjectList.addItemDecoration(new LineDividerDecoration(this));
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle budnle = getIntent().getExtras();
        // A missing id falls back to 0, and that 0 is still sent to the presenter.
        this.schoolId = budnle.getInt("key_school_id", 0);
        // The presenter takes the id as a string, so 7 becomes "7".
        mPresenter.getSchoolSubjectList("" + schoolId);


        btnComplete.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // The adapter's list is cast to Serializable, so it must be a serializable List such
            // as ArrayList. Callers read it under "key_subject_result".
            bundle.putSerializable("key_subject_result", (Serializable) subjectAdapter.getSubjectBeans());
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // subjectAdapter must already exist, since initViews creates it. An empty selection
        // disables the button and any ticked subject enables it.
        subjectAdapter.setOnSelectSubjectListener(list -> btnComplete.setEnabled(Helper.isNotEmpty(list)));
    }

    @Override
    public void showSubjectList(List<SubjectBean> subjectBeanList) {
        subjectAdapter.setNewData(subjectBeanList);

    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_select_subject_second;
    }

    public static void startAty(Activity context, int schoolId, int reqeustCode) {
        Bundle params = new Bundle();
        params.putInt("key_school_id", schoolId);
        ActivityUtils.startActivityForResult(params, context, MultipleSelectionSubjectActivity.class, reqeustCode);
    }

}
