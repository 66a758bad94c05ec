/*
 * Shows the screen that follows a teacher's submission and leads back to the honour list. Both the
 * finish button and the back key start TeacherHonourListActivity instead of returning to the
 * previous screen.
 */
package com.cmcc.amazingclass.honour.ui;

import android.widget.Button;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.velradex.core.ui.activity.BaseActivity;

public class TeacherSubmitSuccessActivity extends BaseActivity {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.btn_finish)
    Button btnFinish;

    @Override
    protected void initViews() {
        super.initViews();
        // Removing the toolbar's navigation icon leaves the button and the back key as the ways
        // out, and both take the same path.
        statusBarShadow.titleToolBar.setNavigationIcon(null);

        btnFinish.setOnClickListener(v -> {
            onBackPressed();
        });
    }

    /**
     * super is not called, so the back key starts the list screen rather than finishing this
     * activity.
     */
    @Override
    public void onBackPressed() {
        ActivityUtils.startActivity(TeacherHonourListActivity.class);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_honour_teacher_submit_success;
    }
}
