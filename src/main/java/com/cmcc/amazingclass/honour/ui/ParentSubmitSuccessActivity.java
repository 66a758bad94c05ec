/*
 * Confirmation screen shown after a parent submits an honour; both the finish button and the back
 * key lead to the parent honour list.
 */
package com.cmcc.amazingclass.honour.ui;

import android.widget.Button;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.velradex.core.ui.activity.BaseActivity;

public class ParentSubmitSuccessActivity extends BaseActivity {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.btn_finish)
    Button btnFinish;


    @Override
    protected void initViews() {
        super.initViews();
        // Removes the toolbar's navigation icon, so the finish button and the back key are the
        // only exits.
        statusBarShadow.titleToolBar.setNavigationIcon(null);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Sends the button through onBackPressed so both exits behave the same way.
        btnFinish.setOnClickListener(v -> onBackPressed());
    }

    /**
     * Does not call the default back handling; it starts the parent honour list screen instead.
     */
    @Override
    public void onBackPressed() {
        // 返回时跳转到家长端荣誉列表界面
        ActivityUtils.startActivity(ParentHonourListActivity.class);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_honour_parent_submit_success;
    }
}
