/*
 * Runs the second step of creating a school: it shows the subject names in a wrapping grid, lets
 * the user add names, and passes on the chosen ones. initData reads the school name, address and
 * PoiInfo from the extras and asks the presenter for subjects, which arrive through
 * showSubjectList as plain names. The adapter keeps track of the selection, and its listener
 * toggles the next button. The next button forwards the selected names with the school data to
 * CreateSchoolUserSubjectActivity. initEvent uses the adapter created in initViews, so it depends
 * on initViews running first.
 */
package com.cmcc.amazingclass.school.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SubjectBean;
import com.cmcc.amazingclass.common.utils.CustomToast;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.cmcc.amazingclass.school.presenter.SelectSubjectPresenter;
import com.cmcc.amazingclass.school.presenter.view.ISelectSubject;
import com.cmcc.amazingclass.school.ui.adapter.CreateSchoolSubjectAdapter;
import com.cmcc.amazingclass.school.ui.dialog.CreateSubjectDialog;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class CreateSchoolSubjectActivity extends BaseMvpActivity<SelectSubjectPresenter> implements ISelectSubject {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rv_subject_list)
    RecyclerView rvSubjectList;
    @BindView(R.id.btn_create_subject)
    TextView btnCreateSubject;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * These fields are not used here; they are only carried from the previous screen to the next
     * one.
     */
    private String schoolName;
    private String schoolAddress;
    private CreateSchoolSubjectAdapter subjectAdapter;
    private PoiInfo poiInfo;

    @Override
    public SelectSubjectPresenter getPresenter() {
        return new SelectSubjectPresenter();
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_create_school_subject;
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());

        subjectAdapter = new CreateSchoolSubjectAdapter();
        rvSubjectList.setAdapter(subjectAdapter);

        // A row direction with wrapping places subject items left to right and starts a new row
        // when the current one is full.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);        //是否换行
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);//主轴方向 水平还是垂直
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH); //各子项的对齐方式
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);//主轴子项的对齐方式
        rvSubjectList.setLayoutManager(flexboxLayoutManager);

    }

    @Override
    protected void initData() {
        super.initData();

        Intent intent = getIntent();
        // Without an intent the school fields stay null and no subject list is requested.
        if (Helper.isNotEmpty(intent)) {
            schoolName = intent.getExtras().getString("key_school_name");
            schoolAddress = intent.getExtras().getString("key_school_address");
            poiInfo = intent.getExtras().getParcelable("key_school_poiinfo");
            mPresenter.getSubjectList();
        }

    }

    @Override
    protected void initEvent() {
        super.initEvent();

        // Each time the adapter fires this listener, the next button state is recomputed from the
        // adapter's current selection.
        subjectAdapter.setCreateSubjectListener(() -> {
            setCreateBtnState();
        });

        btnCreateSubject.setOnClickListener(v -> {
            showCreateDialog();
        });

        btnNext.setOnClickListener(v -> {
            Map<Integer, String> selectSubject = subjectAdapter.getSelectSubject();
            // An empty selection shows a toast and keeps the user on this screen.
            if (Helper.isEmpty(selectSubject)) {
                ToastUtils.showShort("请选择学校学科");
                return;
            }
            // Only the map's values, the subject names, are passed on; they are copied into an
            // ArrayList because the next screen stores them with putStringArrayList.
            CreateSchoolUserSubjectActivity.startAty(schoolName, schoolAddress, poiInfo, new ArrayList<>(selectSubject.values()));
        });

    }

    private void showCreateDialog() {
        CreateSubjectDialog createSubjectDialog = new CreateSubjectDialog();
        createSubjectDialog.setOnCreateSubjectListener(subjectName -> {
            createSubject(subjectName);
        });
        createSubjectDialog.show(getSupportFragmentManager(), CreateSubjectDialog.class.getName());
    }

    private void createSubject(String subjectName) {
        // The duplicate check is an exact, case-sensitive match against the current list, so
        // "Math" is rejected when "Math" exists but "math" is added.
        if (subjectAdapter.getData().contains(subjectName)) {
            ToastUtils.showShort(subjectName + "已经存在");
            return;
        }

        CustomToast.showSuccessToast("新增成功");
        // New names go to the end of the list and are only added locally; the presenter is not
        // called here.
        subjectAdapter.addData(subjectName);
    }

    @Override
    public void showSubjectList(List<SubjectBean> list) {
        // Keeps only each bean's name, in the order received; an empty list clears the adapter.
        List<String> subjectNames = new LinkedList<>();
        for (SubjectBean bean : list) {
            subjectNames.add(bean.getSubjectName());
        }
        subjectAdapter.setNewData(subjectNames);
    }

    private void setCreateBtnState() {
        // For example, two selected subjects enable the button and none disables it.
        btnNext.setEnabled(subjectAdapter.getSelectSubject().size() > 0);
    }


    @Override
    public void createSuccess() {
        // Opens the teacher root screen when the presenter reports success; this activity does not
        // finish itself here.
        ActivityUtils.startActivity(TeacherRootActivity.class);
    }

    /**
     * Packs the school data from the first step into extras under the keys that initData reads.
     */
    public static void startAty(String schoolName, String schoolAddress, PoiInfo poiInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("key_school_name", schoolName);
        bundle.putString("key_school_address", schoolAddress);
        bundle.putParcelable("key_school_poiinfo", poiInfo);
        ActivityUtils.startActivity(bundle, CreateSchoolSubjectActivity.class);
    }
}
