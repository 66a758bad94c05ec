/*
 * Lists the students of one class and lets the user add students through a dialog or open one for
 * editing. classId comes from the intent extras, and initData then asks the presenter for the
 * list. The presenter reads the class id and the name field through getClassId and getStuName, and
 * hands the result back to showStudentList, which fills the adapter and the count header. Through
 * EventBus, a StudentListEvent reloads the list and a CreateStudentEvent sets a flag. If that flag
 * is set when the activity is destroyed, an InviteParentEvent is posted.
 */
package com.cmcc.amazingclass.lesson.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.StudentBean;
import com.cmcc.amazingclass.common.umeng.UMengUtils;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.decoration.LineDividerDecoration;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.lesson.event.CreateStudentEvent;
import com.cmcc.amazingclass.lesson.event.InviteParentEvent;
import com.cmcc.amazingclass.lesson.event.StudentListEvent;
import com.cmcc.amazingclass.lesson.presenter.CreateStudentPresenter;
import com.cmcc.amazingclass.lesson.presenter.view.ICreateStudent;
import com.cmcc.amazingclass.lesson.ui.adapter.CreateStudentAdapter;
import com.cmcc.amazingclass.lesson.ui.dialog.CreateStudentDialog;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateStudentActivity extends BaseMvpActivity<CreateStudentPresenter> implements ICreateStudent {
    /**
     * 班号
     */
    private String classId;
    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.tv_student_num)
    TextView tvStudentNum;
    @BindView(R.id.rv_student_list)
    RecyclerView rvStudentList;
    @BindView(R.id.add_ln)
    LinearLayout addLn;
    private CreateStudentAdapter studentAdapter;
    /**
     * Set once any student is created while this screen is open. It is read only in onDestroy.
     */
    private boolean isCreateSteudentSuccess=false;
    @BindView(R.id.tv_student_name)
    EditText tvStudentName;

    @Override
    public CreateStudentPresenter getPresenter() {
        return new CreateStudentPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());
        // The adapter must exist before initData, because showStudentList writes into it.
        student();
    }
    /**
     * 学生列表
     */
    private void student() {
        studentAdapter = new CreateStudentAdapter(this);
        rvStudentList.setAdapter(studentAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvStudentList.setLayoutManager(linearLayoutManager);
        rvStudentList.addItemDecoration(new LineDividerDecoration(this));
        // A tap opens the editor for the tapped student, taken from the adapter by position.
        studentAdapter.setOnItemClickListener((adapter, view, position) -> {
            /*编辑学生*/
            EditStudentActivity.startAty(studentAdapter.getItem(position));
        });
    }
    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (Helper.isNotEmpty(intent)) {
            // Falls back to "" when the extras lack the key.
            classId = intent.getExtras().getString("key_class_id", "");
            mPresenter.getStudentList();
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        addLn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets the class id so the new student is tied to this class.
                CreateStudentDialog.newInstance(getClassId()).show(getSupportFragmentManager(), CreateStudentDialog.class.getName());
                UMengUtils.onEvent("click_add");
            }
        });
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_create_student;
    }

    @Override
    public void showStudentList(List<StudentBean> list) {
        studentAdapter.setNewData(list);
        // The header shows the size of the list just set, e.g. 3 students gives "已添加学生(3)".
        tvStudentNum.setText("已添加学生(" + list.size() + ")");
    }

    @Override
    public String getClassId() {
        return classId;
    }

    @Override
    public String getStuName() {
        return tvStudentName.getText().toString();
    }



    public static void startAty(String classId) {
        Bundle bundle = new Bundle();
        bundle.putString("key_class_id", classId);
        ActivityUtils.startActivity(bundle, CreateStudentActivity.class);
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStudentListEvent(StudentListEvent sle) {
        mPresenter.getStudentList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStudentListEvent(CreateStudentEvent sle) {
        isCreateSteudentSuccess=true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The InviteParentEvent is posted only once, on leaving the screen, and only if at least
        // one student was created.
        if(isCreateSteudentSuccess){
            EventBusTool.postEvent(new InviteParentEvent());
        }
    }
}
