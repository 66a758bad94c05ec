/*
 * Shows who has and has not checked one work item, in two pager tabs. initViews reads the WorkBean
 * from the launching intent, builds the two list fragments and gives each tab a custom title view.
 * initData asks the presenter for the check list, and getWorkId supplies the work id for that
 * request. showCheckList splits the result by type, hands each part to its fragment and writes the
 * counts into the tab titles. remindCheck and remindCheckSuccess relay reminders between the
 * presenter and the unchecked fragment. All of these depend on the fields that initViews sets.
 */
package com.cmcc.amazingclass.work.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.WorkBean;
import com.cmcc.amazingclass.common.bean.WorkCheckBean;
import com.cmcc.amazingclass.common.widget.TabLayoutUtils;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.work.presenter.CheckWorkPresenter;
import com.cmcc.amazingclass.work.presenter.view.ICheckWork;
import com.cmcc.amazingclass.work.ui.adapter.CheckWorkPageAdapter;
import com.cmcc.amazingclass.work.ui.fragment.check.CheckWorkFragment;
import com.cmcc.amazingclass.work.ui.fragment.check.UnCheckWorkFragment;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

public class CheckStatusActivity extends BaseMvpActivity<CheckWorkPresenter> implements ICheckWork {
    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;


    /**
     * Set from the intent in initViews; getWorkId and remindCheck read its id.
     */
    private WorkBean mWorkBean;
    /**
     * Kept so showCheckList can rewrite the tab titles with counts.
     */
    private TextView tvTabCheck;
    private TextView tvTabUnCheck;
    private UnCheckWorkFragment mUnCheckWorkFragment;
    private CheckWorkFragment mCheckWorkFragment;

    @Override
    public CheckWorkPresenter getPresenter() {
        return new CheckWorkPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());
        // The key must match the one startAty writes. getExtras() returns null if the activity is
        // started without a bundle.
        mWorkBean = (WorkBean) getIntent().getExtras().getSerializable("key_work_bean");
        mCheckWorkFragment = CheckWorkFragment.newInstance(mWorkBean);
        mUnCheckWorkFragment = UnCheckWorkFragment.newInstance();
        vpContent.setAdapter(new CheckWorkPageAdapter(getSupportFragmentManager(), mCheckWorkFragment, mUnCheckWorkFragment));
        // Creates one tab per adapter page. This is why getTabAt(0) and getTabAt(1) below return
        // tabs.
        tabLayout.setupWithViewPager(vpContent);
        //改变字体颜色
        setTabLayout();
        TabLayout.Tab tabCheck = tabLayout.getTabAt(0);
        tabCheck.setCustomView(R.layout.layout_work_chek_tab);
        tvTabCheck = (TextView) tabCheck.getCustomView().findViewById(R.id.tv_tab_title);
        // Gives the first tab the theme colour, the same colour onTabSelected applies, because it
        // starts selected without the listener having fired.
        tvTabCheck.setTextColor(getResources().getColor(R.color.app_theme_color));
        tvTabCheck.setText("已查看");
        TabLayout.Tab tabUnCheck = tabLayout.getTabAt(1);
        tabUnCheck.setCustomView(R.layout.layout_work_chek_tab);
        TextView tvTabTitle = tabUnCheck.getCustomView().findViewById(R.id.tv_tab_title);
        tvTabUnCheck = tvTabTitle;
        tvTabTitle.setText("未查看");

        TabLayoutUtils.reflex(tabLayout);
    }

    private void setTabLayout() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Colours the title of whichever tab has a custom view: theme colour when selected,
            // text_color_1 when unselected. The null check covers a custom view without
            // tv_tab_title.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tvTabTitle = tab.getCustomView().findViewById(R.id.tv_tab_title);
                if (tvTabTitle != null)
                    tvTabTitle.setTextColor(getResources().getColor(R.color.app_theme_color));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tvTabTitle = tab.getCustomView().findViewById(R.id.tv_tab_title);
                if (tvTabTitle != null)
                    tvTabTitle.setTextColor(getResources().getColor(R.color.text_color_1));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getCheckList();
    }

    @Override
    public String getWorkId() {
        return String.valueOf(mWorkBean.getId());
    }

    @Override
    public void showCheckList(List<WorkCheckBean> data) {
        List<WorkCheckBean> checkList = new ArrayList<>();
        List<WorkCheckBean> unCheckList = new ArrayList<>();
        for (WorkCheckBean bean : data) {
            if (bean.getType() == 1) {
                checkList.add(bean);
            } else if (bean.getType() == 0) {
                unCheckList.add(bean);
            }
        }
        vpContent.post(() -> {   // once the pager has attached its fragments, as SubmitStatusActivity does
            mCheckWorkFragment.setNewData(checkList);
            mUnCheckWorkFragment.setNewData(unCheckList);
        });
        // The tab counts are written at once, not inside the posted runnable. They can therefore
        // appear before the fragments show their data.
        tvTabCheck.setText("已查看(" + checkList.size() + ")");
        tvTabUnCheck.setText("未查看(" + unCheckList.size() + ")");
    }

    @Override
    public void remindCheckSuccess() {
        mUnCheckWorkFragment.remindCheckSuccess();
    }

    /**
     * Sends this work's id and the given student id to the presenter.
     */
    public void remindCheck(String stuId) {
        mPresenter.remindCheck(String.valueOf(mWorkBean.getId()), stuId);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_check_status;
    }

    /**
     * Packs the WorkBean under the key initViews reads and starts the activity.
     */
    public static void startAty(WorkBean workBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_work_bean", workBean);
        ActivityUtils.startActivity(bundle, CheckStatusActivity.class);
    }
}
