/*
 * Shows the week skills on two pages, praise-worthy and needs-improvement, under a tab indicator.
 * initViews wires the indicator to the pager and creates the two page fragments. initData asks the
 * presenter for the skills, which arrive in showWeekSkillList, and a WeekSkillListEvent on the bus
 * requests them again. Skills with positive values go to the first page and skills with negative
 * values to the second. The real skills of each page are also kept so that the delete screens can
 * be opened with them.
 */
package com.cmcc.amazingclass.week.ui;

import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.ui.adapter.CommonPagerAdapter;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.week.bean.WeekSkillBean;
import com.cmcc.amazingclass.week.event.WeekSkillListEvent;
import com.cmcc.amazingclass.week.presenter.WeekSkillListPresenter;
import com.cmcc.amazingclass.week.presenter.view.IWeekSkillList;
import com.cmcc.amazingclass.week.ui.adapter.WeekSkillNavigatorAdapter;
import com.cmcc.amazingclass.week.ui.fragment.WeekSkillListFragment;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeekSkillListActivity extends BaseMvpActivity<WeekSkillListPresenter> implements IWeekSkillList {


    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private WeekSkillListFragment goodSkillFragment, badSkillFragment;
    /**
     * These two lists hold only real skills from the last load, without the extra rows appended
     * for display, and they are what the delete screens receive.
     */
    private List<WeekSkillBean> goodSkillList = new ArrayList<>();
    private List<WeekSkillBean> badSkillList = new ArrayList<>();


    @Override
    public WeekSkillListPresenter getPresenter() {
        return new WeekSkillListPresenter();
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_week_skill_list;
    }

    @Override
    protected void initViews() {
        super.initViews();
        initNavigatorBar();
        initFragments();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getWeekScoreSkillList();
    }

    private void initNavigatorBar() {
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.white));

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);

        WeekSkillNavigatorAdapter skillNavigatorAdapter = new WeekSkillNavigatorAdapter();
        // A tab click switches pages without scroll animation, while ViewPagerHelper.bind below
        // keeps the indicator following swipes.
        skillNavigatorAdapter.setOnChangeNavigatorIndexListener(index -> viewPager.setCurrentItem(index, false));
        commonNavigator.setAdapter(skillNavigatorAdapter);

        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void initFragments() {
        // The first fragment must stay the praise page and the second the improvement page,
        // matching the title order below and the split in showWeekSkillList.
        goodSkillFragment = WeekSkillListFragment.newInstansce(1);
        badSkillFragment = WeekSkillListFragment.newInstansce(2);

        // Titles are matched to fragments by position, so this order must follow the fragment
        // order.
        String[] title = new String[]{"值得表扬的表现", "需要改进的表现"};

        CommonPagerAdapter adapter = new CommonPagerAdapter(getSupportFragmentManager(), title, goodSkillFragment, badSkillFragment);
        viewPager.setAdapter(adapter);
    }


    /**
     * 展示技能列表
     */
    @Override
    public void showWeekSkillList(List<WeekSkillBean> skillList) {

        List<WeekSkillBean> weekSkillGoodList = new ArrayList<>(); //值得表扬
        List<WeekSkillBean> weekSkillBadList = new ArrayList<>();  //需要改进

        for (WeekSkillBean weekSkillBean : skillList) {

            // A skill whose value is zero fits neither branch and is left off both pages; for
            // example, values 2, -1 and 0 give one good item and one bad item.
            if (weekSkillBean.getSkillValue() > 0) {
                weekSkillGoodList.add(weekSkillBean);

            } else if (weekSkillBean.getSkillValue() < 0) {
                weekSkillBadList.add(weekSkillBean);
            }
        }

        // Cleared and refilled in place, before the extra rows are appended, so these lists keep
        // the same instances and contain only real skills.
        goodSkillList.clear();
        badSkillList.clear();

        goodSkillList.addAll(weekSkillGoodList);
        badSkillList.addAll(weekSkillBadList);

        // Two extra beans with item types 1 and 2 are appended to the end of both pages. The same
        // two instances are shared by both lists.
        WeekSkillBean addgoodBean = new WeekSkillBean();
        addgoodBean.setItemType(1);

        WeekSkillBean addBadBean = new WeekSkillBean();
        addBadBean.setItemType(2);


        weekSkillGoodList.add(addgoodBean);
        weekSkillGoodList.add(addBadBean);

        weekSkillBadList.add(addgoodBean);
        weekSkillBadList.add(addBadBean);


        goodSkillFragment.setSkillList(weekSkillGoodList, 0);
        badSkillFragment.setSkillList(weekSkillBadList, 1);
    }

    /**
     * 开始删除值得表扬
     */
    public void startDeleteGoodSkill() {
        // Hands the delete screen the positive skills from the last load, without the appended
        // rows.
        DeleteWeekSkillActivity.startAty(goodSkillList);
    }

    /**
     * 开始删除需要改进
     */
    public void startDeleteBaddSkill() {
        DeleteWeekSkillActivity.startAty(badSkillList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeekSkillListEvent(WeekSkillListEvent event) {
        // Each WeekSkillListEvent triggers a fresh load, which in turn repopulates both pages
        // through showWeekSkillList.
        mPresenter.getWeekScoreSkillList();
    }


    public static void startAty() {
        ActivityUtils.startActivity(WeekSkillListActivity.class);
    }
}
