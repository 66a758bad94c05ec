/*
 * Lists honours for a teacher in a tabbed ViewPager, with a MagicIndicator tab bar linked to the
 * pager both ways. An add button opens the create screen. initData asks the presenter for help
 * details, and showHelpMenu puts a help item in the toolbar that opens the help page in
 * CommonWebActivity.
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
import com.cmcc.amazingclass.honour.presenter.TeacherHonourListPresenter;
import com.cmcc.amazingclass.honour.presenter.view.ITeacherHonourList;
import com.cmcc.amazingclass.honour.ui.adapter.HonourTeacherNavigatorAdapter;
import com.cmcc.amazingclass.honour.ui.adapter.HonourTeacherPageAdapter;
import com.cmcc.amazingclass.user.bean.HelpBean;
import com.velradex.core.ui.activity.BaseMvpActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 老师端荣誉榜
 */
public class TeacherHonourListActivity extends BaseMvpActivity<TeacherHonourListPresenter> implements ITeacherHonourList {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.btn_add_honour)
    Button btnAddHonour;

    @Override
    public TeacherHonourListPresenter getPresenter() {
        return new TeacherHonourListPresenter();
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_honour_teacher_list;
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());
        // The page adapter supplies the tab fragments; it is set before initIndicator binds the
        // indicator to this pager.
        viewPager.setAdapter(new HonourTeacherPageAdapter(getSupportFragmentManager()));
        initIndicator();
        // The create screen is opened directly; this activity gets nothing back from it.
        btnAddHonour.setOnClickListener(v -> TeacherAddHonourActivity.startAty());

    }

    private void initIndicator() {
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs across the full width of the bar.
        commonNavigator.setAdjustMode(true);
        HonourTeacherNavigatorAdapter navigatorAdapter = new HonourTeacherNavigatorAdapter(this);
        // A tab tap jumps straight to its page with no scroll animation.
        navigatorAdapter.setOnChangeNavigatorIndexListener(index -> viewPager.setCurrentItem(index,false));
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Binding lets page swipes move the tab highlight, the other direction from the tap
        // listener above.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected void initData() {
        super.initData();
        // The help menu appears only once this request returns through showHelpMenu.
        mPresenter.getHelpDetail();
    }


    @Override
    public void showHelpMenu(HelpBean helpBean) {
        // The menu is inflated on each call, so more than one call would add duplicate help items.
        statusBarShadow.titleToolBar.inflateMenu(R.menu.help);
        statusBarShadow.titleToolBar.setOnMenuItemClickListener(item -> {
            // Opens the help title and URL from the server response.
            CommonWebActivity.startAty(helpBean.getTitle(), helpBean.getUrl(), true);
            return true;
        });
    }

    /**
     * No extras are needed; the empty bundle only fits the ActivityUtils overload.
     */
    public static void startAty(){
        Bundle bundle = new Bundle();
        ActivityUtils.startActivity(bundle,TeacherHonourListActivity.class);
    }

}
