/*
 * Parent home screen: a pager of three pages driven by a bottom bar with message, child and
 * profile tabs. initViews wires the pager and tabs and may prompt for notification permission.
 * initData then creates and opens the MQTT connection, calls App.initBUgly and asks for location
 * permission. Pages change only through tab selection, and onDestroy releases the sound player,
 * the image memory cache and the MQTT subscriptions.
 */
package com.cmcc.amazingclass.parent.ui;

import butterknife.BindView;

import com.awen.photo.FrescoImageLoader;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.App;
import com.cmcc.amazingclass.common.CommonConstant;
import com.cmcc.amazingclass.common.mqtt.MqttManager;
import com.cmcc.amazingclass.common.ui.dialog.NotifyPermissionDialog;
import com.cmcc.amazingclass.common.umeng.UMengUtils;
import com.cmcc.amazingclass.common.widget.NoScrollViewPager;
import com.cmcc.amazingclass.common.widget.audio.SoundPlayManager;
import com.cmcc.amazingclass.common.widget.bottom_bar.BottomBar;
import com.cmcc.amazingclass.common.widget.bottom_bar.BottomBarTab;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.parent.ui.adapter.ParentRootAdapter;
import com.velradex.core.common.BaseConstant;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.ui.activity.BaseMvpActivity;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 家长主菜单
 */
public class ParentRootActivity extends BaseMvpActivity<BasePresenter> {

    @BindView(R.id.parent_root_content)
    NoScrollViewPager parentRootContent;
    @BindView(R.id.bottom_bar)
    BottomBar bottomBar;

    @Override
    public BasePresenter getPresenter() {
        // No presenter is supplied; this screen makes no presenter calls.
        return null;
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_parent_root;
    }

    @Override
    protected boolean isBackExitApp() {
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();
        parentRootContent.setAdapter(new ParentRootAdapter(getSupportFragmentManager()));
        // A limit of 2 with three pages keeps every page alive whichever tab is shown, so
        // switching tabs does not rebuild pages.
        parentRootContent.setOffscreenPageLimit(2);

        // Tab order must match the adapter's page order, since onTabSelected passes the tab
        // position straight to the pager.
        bottomBar.addItem(new BottomBarTab(this, R.mipmap.ic_parent_tab_msg_n, R.mipmap.ic_parent_tab_msg_s, "消息"))
                .addItem(new BottomBarTab(this, R.mipmap.ic_parent_tab_child_n, R.mipmap.ic_parent_tab_child_s, "孩子"))
                .addItem(new BottomBarTab(this, R.mipmap.ic_parent_tab_my_n, R.mipmap.ic_parent_tab_my_s, "我的"));
        showNotifyPermissionDialog();
    }

    /**
     * 需要时弹出通知权限提示框
     */
    private void showNotifyPermissionDialog() {
        runOnUiThread(() -> {
            // isShowParent decides whether the prompt is needed; when it returns false nothing is
            // shown.
            if (NotifyPermissionDialog.isShowParent()) {
                new NotifyPermissionDialog.Builder()
                        .setHint1("1.避免错过校园通知")
                        .setHint2("2.实时关注孩子动态")
                        .setTypeParent()
                        .build()
                        .show(getSupportFragmentManager(), NotifyPermissionDialog.class.getName());
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        // The connection is created with the cached user token before doConnect is called, so
        // these two calls must stay in this order.
        MqttManager.getInstance().creatConnect(getApplicationContext(), BaseConstant.BROKER_URL, UserCacheUtils.getToken(), BaseConstant.USER_NAME, BaseConstant.PASS_WORD);
        MqttManager.getInstance().doConnect();
        App.initBUgly(this);
        // Location permission is only requested, not enforced; 99 is the request code passed with
        // it.
        if (!EasyPermissions.hasPermissions(this, CommonConstant.permission.LOCATION_PERMS)) {
            EasyPermissions.requestPermissions(this, "附近位置信息需要定位权限", 99,
                    CommonConstant.permission.LOCATION_PERMS);
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        bottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                // Passing false switches pages without the scroll animation.
                parentRootContent.setCurrentItem(position, false);
                // Position 2 is the third tab, the profile page, and selecting it logs a click
                // event.
                if (position == 2) {
                    UMengUtils.onEvent("click_mypage");
                }
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared sound player, clears the image memory caches and drops the MQTT
        // subscriptions.
        SoundPlayManager.getInstance().release();
        FrescoImageLoader.clearMemoryCaches();
        MqttManager.getInstance().cleanSubscribe();
    }
}
