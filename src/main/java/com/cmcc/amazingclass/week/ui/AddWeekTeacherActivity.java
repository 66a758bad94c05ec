/*
 * Lets the user pick teachers for week duty from a list the presenter loads, filtered live by a
 * search box. The complete list lives in teacherBeanList, and every search rebuilds the lower list
 * from it, so filtering never loses entries. Add and delete taps in that list add or remove chips
 * in the upper flexbox list, whose contents getAddWeekTeacherList returns. The complete menu
 * closes the screen when nothing was loaded, warns when nothing is selected, and otherwise asks
 * for confirmation before calling the presenter's addWeekTeacher.
 */
package com.cmcc.amazingclass.week.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.ui.dialog.AgilityDialog;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.OnTextChangedListener;
import com.cmcc.amazingclass.common.widget.decoration.LineDividerDecoration;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.week.bean.WeekTeacherBean;
import com.cmcc.amazingclass.week.presenter.AddWeekTeacherPresenter;
import com.cmcc.amazingclass.week.presenter.view.IAddWeekTeacher;
import com.cmcc.amazingclass.week.ui.adapter.AddWeekTeacherListAdapter;
import com.cmcc.amazingclass.week.ui.adapter.AddWeekTeacherSelectListAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

public class AddWeekTeacherActivity extends BaseMvpActivity<AddWeekTeacherPresenter> implements IAddWeekTeacher {
    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.et_search_teacher)
    EditText etSearchTeacher;
    @BindView(R.id.btn_clean_search)
    LinearLayout btnCleanSearch;
    @BindView(R.id.rv_select_list)
    RecyclerView rvSelectList;
    @BindView(R.id.rv_teacher_list)
    RecyclerView rvTeacherList;

    private AddWeekTeacherSelectListAdapter selectListAdapter;
    private AddWeekTeacherListAdapter teacherListAdapter;

    /**
     * The unfiltered list; it is only cleared and refilled, never replaced, so search always reads
     * the latest load.
     */
    private List<WeekTeacherBean> teacherBeanList = new ArrayList<>();

    @Override
    public AddWeekTeacherPresenter getPresenter() {
        return new AddWeekTeacherPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        teacherListAdapter = new AddWeekTeacherListAdapter();
        rvTeacherList.setAdapter(teacherListAdapter);
        rvTeacherList.setLayoutManager(new LinearLayoutManager(this));
        rvTeacherList.addItemDecoration(new LineDividerDecoration(this));

        selectListAdapter = new AddWeekTeacherSelectListAdapter();
        rvSelectList.setAdapter(selectListAdapter);
        // Chips flow left to right and wrap onto new rows, each stretched to its row's height.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setAlignItems(AlignItems.STRETCH);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        rvSelectList.setLayoutManager(manager);

        statusBarShadow.titleToolBar.inflateMenu(R.menu.complete);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());

        etSearchTeacher.addTextChangedListener(new OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change re-filters from the full list, so deleting characters brings back
                // entries that an earlier query hid.
                teacherListAdapter.setNewData(search(etSearchTeacher.getText().toString(), teacherBeanList));
                // INVISIBLE rather than GONE, so the search row's layout does not shift when the
                // button appears.
                btnCleanSearch.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });
        // Clearing the text fires the listener above, which restores the full list and hides this
        // button.
        btnCleanSearch.setOnClickListener(view -> etSearchTeacher.setText(""));

        teacherListAdapter.setOnAddWeekTeacherListener(new AddWeekTeacherListAdapter.OnAddWeekTeacherListener() {
            @Override
            public void onAddWeekTeacher(WeekTeacherBean bean) {
                selectListAdapter.addData(bean);
            }

            @Override
            public void onDeleteWeekTeacher(WeekTeacherBean bean) {
                selectListAdapter.removeData(bean);
            }
        });
        selectListAdapter.setOnAddWeekTeacherSelectListener(selectBean -> teacherListAdapter.remove(selectBean));
        statusBarShadow.titleToolBar.setOnMenuItemClickListener(menuItem -> {
            // With no teachers loaded there is nothing to add, so the menu just closes the screen.
            if (teacherBeanList == null || teacherBeanList.size() <= 0) {
                finish();
                return true;
            }
            // Some teachers are loaded but no chip is selected: show a prompt and stay on the
            // screen.
            if (Helper.isEmpty(getAddWeekTeacherList())) {
                showMessage("请选择值周老师");
                return true;
            }

            // The presenter is called only from the dialog's confirm action; dismissing the dialog
            // changes nothing.
            new AgilityDialog.Buidler()
                    .setTitle("提示")
                    .setContent("将选中的老师添加到值周列表是否继续？")
                    .setConfirmListener(view -> mPresenter.addWeekTeacher())
                    .build()
                    .show(getSupportFragmentManager(), AgilityDialog.class.getName());
            return true;
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getUnWeekTeacherList();
    }

    @Override
    public void showWeekTeacherList(List<WeekTeacherBean> teacherList) {
        // Refilled in place, then filtered by whatever is already typed, so a query entered before
        // the data arrived still applies.
        this.teacherBeanList.clear();
        this.teacherBeanList.addAll(teacherList);
        teacherListAdapter.setNewData(search(etSearchTeacher.getText().toString(), teacherBeanList));
    }

    @Override
    public List<WeekTeacherBean> getAddWeekTeacherList() {
        return selectListAdapter.getData();
    }

    @Override
    public void finishAty() {
        finish();
    }

    /*搜索老师*/
    public List<WeekTeacherBean> search(String str, List<WeekTeacherBean> teacherBeanList) {
        List<WeekTeacherBean> beanList = new ArrayList<>();
        for (int i = 0; i < teacherBeanList.size(); i++) {
            if (teacherBeanList.get(i).getUserName().contains(str)) {
                beanList.add(teacherBeanList.get(i));
            }
        }
        return beanList;
    }

    public static void startAty() {
        ActivityUtils.startActivity(AddWeekTeacherActivity.class);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_week_add_week_teacher;
    }
}
