/*
 * Shows an empty-state screen whose add-child button opens StartBindChildActivity. It removes the
 * toolbar navigation icon and returns true from isBackExitApp.
 */
package com.cmcc.amazingclass.parent.ui;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.velradex.core.ui.activity.BaseActivity;

public class ChildErptyActivity extends BaseActivity {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.btn_add_child)
    LinearLayout btnAddChild;

    @Override
    protected boolean isBackExitApp() {
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Passing null removes the back arrow, so the toolbar gives no way back from this screen.
        statusBarShadow.titleToolBar.setNavigationIcon(null);
        btnAddChild.setOnClickListener(v -> StartBindChildActivity.startAty());
    }

    public static void startAty() {
        ActivityUtils.startActivity(ChildErptyActivity.class);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_parent_child_erpty;
    }
}
