/*
 * Picks one student from a class and returns that student to the caller as an activity result.
 * startAty passes the class id and a request code. The presenter reads the id through getClassId
 * and delivers the students to showStudentList, which keeps a full copy and displays it. Typing in
 * the search box filters that copy by name. Tapping a row puts the chosen student into the result
 * bundle, sets RESULT_OK and finishes the screen.
 */
package com.cmcc.amazingclass.honour.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.StudentBean;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.OnTextChangedListener;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.honour.presenter.SelectStudentPresenter;
import com.cmcc.amazingclass.honour.presenter.view.ISelectStudent;
import com.cmcc.amazingclass.honour.ui.adapter.SelectStudentAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectStudentActivity extends BaseMvpActivity<SelectStudentPresenter> implements ISelectStudent {


    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.et_search_student)
    EditText etSearchStudent;
    @BindView(R.id.rv_student_list)
    RecyclerView rvStudentList;


    private SelectStudentAdapter studentAdapter;
    private int classId;
    /**
     * Full unfiltered list. Searches always run against this list, while the adapter holds only
     * the subset currently shown.
     */
    private List<StudentBean> studentBeans = new ArrayList<>();


    @Override
    public SelectStudentPresenter getPresenter() {
        return new SelectStudentPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();

        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());

        Bundle extras = getIntent().getExtras();
        // getInt gives 0 when the key is missing; startAty always sets it.
        classId = extras.getInt("key_class_id");

        studentAdapter = new SelectStudentAdapter();


        // Inflated with no parent, then attached below the rows as the adapter's footer.
        View footView = LayoutInflater.from(SelectStudentActivity.this).inflate(R.layout.foote_honour_list, null);

        studentAdapter.setFooterView(footView);
        rvStudentList.setAdapter(studentAdapter);
        rvStudentList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getStudentList();
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        studentAdapter.setOnItemClickListener((adapter, view, position) -> {

            Bundle bundle = new Bundle();
            // The position is resolved against the adapter's current data, so after a search it
            // picks from the filtered rows the user actually sees.
            bundle.putSerializable("key_student_bean", studentAdapter.getItem(position));
            Intent intent = new Intent();
            intent.putExtras(bundle);
            // The caller receives this result in onActivityResult, under the request code it
            // passed to startAty.
            setResult(RESULT_OK, intent);
            finish();
        });

        etSearchStudent.addTextChangedListener(new OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Each text change rebuilds the shown list from the full list. An empty query
                // keeps every named student, because contains("") is true.
                studentAdapter.setNewData(search(charSequence.toString(), studentBeans));
            }
        });
    }

    @Override
    public int getClassId() {
        return classId;
    }

    @Override
    public void showStudentList(List<StudentBean> studentBeanList) {
        // Appends to the full list used for searching, while the adapter gets the list exactly as
        // delivered.
        studentBeans.addAll(studentBeanList);
        studentAdapter.setNewData(studentBeanList);
    }


    /**
     * Case-sensitive substring match on the student name that keeps the original order; names that
     * fail Helper.isNotEmpty never match. For example, the query "Li" keeps "Li Ming" but not "li
     * ming".
     */
    public List<StudentBean> search(String content, List<StudentBean> originlist) {
        List<StudentBean> studentBeanList = new ArrayList<StudentBean>();

        for (int i = 0; i < originlist.size(); i++) {
            StudentBean studentBean = originlist.get(i);
            if (Helper.isNotEmpty(studentBean.getStuName()) && studentBean.getStuName().contains(content)) {
                studentBeanList.add(originlist.get(i));
            }
        }
        return studentBeanList;
    }

    /**
     * The calling activity must handle the result under requestCode to receive the chosen student.
     */
    public static void startAty(Activity activity, int requestCode, int classId) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_class_id", classId);
        ActivityUtils.startActivityForResult(bundle, activity, SelectStudentActivity.class, requestCode);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_honour_select_student;
    }
}
