/*
 * Parent-side view of one student's honours, shown as pages in a ViewPager with a tab indicator
 * above them. initViews reads the student id, builds the page adapter with it, and links the
 * indicator and the pager in both directions. initData asks the presenter for help content, and
 * showHelpMenu then adds a help menu to the toolbar. Two buttons open the full overview list and
 * the add screen for the same student.
 */
package com.cmcc.amazingclass.honour.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.Button;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.ui.CommonWebActivity;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.honour.presenter.ParentHonourListPresenter;
import com.cmcc.amazingclass.honour.presenter.view.IParentHonourList;
import com.cmcc.amazingclass.honour.ui.adapter.HonourParentNavigatorAdapter;
import com.cmcc.amazingclass.honour.ui.adapter.HonourParentPageAdapter;
import com.cmcc.amazingclass.user.bean.HelpBean;
import com.velradex.core.ui.activity.BaseMvpActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class ParentHonourListActivity extends BaseMvpActivity<ParentHonourListPresenter> implements IParentHonourList {


    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.btn_honour_all)
    Button btnHonourAll;
    @BindView(R.id.btn_honour_add)
    Button btnHonourAdd;

    /**
     * Student id from the launching intent, shared by the page adapter and both button actions.
     */
    private int studentId;


    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());

        Bundle extras = getIntent().getExtras();
        // Read before the page adapter is built, since the adapter receives this id as a string;
        // it is 0 if the screen was opened without the key.
        studentId = extras.getInt("key_student_id");

        HonourParentPageAdapter honourPageAdapter = new HonourParentPageAdapter(getSupportFragmentManager(), String.valueOf(studentId));
        viewPager.setAdapter(honourPageAdapter);

        initIndicator();
    }


    private void initIndicator() {
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs evenly across the indicator width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        HonourParentNavigatorAdapter honourNavigatorAdapter = new HonourParentNavigatorAdapter(this);
        // A tab tap switches the page with no scroll animation.
        honourNavigatorAdapter.setOnChangeNavigatorIndexListener(position -> {
            viewPager.setCurrentItem(position, false);
        });
        commonNavigator.setAdapter(honourNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator in step when the user swipes the pager; the listener above covers
        // taps on the tabs.
        ViewPagerHelper.bind(magicIndicator, viewPager);


    }

    @Override
    protected void initData() {
        super.initData();
        // The help menu appears only once this request's result reaches showHelpMenu.
        mPresenter.getHelpDetail();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Both buttons pass on the same student id that the page adapter uses.
        btnHonourAll.setOnClickListener(v -> OverviewHonourListActivity.startAty(studentId));
        btnHonourAdd.setOnClickListener(v -> ParentAddHonourActivity.startAty(studentId));
    }

    @Override
    public ParentHonourListPresenter getPresenter() {
        return new ParentHonourListPresenter();
    }

    public static void startAty(int studentId) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_student_id", studentId);
        ActivityUtils.startActivity(bundle, ParentHonourListActivity.class);
    }

    @Override
    public void showHelpMenu(HelpBean bean) {
        // The help menu is added only after the help data arrives, so the toolbar starts without
        // it.
        statusBarShadow.titleToolBar.inflateMenu(R.menu.help);
        // Any menu item click opens the help page in CommonWebActivity with the bean's title and
        // URL, and reports the click as handled.
        statusBarShadow.titleToolBar.setOnMenuItemClickListener(item -> {

            CommonWebActivity.startAty(bean.getTitle(), bean.getUrl(), true);
            return true;
        });
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_honour_parent_list;
    }
}
