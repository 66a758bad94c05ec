/*
 * Lists a student's honours with year, type and level filters and paged loading. The student id
 * comes from the launch extras. The presenter pulls the id and the three filter values through the
 * getters, then pushes back the total count, a fresh list or an appended page, and footer changes.
 * Each filter is a checkbox: checking it opens a picker (year locally, type and level after the
 * presenter returns their lists), a pick stores the value and reloads through initData, and
 * dismissing the picker unchecks the box. Tapping a row opens the detail screen for that honour.
 */
package com.cmcc.amazingclass.honour.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.ui.dialog.BasePickDialog;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.honour.bean.HonourBean;
import com.cmcc.amazingclass.honour.bean.HonourLevelBean;
import com.cmcc.amazingclass.honour.bean.HonourTypeBean;
import com.cmcc.amazingclass.honour.bean.HonourYearBean;
import com.cmcc.amazingclass.honour.presenter.HonourOverviewListPresenter;
import com.cmcc.amazingclass.honour.presenter.view.IHonourOverviewList;
import com.cmcc.amazingclass.honour.ui.adapter.HonourOverviewListAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class OverviewHonourListActivity extends BaseMvpActivity<HonourOverviewListPresenter>
        implements IHonourOverviewList {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.cbox_year)
    CheckBox cboxYear;
    @BindView(R.id.cbox_type)
    CheckBox cboxType;
    @BindView(R.id.cbox_level)
    CheckBox cboxLevel;
    @BindView(R.id.tv_honour_num)
    TextView tvHonourNum;
    @BindView(R.id.rv_honour_list)
    RecyclerView rvHonourList;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private HonourOverviewListAdapter honourOverviewListAdapter;
    private int studentId;
    /**
     * These filter values go to the presenter. They start empty and change only when a picker item
     * is chosen. The year holds the picked item's id, while level and type hold display names.
     */
    private String honourYear = "";
    private String honorLevelName = "";
    private String honorTypeName = "";

    @Override
    public HonourOverviewListPresenter getPresenter() {
        return new HonourOverviewListPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(
                view -> finish());
        // Pull-to-refresh stays off, so the list reloads only after filter picks, and further rows
        // come from load-more.
        smartRefreshLayout.setEnableRefresh(false);

        Bundle bundle = getIntent().getExtras();
        // Expects the extras put by startAty; getInt gives 0 if the key is absent.
        studentId = bundle.getInt("key_student_id");

        honourOverviewListAdapter = new HonourOverviewListAdapter();
        rvHonourList.setAdapter(honourOverviewListAdapter);
        rvHonourList.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Load-more calls addHonourOverviewList, a separate presenter entry from the
        // getHonourOverviewList call in initData.
        smartRefreshLayout.setOnLoadMoreListener(
                refreshLayout -> mPresenter.addHonourOverviewList());
        //学年
        cboxYear.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only the checked transition opens the picker; the unchecking done on dismiss fires
            // this listener again with false and does nothing.
            if(isChecked){
                showYearList();
            }
        });
        //类型
        cboxType.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                // The picker opens later, in showHonourTypeList, once that list is delivered.
                mPresenter.getHonourTypeList();
            }
        });
        //荣誉等级
        cboxLevel.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                mPresenter.getHonourLevelList();
            }
        });

        honourOverviewListAdapter.setOnItemClickListener(
                (adapter, view, position) -> {
                    // Opens the detail screen with the tapped row's id.
                    OverviewHonourDetailActivity.startAty(
                            honourOverviewListAdapter.getItem(position).getId());
                });


    }

    @Override
    protected void initData() {
        super.initData();
        // Also called after each filter pick, so the presenter reads the updated filter getters.
        mPresenter.getHonourOverviewList();
    }


    private void showYearList() {
        // Year choices come from a static list, not from the presenter, so no request is needed
        // before showing this picker.
        List list = HonourYearBean.getList();
        BasePickDialog dialog = new BasePickDialog.Builder(this)
                .setDataList(list)
                .setCurrentIndex(cboxYear.getText().toString())
                .setOnPickSelectLitener(position -> {
                    HonourYearBean bean = (HonourYearBean) list.get(position);
                    // The year filter stores the item's id, while the name is only shown on the
                    // checkbox.
                    honourYear = bean.getId();
                    cboxYear.setText(bean.getName());
                    initData();
                })
                .setOnPickDismissLitener(() -> {
                    // Unchecking on dismiss lets the next tap check the box again and reopen the
                    // picker.
                    cboxYear.setChecked(false);
                })
                .build();
        dialog.show(getSupportFragmentManager(), BasePickDialog.class.getName());
    }


    @Override
    public String getStudentId() {
        return String.valueOf(studentId);
    }

    @Override
    public String getHonorYear() {
        return honourYear;
    }

    @Override
    public String getHonorLevelName() {
        return honorLevelName;
    }

    @Override
    public String getHonorTypeName() {
        return honorTypeName;
    }

    @Override
    public void showTotalRow(int totalRow) {
        // Appending an empty string turns the count into text, so 12 becomes "12"; an int passed
        // alone to setText is taken as a resource id.
        tvHonourNum.setText(totalRow + "");
    }

    @Override
    public void showHonourList(List<HonourBean> honourList) {
        // Replaces all rows, unlike addHonourList, which appends to them.
        honourOverviewListAdapter.setNewData(honourList);
    }

    @Override
    public void addHonourList(List<HonourBean> honourList) {
        honourOverviewListAdapter.addData(honourList);
    }

    @Override
    public void showHonourLevelList(List<HonourLevelBean> levelList) {
        BasePickDialog dialog = new BasePickDialog.Builder(this)
                .setDataList(levelList)
                .setCurrentIndex(cboxLevel.getText().toString())
                .setOnPickSelectLitener(position -> {
                    HonourLevelBean bean = levelList.get(position);
                    // Level and type filters store the display name, and that name is also what
                    // the presenter reads through the getters.
                    honorLevelName = bean.getHonorLevelName();
                    cboxLevel.setText(bean.getHonorLevelName());
                    initData();
                })
                .setOnPickDismissLitener(() -> {
                    cboxLevel.setChecked(false);
                })
                .build();
        dialog.show(getSupportFragmentManager(), BasePickDialog.class.getName());
    }

    @Override
    public void showHonourTypeList(List<HonourTypeBean> typeList) {
        BasePickDialog dialog = new BasePickDialog.Builder(this)
                .setDataList(typeList)
                .setCurrentIndex(cboxType.getText().toString())
                .setOnPickSelectLitener(position -> {
                    HonourTypeBean bean = typeList.get(position);
                    honorTypeName = bean.getHonorTypeName();
                    cboxType.setText(bean.getHonorTypeName());
                    initData();
                })
                .setOnPickDismissLitener(() -> {
                    cboxType.setChecked(false);
                })
                .build();
        dialog.show(getSupportFragmentManager(),
                BasePickDialog.class.getName());
    }

    @Override
    public void addListFooterView() {
        View view = LayoutInflater.from(this)
                .inflate(R.layout.foote_honour_list,null);
        honourOverviewListAdapter.setFooterView(view);
        // While the footer is shown, load-more is disabled so no further pages are requested.
        smartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void removeListFooterView() {
        honourOverviewListAdapter.removeAllFooterView();
        // Re-enables load-more, reversing addListFooterView.
        smartRefreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Ends the load-more animation after a 500 ms delay whenever loading stops.
        smartRefreshLayout.finishLoadMore(500);
    }

    public static void startAty(int studentId) {
        // Puts the key_student_id extra that initViews reads.
        Bundle bundle = new Bundle();
        bundle.putInt("key_student_id", studentId);
        ActivityUtils.startActivity(bundle,
                OverviewHonourListActivity.class);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_honour_overview_list;
    }
}
