/*
 * Lets the user pick subjects for a teacher in a class, either to change that teacher's subjects
 * or while adding the teacher to the class. The static launchers put the teacher id, class id and
 * mode into a Bundle. initData reads them back, titles the screen by mode and asks the presenter
 * for the class's subject list, which returns through showSubjectList into the adapter. The
 * adapter's selection count enables the complete button, and a click runs the presenter's edit or
 * add call, chosen by the same mode.
 */
package com.cmcc.amazingclass.classes.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.classes.bean.ClassSubjectBean;
import com.cmcc.amazingclass.classes.presenter.SetTeacherSubjectPresenter;
import com.cmcc.amazingclass.classes.presenter.view.ISetTeacherSubject;
import com.cmcc.amazingclass.classes.ui.adapter.SetTeacherSubjectAdapter;
import com.cmcc.amazingclass.common.widget.decoration.LineDividerDecoration;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.util.List;

public class SetTeacherSubjectActivity extends BaseMvpActivity<SetTeacherSubjectPresenter> implements ISetTeacherSubject {


    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;

    @BindView(R.id.rv_subject_list)
    RecyclerView rvSubjectList;
    @BindView(R.id.btn_complete)
    Button btnComplete;

    private SetTeacherSubjectAdapter subjectAdapter;
    /**
     * The -1 defaults are replaced in initData; Bundle.getInt yields 0 for a missing key, not -1.
     */
    private int mTeacherId = -1;
    private int mClassId = -1;

    public static final String KEY_SETVICE_TYPE = "key_setvice_type";
    public static final int SERVICE_TYPE_EDIT = 1;//修改学科
    public static final int SERVICE_TYPE_CREATE = 2;//添加班级老师并设置学科
    /**
     * Decides both the title text and which presenter call the complete button makes.
     */
    private int mSetviceType = SERVICE_TYPE_EDIT;


    @Override
    public SetTeacherSubjectPresenter getPresenter() {
        return new SetTeacherSubjectPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();

        // initEvent registers a listener on this adapter, so initViews must run before initEvent.
        subjectAdapter = new SetTeacherSubjectAdapter();
        rvSubjectList.setAdapter(subjectAdapter);
        rvSubjectList.setLayoutManager(new LinearLayoutManager(this));
        rvSubjectList.addItemDecoration(new LineDividerDecoration(this));
    }

    @Override
    protected void initData() {
        super.initData();

        mTeacherId = getIntent().getExtras().getInt("key_teacher_id");
        mClassId = getIntent().getExtras().getInt("key_class_id");
        mSetviceType = getIntent().getExtras().getInt(KEY_SETVICE_TYPE);

        // A mode other than 1 or 2, such as the 0 a missing key gives, matches no case and leaves
        // the title as the layout set it.
        switch (mSetviceType) {
            case SERVICE_TYPE_EDIT:
                statusBarShadow.titleToolText.setText("设置学科");
                break;
            case SERVICE_TYPE_CREATE:
                statusBarShadow.titleToolText.setText("选择学科");
                break;
        }

        mPresenter.getClassSubjectList();
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> {
            finish();
        });

        // The button is enabled only while at least one subject is selected: a count of 2 enables
        // it, and 0 disables it again.
        subjectAdapter.setOnSetTeacherSubjectListener(selectSubjectCount ->
                btnComplete.setEnabled(selectSubjectCount > 0));

        btnComplete.setOnClickListener(v -> {

            // An unknown mode falls through both cases, so the click does nothing.
            switch (mSetviceType) {
                case SERVICE_TYPE_EDIT:
                    mPresenter.editClassTeacherSubject();
                    break;
                case SERVICE_TYPE_CREATE:
                    mPresenter.addClassTeacher();
                    break;
            }
        });
    }

    /*==================ISetTeacherSubject================*/

    @Override
    public int getTeacherId() {
        return mTeacherId;
    }

    @Override
    public int getClassId() {
        return mClassId;
    }

    @Override
    public void showSubjectList(List<ClassSubjectBean> data) {
        subjectAdapter.setNewData(data);
    }

    @Override
    public String getSubjectIds() {
        // The adapter builds the id string from the current selection, and it is read at the
        // moment of the request.
        return subjectAdapter.getSelectSubjectIds();
    }

    @Override
    public void finishAty() {
        // Opens ClassDetailActivity; this method does not call finish() on this screen.
        ActivityUtils.startActivity(ClassDetailActivity.class);
    }

    /**
     * Starts the screen in edit mode, titled "设置学科", so the complete button calls
     * editClassTeacherSubject.
     */
    public static void startAtyEdit(int teacherId, int classId) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_teacher_id", teacherId);
        bundle.putInt("key_class_id", classId);
        bundle.putInt(KEY_SETVICE_TYPE, SERVICE_TYPE_EDIT);
        ActivityUtils.startActivity(bundle, SetTeacherSubjectActivity.class);
    }

    /**
     * Starts the screen in create mode, titled "选择学科", so the complete button calls
     * addClassTeacher.
     */
    public static void startAtyCreate(int teacherId, int classId) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_teacher_id", teacherId);
        bundle.putInt("key_class_id", classId);
        bundle.putInt(KEY_SETVICE_TYPE, SERVICE_TYPE_CREATE);
        ActivityUtils.startActivity(bundle, SetTeacherSubjectActivity.class);

    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_class_set_teacher_subject;
    }
}
