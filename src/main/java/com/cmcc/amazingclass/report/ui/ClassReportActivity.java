/*
 * Hosts the lesson review screen as a ViewPager of fragments: one page when the lesson type is 2,
 * and otherwise three pages under a tab indicator. initViews reads the lesson id and type from the
 * launch extras and builds the pages. initEvent then wires a toolbar menu whose default group is
 * shown or hidden for each page. Page changes ask the current fragment through isShowCheck, and
 * ClassMainCancelEvent events set the group directly. A menu tap posts an event chosen by the
 * current page. A back press first removes a ReportScoreSelectorFragment if one is on top. The
 * listeners in initEvent read fragments that initViews creates, so initViews must run first.
 */
package com.cmcc.amazingclass.report.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.ui.adapter.CommonPagerAdapter;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.lesson.listener.OnClickIndexListener;
import com.cmcc.amazingclass.report.event.ClassMainCancelEvent;
import com.cmcc.amazingclass.report.event.ClassQualityAppraiseEvent;
import com.cmcc.amazingclass.report.event.ReportClassSendMedalEvent;
import com.cmcc.amazingclass.report.ui.adapter.ClassReportNavigatorAdapter;
import com.cmcc.amazingclass.report.ui.fragment.ClassMedalFragmnet;
import com.cmcc.amazingclass.report.ui.fragment.ClassQualityAppraiseFragment;
import com.cmcc.amazingclass.report.ui.fragment.ReportClassMainParentFragment;
import com.cmcc.amazingclass.report.ui.fragment.ReportScoreSelectorFragment;
import com.velradex.core.ui.activity.BaseActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课堂点评
 */
public class ClassReportActivity extends BaseActivity {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Page order is main review (0), quality appraisal (1) and medal wall (2). onPageSelected and
     * the menu click handler both rely on these indexes.
     */
    private CommonPagerAdapter pagerAdapter;
    private ReportClassMainParentFragment mainParentFragment;
    /**
     * These two are set only in the three-page branch of initViews and stay null when classType is
     * 2.
     */
    private ClassQualityAppraiseFragment  mClassQualityAppraiseFragment;
    private ClassMedalFragmnet            mClassMedalFragmnet;

    /**
     * Read from the launch extras and passed on to the fragments. startAty writes the matching
     * keys.
     */
    private int lessonId;
    private int classType ;

    /**
     * The inflated toolbar menu is kept so that page changes and cancel events can toggle its
     * items without looking the menu up again.
     */
    private Menu menu;

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> {
            onBackPressed();
        });

        Intent intent = getIntent();
        // Bundle.getInt returns 0 for an absent key, so a launch without a type goes to the
        // three-page branch.
        lessonId =intent.getExtras().getInt("key_lesson_id");
        classType =intent.getExtras().getInt("key_lesson_type");

       mainParentFragment = ReportClassMainParentFragment.newInstance(lessonId,classType);

        // Type 2 shows only the main review page and hides the indicator. With a single page,
        // onPageSelected only ever sees position 0, so the null appraisal fragment is never asked.
        if(classType==2){
            String[] tabTitle = new String[]{"课堂点评"};

            pagerAdapter=new CommonPagerAdapter(getSupportFragmentManager(),tabTitle,mainParentFragment);

            viewPager.setAdapter(pagerAdapter);
            viewPager.setOffscreenPageLimit(1);

            magicIndicator.setVisibility(View.GONE);

        }else{
            String[] tabTitle = new String[]{"课堂点评", "素养评价", "奖章墙"};

           mClassQualityAppraiseFragment = ClassQualityAppraiseFragment.newInstance(lessonId);
           mClassMedalFragmnet = ClassMedalFragmnet.newInstance(lessonId);

            pagerAdapter=new CommonPagerAdapter(getSupportFragmentManager(),tabTitle,mainParentFragment,mClassQualityAppraiseFragment,mClassMedalFragmnet);

            viewPager.setAdapter(pagerAdapter);
            // A limit of 2 keeps all three pages alive. From page 0, pages 1 and 2 are both within
            // two of it, so the fragments keep their state when the user switches tabs.
            viewPager.setOffscreenPageLimit(2);

            initIndicator();
        }


    }

    /**
     * Adjust mode spreads the tabs across the width. A tab tap jumps to its page without animation
     * (false), and ViewPagerHelper.bind keeps the indicator in step with swipes.
     */
    private void initIndicator() {
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        ClassReportNavigatorAdapter commonNavigatorAdapter = new ClassReportNavigatorAdapter();
        commonNavigatorAdapter.setOnClickIndexListener(new OnClickIndexListener() {
            @Override
            public void onIndex(int index, Object data) {
                viewPager.setCurrentItem(index, false);
            }
        });
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator,viewPager);

    }

    @Override
    protected void initEvent() {
        super.initEvent();

        // Items declared without a group have group id 0 (Menu.NONE), which is the group toggled
        // here. It starts hidden until a page or event reports a check state.
        statusBarShadow.titleToolBar.inflateMenu(R.menu.menu_right_cancel);

        menu =   statusBarShadow.titleToolBar.getMenu();
        menu.setGroupVisible(0,false);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 2 never shows the menu. Pages 0 and 1 show it only while their fragment's
                // isShowCheck is true. For example, swiping from page 2 back to page 0 restores
                // visibility from the main fragment's current state.
                if(position ==2 ){
                    menu.setGroupVisible(0,false);
                }else if(position == 0){
                    menu.setGroupVisible(0,mainParentFragment.isShowCheck());
                }else {
                    menu.setGroupVisible(0,mClassQualityAppraiseFragment.isShowCheck());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });


        statusBarShadow.titleToolBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Page 0 posts ReportClassSendMedalEvent and page 1 posts
                // ClassQualityAppraiseEvent. Page 2 posts nothing. Returning false reports the
                // click as not consumed.
                int currentItem = viewPager.getCurrentItem();
                if(currentItem  ==0){
                    EventBusTool.postEvent(new ReportClassSendMedalEvent());
                }else if(currentItem ==1){
                    EventBusTool.postEvent(new ClassQualityAppraiseEvent());
                }
                return false;
            }
        });


    }


    /**
     * Lets a fragment set the menu visibility through the event's show flag. The event is
     * delivered on the main thread because it changes the toolbar menu.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void  menuCancel(ClassMainCancelEvent event){
        menu.setGroupVisible(0,event.show);


    }


    @Override
    public void onBackPressed() {

        // If the top fragment in the manager is a score selector, back removes only that overlay
        // and the activity stays open.
        Fragment topFragment = FragmentUtils.getTop(getSupportFragmentManager());

        if(topFragment  instanceof  ReportScoreSelectorFragment){
            FragmentUtils.remove(topFragment);
            return;
        }


        super.onBackPressed();
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_report_class;
    }


    /**
     * Puts the lesson id and type under the two keys that initViews reads.
     */
    public static void startAty(int lessonId,int lessonType){
        Bundle bundle = new Bundle();
        bundle.putInt("key_lesson_id",lessonId);
        bundle.putInt("key_lesson_type",lessonType);
        ActivityUtils.startActivity(bundle,ClassReportActivity.class);
    }

}
