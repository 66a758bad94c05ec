/*
 * Shows one homework's students split into a submitted tab and a not-submitted tab. startAty
 * passes the WorkBean in a Bundle, and initViews reads it back to build both fragments, the pager
 * and the custom tab titles. initData asks the presenter for the list, and showSubmitBeanList
 * sorts the result into the two fragments and writes the counts into the tab titles. A
 * teacher-comment event reloads the list in the same way.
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
import com.cmcc.amazingclass.common.widget.TabLayoutUtils;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.work.bean.SubmitBean;
import com.cmcc.amazingclass.work.event.TeacherCommentWorkEvent;
import com.cmcc.amazingclass.work.presenter.SubmitStatusPresenter;
import com.cmcc.amazingclass.work.presenter.view.ISubmitStatus;
import com.cmcc.amazingclass.work.ui.adapter.CheckWorkPageAdapter;
import com.cmcc.amazingclass.work.ui.fragment.submit.SubmitWorkFragment;
import com.cmcc.amazingclass.work.ui.fragment.submit.UnSubmitWorkFragment;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 作业提交状态
 */
public class SubmitStatusActivity extends BaseMvpActivity<SubmitStatusPresenter> implements ISubmitStatus {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    /**
     * The two fragments and the two tab title views are created in initViews and reused by
     * showSubmitBeanList, so the list must not be shown before the views are set up.
     */
    private SubmitWorkFragment mSubmitWorkFragment;
    private UnSubmitWorkFragment mUnSubmitWorkFragment;
    private WorkBean mWorkBean;
    private TextView tvTabCheck;
    private TextView tvTabUnCheck;


    @Override
    public SubmitStatusPresenter getPresenter() {
        return new SubmitStatusPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());
        // The extras must hold a WorkBean under "key_work_bean", as startAty stores it; without
        // extras, getExtras returns null and this line throws.
        mWorkBean = (WorkBean) getIntent().getExtras().getSerializable("key_work_bean");
        mUnSubmitWorkFragment = UnSubmitWorkFragment.newInstance(mWorkBean);
        mSubmitWorkFragment = SubmitWorkFragment.newInstance(mWorkBean);
        vpContent.setAdapter(new CheckWorkPageAdapter(getSupportFragmentManager(), mSubmitWorkFragment, mUnSubmitWorkFragment));
        tabLayout.setupWithViewPager(vpContent);
        // The listener is added before the custom views exist, but it only reads them when the
        // selection changes. Tab 0 is coloured by hand below because it starts out selected and
        // gets no selection callback.
        setTabLayout();
        // Index 0 is labelled submitted and index 1 not submitted, so the pager adapter must
        // supply at least two pages.
        TabLayout.Tab tabItem = tabLayout.getTabAt(0);
        tabItem.setCustomView(R.layout.layout_work_chek_tab);
        tvTabCheck = tabItem.getCustomView().findViewById(R.id.tv_tab_title);
        tvTabCheck.setTextColor(getResources().getColor(R.color.app_theme_color));
        tvTabCheck.setText("已提交");
        TabLayout.Tab tabItem1 = tabLayout.getTabAt(1);
        tabItem1.setCustomView(R.layout.layout_work_chek_tab);
        tvTabUnCheck = tabItem1.getCustomView().findViewById(R.id.tv_tab_title);
        tvTabUnCheck.setText("未提交");
        TabLayoutUtils.reflex(tabLayout);
    }

    private void setTabLayout() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom view is assumed to be present; the null check only covers a layout
                // without the title view.
                TextView textView = tab.getCustomView().findViewById(R.id.tv_tab_title);
                if (textView != null) {
                    textView.setTextColor(getResources().getColor(R.color.app_theme_color));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = tab.getCustomView().findViewById(R.id.tv_tab_title);
                if (textView != null) {
                    textView.setTextColor(getResources().getColor(R.color.text_color_1));
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getSubmitList();
    }

    /**
     * The id is turned into a string, so an id of 42 is returned as "42".
     */
    @Override
    public String getWorkId() {
        return String.valueOf(mWorkBean.getId());
    }

    @Override
    public void showSubmitBeanList(List<SubmitBean> submitBeans) {
        // A bean with type 1 counts as submitted. Every other bean goes to one of three lists:
        // isRead 1, then bind 1, then the rest. They are joined in that order for the
        // not-submitted fragment.
        List<SubmitBean> sList = new ArrayList<>();
        List<SubmitBean> usList = new ArrayList<>();
        List<SubmitBean> sLeaveList = new ArrayList<>();
        List<SubmitBean> usLeaveList = new ArrayList<>();
        for (SubmitBean submitBean : submitBeans) {
            if (submitBean.getType() == 1) {
                sList.add(submitBean);
            } else {
                if (submitBean.getIsRead() == 1) {
                    usList.add(submitBean);
                } else {
                    if (submitBean.getBind() == 1) {
                        sLeaveList.add(submitBean);
                    } else {
                        usLeaveList.add(submitBean);
                    }
                }
            }
        }
        // The fragment update is posted to the pager's message queue, so it runs after work
        // already queued there rather than at once.
        vpContent.post(() -> {
            mSubmitWorkFragment.setNewData(sList);
            List<SubmitBean> unSubmitList = new ArrayList<>(usList);
            unSubmitList.addAll(sLeaveList);
            unSubmitList.addAll(usLeaveList);
            mUnSubmitWorkFragment.setNewData(unSubmitList);
        });

        tvTabCheck.setText("已提交(" + sList.size() + ")");
        // The not-submitted count is the total minus the submitted count, which equals the size of
        // the three other lists together. For example, 10 beans with 4 of type 1 give "已提交(4)" and
        // "未提交(6)".
        tvTabUnCheck.setText("未提交(" + (submitBeans.size() - sList.size()) + ")");


    }

    /**
     * The event is handled on the main thread and reloads the whole list, so the tabs and counts
     * reflect the new comment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeacherCommentWorkEvent(TeacherCommentWorkEvent event) {
        mPresenter.getSubmitList();
    }

    /**
     * Start this screen through this method, so that the WorkBean sits under the key that
     * initViews reads.
     */
    public static void startAty(WorkBean workBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_work_bean",workBean);
        ActivityUtils.startActivity(bundle, SubmitStatusActivity.class);
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_work_submit_status;
    }
}
