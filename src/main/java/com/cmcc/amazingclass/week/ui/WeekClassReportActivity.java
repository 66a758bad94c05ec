/*
 * Shows one class's weekly report. startAty packs the class id, name and report dates into extras.
 * initViews reads them back, puts the name in the toolbar title and adds a
 * WeekClassReportMainFragment built from the id and dates. Back first removes a
 * WeekReportScoreSelectorFragment if it is on top, and destroying the screen releases the
 * SoundPlayManager instance.
 */
package com.cmcc.amazingclass.week.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.audio.SoundPlayManager;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.week.ui.fragment.WeekClassReportMainFragment;
import com.cmcc.amazingclass.week.ui.fragment.WeekReportScoreSelectorFragment;
import com.velradex.core.ui.activity.BaseActivity;

public class WeekClassReportActivity extends BaseActivity {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;

    @Override
    public int setResLayoutId() {
        return R.layout.activity_week_class_report;
    }

    /**
     * Read from the extras in initViews; here it is only passed on to the fragment.
     */
    private int classId;

    @Override
    protected void initViews() {
        super.initViews();


        classId = getIntent().getExtras().getInt("key_class_id");
        String classNmae = getIntent().getExtras().getString("key_class_name");

        statusBarShadow.titleToolText.setText(classNmae);

        // Uses the same key that startAty writes the dates under.
        long[] reportDates = getIntent().getLongArrayExtra("key_report_date");

        FragmentUtils.add(getSupportFragmentManager(), WeekClassReportMainFragment.newInstance(classId, reportDates), R.id.rl_content);

    }

    @Override
    protected void initEvent() {
        super.initEvent();

        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> onBackPressed());


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the SoundPlayManager singleton after the base teardown, each time this screen
        // is destroyed.
        SoundPlayManager.getInstance().release();
    }

    @Override
    public void onBackPressed() {

        Fragment fragment = FragmentUtils.getTop(getSupportFragmentManager());

        // Closing the selector overlay comes before leaving the screen.
        if (fragment instanceof WeekReportScoreSelectorFragment) {
            FragmentUtils.remove(fragment);
        } else {
            super.onBackPressed();
        }

    }

    /**
     * All three keys here must match the ones initViews reads.
     */
    public static void startAty(int classId, String classNmae, long[] reportDates) {

        Bundle bundle = new Bundle();
        bundle.putInt("key_class_id", classId);
        bundle.putString("key_class_name", classNmae);
        bundle.putLongArray("key_report_date", reportDates);


        ActivityUtils.startActivity(bundle, WeekClassReportActivity.class);

    }

}
