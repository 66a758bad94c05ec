/*
 * Shows a medal wall as three swipeable pages, one MedalTypeListFragment for each star level from
 * 1 to 3, all for the same student id taken from the launch intent. initViews builds the pager,
 * then initIndicator attaches a tab strip. Tapping a tab moves the pager, and the highlight
 * follows swiping.
 */
package com.cmcc.amazingclass.lesson.ui;

import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.adapter.CommonUseNavigatorAdapter;
import com.cmcc.amazingclass.common.ui.adapter.CommonPagerAdapter;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.lesson.listener.OnClickIndexListener;
import com.cmcc.amazingclass.lesson.ui.fragment.MedalTypeListFragment;
import com.velradex.core.ui.activity.BaseActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 奖章墙
 */
public class MedalTypeListActivity extends BaseActivity {
    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private MedalTypeListFragment fragmentOne;
    private MedalTypeListFragment fragmentTwo;
    private MedalTypeListFragment fragmentThree;
    @Override
    public int setResLayoutId() {
        return R.layout.activity_medal_type_list;
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> onBackPressed());
        // Read from the MEDAL_ID extra, 0 when absent, and passed unchanged to all three
        // fragments.
        int studentId=getIntent().getIntExtra("MEDAL_ID",0);
        String[] title = {"一星奖章墙","二星奖章墙","三星奖章墙"};
        fragmentOne = MedalTypeListFragment.newInstance(1,studentId);
        fragmentTwo = MedalTypeListFragment.newInstance(2,studentId);
        fragmentThree = MedalTypeListFragment.newInstance(3,studentId);
        // Titles and fragments are matched by position, so the order here must stay 1, 2, 3.
        CommonPagerAdapter adapter = new CommonPagerAdapter(getSupportFragmentManager(), title,
        fragmentOne,fragmentTwo,fragmentThree);

        viewPager.setAdapter(adapter);
        // A limit of 2 keeps both other pages alive from any page, so with three pages none is
        // destroyed while switching.
        viewPager.setOffscreenPageLimit(2);
        initIndicator();
    }

    private void initIndicator() {
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.white));

        // A second copy of the page titles. It must keep the same count and order as the pager
        // titles, or tab index and page index stop lining up.
        String[] titles = {"一星奖章墙","二星奖章墙","三星奖章墙"};
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        CommonUseNavigatorAdapter adapter = new CommonUseNavigatorAdapter(titles);
        adapter.setOnClickIndexListener(new OnClickIndexListener() {
            @Override
            public void onIndex(int index,Object item) {
                // false jumps straight to the tapped page without a scroll animation.
                viewPager.setCurrentItem(index, false);
            }
        });
        navigator.setAdapter(adapter);
        magicIndicator.setNavigator(navigator);
        // Links the indicator to the pager's scroll and page-change events.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }



}
