/*
 * Shows a task's statistics as two tabbed pages, a running total and today's figures, under a
 * custom header whose top spacer is sized to the status bar. startAty passes only the task id, and
 * initViews forwards it to TeacherDakaStatisticsAdapter; the back icon is wired in initEvent.
 */
package com.cmcc.amazingclass.work.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.NavigatorUtils;
import com.cmcc.amazingclass.work.ui.adapter.TeacherDakaStatisticsAdapter;
import com.velradex.core.ui.activity.BaseActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TeacherDakaStatisticsActivity extends BaseActivity {

    @BindView(R.id.title_status_bar)
    View titleStatusBar;
    @BindView(R.id.back_finish)
    ImageView backFinish;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private String[] titles;

    @Override
    public int setResLayoutId() {
        return R.layout.activity_teacher_daka_statistics;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The cast requires the spacer's parent to be a LinearLayout. Its height is set to the
        // device status bar height so the header content sits below the bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleStatusBar.getLayoutParams();
        layoutParams.height = BarUtils.getStatusBarHeight();
        titleStatusBar.setLayoutParams(layoutParams);
        titles = new String[]{"打卡总计", "今日打卡"};
        NavigatorUtils.getUtils().commonNavigatorInit(this, magicIndicator, 0, viewPager, titles, true);
        // If the punch_Task_Id extra is missing, the adapter gets task id 0.
        viewPager.setAdapter(new TeacherDakaStatisticsAdapter(getSupportFragmentManager(),getIntent().getIntExtra("punch_Task_Id",0)));
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        backFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back goes through onBackPressed rather than finish, so any override of
                // onBackPressed still applies.
                onBackPressed();
            }
        });
    }

    public static void startAty(int punchTaskId){
        Bundle bundle = new Bundle();
        bundle.putInt("punch_Task_Id", punchTaskId);
        ActivityUtils.startActivity(bundle,TeacherDakaStatisticsActivity.class);
    }
}
