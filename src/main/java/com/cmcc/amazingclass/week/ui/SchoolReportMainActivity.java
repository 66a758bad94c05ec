/*
 * Hosts the school report screen. initViews places SchoolReportMainFragment in the content
 * container. Back, from either the toolbar or the device, first removes a
 * WeekReportScoreSelectorSchoolFragment if it is on top, and otherwise leaves the activity.
 */
package com.cmcc.amazingclass.week.ui;

import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.week.ui.fragment.SchoolReportMainFragment;
import com.cmcc.amazingclass.week.ui.fragment.WeekReportScoreSelectorSchoolFragment;
import com.velradex.core.ui.activity.BaseActivity;

public class SchoolReportMainActivity extends BaseActivity {
    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;

    @Override
    public int setResLayoutId() {
        return R.layout.activity_week_school_report;
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Sends toolbar back through onBackPressed, so both back paths share the selector check.
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> onBackPressed());
        FragmentUtils.add(getSupportFragmentManager(), new SchoolReportMainFragment(), R.id.rl_content);
    }

    @Override
    public void onBackPressed() {

        // Only the top fragment is checked, so a selector lower in the stack does not stop the
        // activity from closing.
        Fragment fragment = FragmentUtils.getTop(getSupportFragmentManager());

        if (fragment instanceof WeekReportScoreSelectorSchoolFragment) {
            FragmentUtils.remove(fragment);
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Needs no extras.
     */
    public static void startAty() {
        ActivityUtils.startActivity(SchoolReportMainActivity.class);
    }

}
