/*
 * Shows one child's class and school notices as two swipeable pages under a tab bar that displays
 * unread counts. The child bean arrives as a serializable extra that startAty writes. Its student
 * id is used to create both list fragments and is handed to the presenter through getStudentId.
 * The presenter fetches unread counts when the screen starts and again whenever either list posts
 * an event, and showNotifyNotReadNumber passes them to the tab adapter. Both initFragments and
 * getStudentId depend on mChildScoreDataBean, so initViews must read the extra before
 * initFragments runs.
 */
package com.cmcc.amazingclass.parent.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.ChildScoreDataBean;
import com.cmcc.amazingclass.common.ui.adapter.CommonPagerAdapter;
import com.cmcc.amazingclass.common.widget.audio.SoundPlayManager;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.parent.bean.NotifyNotReadNumberBean;
import com.cmcc.amazingclass.parent.event.ClassNotifyListEvent;
import com.cmcc.amazingclass.parent.event.SchoolNotifyListEvent;
import com.cmcc.amazingclass.parent.presenter.NotifyListPresenter;
import com.cmcc.amazingclass.parent.presenter.view.INotifyList;
import com.cmcc.amazingclass.parent.ui.adapter.SchoolNotifyNavigatorAdapter;
import com.cmcc.amazingclass.parent.ui.fragment.ClassNotifyListFragment;
import com.cmcc.amazingclass.parent.ui.fragment.SchoolNotifyListFragment;
import com.velradex.core.ui.activity.BaseMvpActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotifyListActivity extends BaseMvpActivity<NotifyListPresenter> implements INotifyList {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_page)
    ViewPager viewPager;

    private ChildScoreDataBean mChildScoreDataBean;

    private ClassNotifyListFragment mClassNotifyListFragment;
    private SchoolNotifyListFragment mSchoolNotifyListFragment;

    private SchoolNotifyNavigatorAdapter navigatorAdapter;


    @Override
    protected void initViews() {
        super.initViews();

        // Hides the divider line under the status bar shadow.
        statusBarShadow.hintBottomLine();//隐藏statusBarShadow 下面的那个线

        //返回键
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());

        // Expects the extras bundle that startAty builds under this key. Reading it here, before
        // initFragments, is what lets both fragments and getStudentId use the bean.
        mChildScoreDataBean = (ChildScoreDataBean) getIntent().getExtras().getSerializable("key_child_beans");

        initNavigatorBar();

        initFragments();
    }

    private void initNavigatorBar() {
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.white));

        final CommonNavigator commonNavigator = new CommonNavigator(this);

        // Adjust mode makes the tab titles share the navigator width instead of scrolling.
        commonNavigator.setAdjustMode(true);

        navigatorAdapter = new SchoolNotifyNavigatorAdapter();

        // Tapping tab i jumps the pager straight to page i, passing false so there is no scroll
        // animation.
        navigatorAdapter.setOnChangeNavigatorIndexListener(index -> viewPager.setCurrentItem(index, false));

        commonNavigator.setAdapter(navigatorAdapter);

        magicIndicator.setNavigator(commonNavigator);

        // Forwards the pager's scroll and selection changes to the indicator, so swiping a page
        // also moves the selected tab.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void initFragments() {
        mClassNotifyListFragment = ClassNotifyListFragment.newInstance(mChildScoreDataBean.getStuId());
        mSchoolNotifyListFragment = SchoolNotifyListFragment.newInstance(mChildScoreDataBean.getStuId());

        // An empty titles array is passed because the tab labels come from the navigator adapter.
        // Page order is class at index 0 and school at index 1, which is what the tab index
        // selects.
        CommonPagerAdapter commonPagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), new String[0],
                mClassNotifyListFragment, mSchoolNotifyListFragment);

        viewPager.setAdapter(commonPagerAdapter);
    }


    @Override
    protected void initData() {
        super.initData();
        // Initial unread-count fetch; the result comes back through showNotifyNotReadNumber.
        mPresenter.getNotifyNotReadNumber();
    }


    /**
     * Re-fetches unread counts on the main thread whenever the class list posts an event, so the
     * tab counts stay current.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClassNotifyListEvent(ClassNotifyListEvent event) {
        mPresenter.getNotifyNotReadNumber();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSchoolNotifyListEvent(SchoolNotifyListEvent event) {
        mPresenter.getNotifyNotReadNumber();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared SoundPlayManager instance when this screen is destroyed.
        SoundPlayManager.getInstance().release();
    }

    @Override
    public NotifyListPresenter getPresenter() {
        return new NotifyListPresenter();
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_parent_notify_list;
    }

    @Override
    public String getStudentId() {
        // Converts the int id to text for the presenter, for example 42 becomes "42".
        return String.valueOf(mChildScoreDataBean.getStuId());
    }

    @Override
    public void showNotifyNotReadNumber(NotifyNotReadNumberBean bean) {
        // Passes the class count first and the school count second.
        navigatorAdapter.setUnCheckNotifyNum(bean.getClassNoticeNumber(), bean.getSchoolNoticeNumber());
    }

    /**
     * Packs the child bean under the same key that initViews reads, then starts this activity.
     */
    public static void startAty(ChildScoreDataBean childScoreDataBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_child_beans", childScoreDataBean);
        ActivityUtils.startActivity(bundle, NotifyListActivity.class);
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }
}
