/*
 * Lists the week teachers, filters them through a search box, and lets the user remove one or open
 * the add screen. initData shows loading and asks the presenter for the list. The presenter's
 * result arrives in showWeekTeacherList, which stores the full list and shows only the entries
 * matching the current search text. Every text change filters that stored list again, and a
 * WeekTeacherListEvent on the bus reloads it from the presenter.
 */
package com.cmcc.amazingclass.week.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.ui.dialog.AgilityDialog;
import com.cmcc.amazingclass.common.widget.OnTextChangedListener;
import com.cmcc.amazingclass.common.widget.decoration.LineDividerDecoration;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.week.bean.WeekTeacherBean;
import com.cmcc.amazingclass.week.event.WeekTeacherListEvent;
import com.cmcc.amazingclass.week.presenter.WeekTeacherListPresenter;
import com.cmcc.amazingclass.week.presenter.view.IWeekTeacherList;
import com.cmcc.amazingclass.week.ui.adapter.WeekTeacherListAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeekTeacherListActivity extends BaseMvpActivity<WeekTeacherListPresenter> implements IWeekTeacherList {


    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.et_search_teacher)
    EditText etSearchTeacher;
    @BindView(R.id.rv_teacher_list)
    RecyclerView rvTeacherList;
    @BindView(R.id.btn_add_week_teacher)
    Button btnAddWeekTeacher;
    @BindView(R.id.btn_clean_search)
    LinearLayout btnCleanSearch;

    private WeekTeacherListAdapter teacherListAdapter;

    /**
     * Holds the full unfiltered result of the last load; the adapter only ever receives lists
     * built from it by search.
     */
    private List<WeekTeacherBean> teacherBeanList = new ArrayList<>();

    @Override
    public WeekTeacherListPresenter getPresenter() {
        return new WeekTeacherListPresenter();
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_week_teacher_list;
    }

    @Override
    protected void initViews() {
        super.initViews();
        teacherListAdapter = new WeekTeacherListAdapter();
        rvTeacherList.setAdapter(teacherListAdapter);
        rvTeacherList.setLayoutManager(new LinearLayoutManager(this));
        rvTeacherList.addItemDecoration(new LineDividerDecoration(this));
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());
        //取消值周老师
        teacherListAdapter.setOnWeekTeacherListener(teacherBean -> new AgilityDialog.Buidler()
                .setTitle("提示").setContent("将" + teacherBean.getUserName() + "从值周列表中移除，是否继续？")
                .setConfirmListener(view -> mPresenter.deleteWeekTeacher(teacherBean.getUserId())).build()
                .show(getSupportFragmentManager(), AgilityDialog.class.getName()));

        etSearchTeacher.addTextChangedListener(new OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filters with the whole field text rather than the changed span. The clear button
                // shows only while the field holds text, and INVISIBLE keeps its space in the
                // layout.
                teacherListAdapter.setNewData(search(etSearchTeacher.getText().toString(), teacherBeanList));
                btnCleanSearch.setVisibility(charSequence.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });
        btnAddWeekTeacher.setOnClickListener(view -> AddWeekTeacherActivity.startAty());
        // Clearing the field fires the listener above, which refilters the list to every teacher
        // and hides this button.
        btnCleanSearch.setOnClickListener(view -> etSearchTeacher.setText(""));
    }

    /**
     * Builds a new list of teachers whose user name contains key, keeping their order. The match
     * is case-sensitive, so "ab" matches "cab" but not "AB". A null name would throw.
     */
    public List<WeekTeacherBean> search(String key, List<WeekTeacherBean> teacherBeanList) {
        List<WeekTeacherBean> searchList = new ArrayList<>();
        for (int i = 0; i < teacherBeanList.size(); i++) {
            if (teacherBeanList.get(i).getUserName().contains(key)) {
                searchList.add(teacherBeanList.get(i));
            }
        }
        return searchList;
    }


    @Override
    protected void initData() {
        super.initData();
        // The loading indicator is shown before the request so it covers the wait for
        // showWeekTeacherList.
        showLoading();
        mPresenter.getWeekTeacherList();
    }


    /**
     * 展示可以值周老师列表
     */
    @Override
    public void showWeekTeacherList(List<WeekTeacherBean> teacherList) {
        teacherBeanList.clear();
        teacherBeanList.addAll(teacherList);
        // Reapplies the current search text, so a reload keeps the user's filter instead of
        // showing every teacher.
        teacherListAdapter.setNewData(search(etSearchTeacher.getText().toString(), teacherBeanList));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeekTeacherListEvent(WeekTeacherListEvent event) {
        // Reloads the whole list from the presenter, and the result is filtered again through
        // showWeekTeacherList.
        mPresenter.getWeekTeacherList();
    }

    public static void startAty() {
        ActivityUtils.startActivity(WeekTeacherListActivity.class);
    }
}
