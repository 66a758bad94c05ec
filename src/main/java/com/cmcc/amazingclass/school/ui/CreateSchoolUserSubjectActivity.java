/*
 * Runs the last step of creating a school: it lists the subjects chosen on the previous screen so
 * the user can pick the one they teach, and then asks the presenter to create the school. initData
 * reads the school name, address, PoiInfo and subject list from the extras. The join button sends
 * these values, with the PoiInfo split into province, city, area and coordinate strings, together
 * with the picked subject. The presenter reports completion through finishAty.
 */
package com.cmcc.amazingclass.school.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.BindView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.StringUtils;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.cmcc.amazingclass.school.presenter.CreateSchoolUserSubjectPresenter;
import com.cmcc.amazingclass.school.presenter.view.ICreateSchoolUserSubject;
import com.cmcc.amazingclass.school.ui.adapter.CreateSchoolUserSubjectAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.util.ArrayList;

public class CreateSchoolUserSubjectActivity extends BaseMvpActivity<CreateSchoolUserSubjectPresenter> implements ICreateSchoolUserSubject {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rv_subject_list)
    RecyclerView rvSubjectList;
    @BindView(R.id.btn_join_school)
    Button btnJoinSchool;

    private String schoolName;
    private String schoolAddress;
    private PoiInfo poiInfo;
    private CreateSchoolUserSubjectAdapter subjectAdapter;
    /**
     * Holds every subject selected on the previous screen; createSchool receives the whole list as
     * well as the single subject picked here.
     */
    private ArrayList<String> subjectList;

    @Override
    public CreateSchoolUserSubjectPresenter getPresenter() {
        return new CreateSchoolUserSubjectPresenter();
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_school_create_user_subject;
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());
        subjectAdapter = new CreateSchoolUserSubjectAdapter();
        rvSubjectList.setAdapter(subjectAdapter);
        rvSubjectList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        super.initData();

        Intent intent = getIntent();

        schoolName = intent.getExtras().getString("key_school_name");
        schoolAddress = intent.getExtras().getString("key_school_address");
        poiInfo = intent.getExtras().getParcelable("key_school_poiinfo");
        subjectList = intent.getExtras().getStringArrayList("key_subject_list");
        // The adapter shows exactly the list received, in the order the previous screen built it.
        subjectAdapter.setNewData(subjectList);
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        btnJoinSchool.setOnClickListener(v -> {
            // An empty picked subject shows a toast and stops before the presenter is called.
            if (Helper.isEmpty(subjectAdapter.getSubject())) {
                ToastUtils.showShort("请选择执教学科");
                return;
            }
            String subject = subjectAdapter.getSubject();

            // Each coordinate is sent as text, so a latitude of 39.9 becomes "39.9"; when the
            // PoiInfo has no location, empty strings are sent for both.
            mPresenter.createSchool(schoolName, schoolAddress, poiInfo.province, poiInfo.city, poiInfo.area,
                    poiInfo.location == null ? "" : String.valueOf(poiInfo.location.latitude),
                    poiInfo.location != null ? String.valueOf(poiInfo.location.longitude) : "",
                    StringUtils.getStringList(subjectList), subject);

        });
    }

    @Override
    public void finishAty() {
        // Opens the teacher root screen after the presenter finishes creating the school.
        ActivityUtils.startActivity(TeacherRootActivity.class);
    }


    /**
     * Bundles everything the final request needs, under the keys that initData reads back.
     */
    public static void startAty(String schoolName, String schoolAddress, PoiInfo poiInfo, ArrayList<String> subjectList) {
        Bundle bundle = new Bundle();
        bundle.putString("key_school_name", schoolName);
        bundle.putString("key_school_address", schoolAddress);
        bundle.putParcelable("key_school_poiinfo", poiInfo);
        bundle.putStringArrayList("key_subject_list", subjectList);
        ActivityUtils.startActivity(bundle, CreateSchoolUserSubjectActivity.class);
    }
}
