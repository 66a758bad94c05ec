/*
 * Lists the school's teachers for one class so that one of them can be added to that class.
 * startAty puts the class id into the extras, and initViews reads it back and sets up the list.
 * initData asks the presenter to load the teachers; the presenter reads the id through getClassId
 * and answers through showSchoolTeacherList. Tapping a teacher opens SetTeacherSubjectActivity in
 * create mode with that teacher's id and this class id.
 */
package com.cmcc.amazingclass.classes.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.classes.bean.SchoolTeacherBean;
import com.cmcc.amazingclass.classes.presenter.SchoolTeacherListPresenter;
import com.cmcc.amazingclass.classes.presenter.view.ISchoolTeacherList;
import com.cmcc.amazingclass.classes.ui.adapter.SchoolTeacherAdapter;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.util.List;

public class ShcoolTeacherListActivity extends BaseMvpActivity<SchoolTeacherListPresenter> implements ISchoolTeacherList {


    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;

    @BindView(R.id.rv_teacher_list)
    RecyclerView rvTeacherList;

    private SchoolTeacherAdapter schoolTeacherAdapter;
    private int mClassId;

    @Override
    public SchoolTeacherListPresenter getPresenter() {
        return new SchoolTeacherListPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();

        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> {
            finish();
        });

        // startAty stores the id with putSerializable as a boxed Integer, which getInt reads back
        // as the int value.
        mClassId = getIntent().getExtras().getInt(TRANSFER_CLASS_ID);

        rvTeacherList.setLayoutManager(new LinearLayoutManager(this));
        schoolTeacherAdapter = new SchoolTeacherAdapter();

        rvTeacherList.setAdapter(schoolTeacherAdapter);


    }

    @Override
    protected void initData() {
        super.initData();


        mPresenter.getSchoolTeacherListByClass();


    }

    @Override
    protected void initEvent() {
        super.initEvent();

        // The tapped row's teacher id and this class id go to the subject screen; nothing here
        // refreshes this list afterwards.
        schoolTeacherAdapter.setOnItemClickListener((adapter, view, position) -> {
            //添加老师
            SetTeacherSubjectActivity.startAtyCreate(schoolTeacherAdapter.getItem
                    (position).getId(), mClassId);
        });
    }

    /*==============ISchoolTeacherList=========================*/

    @Override
    public String getClassId() {
        // The presenter gets the id as text, for example 42 becomes "42".
        return String.valueOf(mClassId);
    }

    @Override
    public void showSchoolTeacherList(List<SchoolTeacherBean> data) {
        schoolTeacherAdapter.setNewData(data);
    }

    /**
     * Same literal key that SetTeacherSubjectActivity uses for its class id, though each activity
     * reads only its own extras.
     */
    private static final String TRANSFER_CLASS_ID = "key_class_id";

    /**
     * classId用于请求本校老师列表接口
     */
    public static void startAty(int classId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(TRANSFER_CLASS_ID, classId);
        ActivityUtils.startActivity(bundle, ShcoolTeacherListActivity.class);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_class_add_school_teacher;
    }
}
