/*
 * Shows which people have and have not confirmed one work item, on two tabs backed by a ViewPager.
 * The WorkBean arrives in the launching Intent under key_work_bean; startAty writes it there, and
 * getWorkId reads its id for the presenter. initViews builds both fragments, the pager and the
 * custom tab titles before initData asks the presenter for the list. showCheckList then splits
 * that list by type, relabels the tabs with counts and gives each fragment its part. Reminders go
 * from remindVerify to the presenter, and remindVerifySuccess passes the result on to the
 * unconfirmed fragment.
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
import com.cmcc.amazingclass.work.presenter.VerifyStatusPresenter;
import com.cmcc.amazingclass.work.presenter.view.IVerifyStatus;
import com.cmcc.amazingclass.work.ui.adapter.CheckWorkPageAdapter;
import com.cmcc.amazingclass.work.ui.fragment.check.CheckWorkFragment;
import com.cmcc.amazingclass.work.ui.fragment.check.UnCheckWorkFragment;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业确认情况
 */

public class VerifyStatusActivity extends BaseMvpActivity<VerifyStatusPresenter> implements IVerifyStatus {
    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    private TextView tvTabCheck;
    private TextView tvTabUnCheck;
    private WorkBean mWorkBean;
    private CheckWorkFragment mCheckWorkFragment;
    private UnCheckWorkFragment mUnCheckWorkFragment;

    @Override
    public VerifyStatusPresenter getPresenter() {
        return new VerifyStatusPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());

        // Precondition: the Intent must carry the WorkBean under key_work_bean, as startAty puts
        // it.
        mWorkBean = (WorkBean) getIntent().getExtras().getSerializable("key_work_bean");
        mCheckWorkFragment = CheckWorkFragment.newInstance(mWorkBean);
        mUnCheckWorkFragment = UnCheckWorkFragment.newInstance();
        vpContent.setAdapter(new CheckWorkPageAdapter(getSupportFragmentManager(), mCheckWorkFragment, mUnCheckWorkFragment));
        // Tabs are created from the pager's pages, so this call must follow setAdapter. The
        // getTabAt(0) and getTabAt(1) calls below rely on the adapter supplying at least two
        // pages.
        tabLayout.setupWithViewPager(vpContent);
        // The listener recolours the title in each tab's custom view when the tab is selected or
        // unselected.
        setTabLayout();
        TabLayout.Tab customTabLayout = tabLayout.getTabAt(0);
        customTabLayout.setCustomView(R.layout.layout_work_chek_tab);
        tvTabCheck = (TextView) customTabLayout.getCustomView().findViewById(R.id.tv_tab_title);
        // Tab 0 starts out selected, so its title is coloured by hand here; the listener only
        // reacts to later changes.
        tvTabCheck.setTextColor(getResources().getColor(R.color.app_theme_color));
        tvTabCheck.setText("已确认");

        TabLayout.Tab innerTabLayout = tabLayout.getTabAt(1);
        innerTabLayout.setCustomView(R.layout.layout_work_chek_tab);
        tvTabUnCheck = (TextView) innerTabLayout.getCustomView().findViewById(R.id.tv_tab_title);
        tvTabUnCheck.setText("未确认");
        TabLayoutUtils.reflex(tabLayout);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getVerifyList();
    }

    private void setTabLayout() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tvTab = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);
                // Skips recolouring when the custom view has no tv_tab_title.
                if (tvTab != null) {
                    tvTab.setTextColor(getResources().getColor(R.color.app_theme_color));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tvTab = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);
                if (tvTab != null) {
                    tvTab.setTextColor(getResources().getColor(R.color.text_color_1));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_work_verify;
    }

    @Override
    public String getWorkId() {
        return String.valueOf(mWorkBean.getId());
    }

    @Override
    public void showCheckList(List<WorkCheckBean> workCheckBeanList) {
        List<WorkCheckBean> checkList = new ArrayList<>();
        List<WorkCheckBean> unCheckList = new ArrayList<>();
        for (WorkCheckBean bean : workCheckBeanList) {
            // Type 1 rows go to the confirmed tab and type 0 rows to the unconfirmed tab; any
            // other type is dropped. Example: types 1, 0, 1, 2 give two confirmed rows and one
            // unconfirmed row, and the type 2 row is not shown.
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
        // The labels update at once, while the fragment lists fill only when the posted runnable
        // runs; both use the same two lists, so the counts match.
        tvTabCheck.setText("已确认(" + checkList.size() + ")");
        tvTabUnCheck.setText("未确认(" + unCheckList.size() + ")");
    }

    @Override
    public void remindVerifySuccess() {
        // Called back by the presenter after a reminder request succeeds.
        mUnCheckWorkFragment.remindCheckSuccess();
    }

    /**
     * Forwards the ids string unchanged to the presenter; its format is set by the caller.
     */
    public void remindVerify(String remindIds) {
        mPresenter.remindVerify(remindIds);
    }

    public static void startAty(WorkBean workBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_work_bean", workBean);
        ActivityUtils.startActivity(bundle, VerifyStatusActivity.class);
    }
}
