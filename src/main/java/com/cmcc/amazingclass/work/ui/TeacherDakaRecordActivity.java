/*
 * Shows one task's participation record as two tabs, students who took part and students who did
 * not, with a count in each label. startAty packs the type, time and task id into a Bundle;
 * initViews reads them back, draws the labels and passes the values to
 * TeacherDakaRecordPagerAdapter. The counts change only through updateNumHaved and
 * updateNumNoHaved, and each of them redraws both labels through showTitle.
 */
package com.cmcc.amazingclass.work.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.NavigatorUtils;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.work.ui.adapter.TeacherDakaRecordPagerAdapter;
import com.velradex.core.ui.activity.BaseActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TeacherDakaRecordActivity extends BaseActivity {
    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private String[] titles;
    /**
     * Both counts start at 0, so the first labels read 已参与(0) and 未参与(0).
     */
    private int submitedNum;
    private int noSubmitedNum;
    private int punchTaskType;
    private long date;
    private int punchTaskId;

    @Override
    public int setResLayoutId() {
        return R.layout.activity_indicator_view_pager;
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());
        statusBarShadow.titleToolText.setText("打卡记录");
        // These keys must match the ones startAty writes. getExtras() is read directly, so the
        // activity relies on being started with a Bundle; the task type falls back to 0 if it is
        // absent.
        date = getIntent().getExtras().getLong("time");
        punchTaskId = getIntent().getExtras().getInt("punch_Task_Id");
        punchTaskType = getIntent().getIntExtra("key_punch_task_type", 0);
        showTitle();
        viewPager.setAdapter(new TeacherDakaRecordPagerAdapter(getSupportFragmentManager(), date, punchTaskId,punchTaskType));
    }

    /**
     * Public so that code holding this activity can report the joined count. For example, n = 3
     * with noSubmitedNum at 5 redraws the labels as 已参与(3) and 未参与(5).
     */
    public void updateNumHaved(int n) {
        submitedNum = n;
        showTitle();
    }

    public void updateNumNoHaved(int n) {
        noSubmitedNum = n;
        showTitle();
    }

    private void showTitle() {
        titles = new String[]{"已参与(" + submitedNum + ")", "未参与(" + noSubmitedNum + ")"};
        NavigatorUtils.getUtils().commonNavigatorInit(this, magicIndicator, 0, viewPager, titles, true);
    }

    public static void startAty(int punchTaskType,long date,int punchTaskId){
        Bundle bundle = new Bundle();
        bundle.putInt("key_punch_task_type", punchTaskType);
        bundle.putLong("time", date);
        bundle.putInt("punch_Task_Id", punchTaskId);
        ActivityUtils.startActivity(bundle,TeacherDakaRecordActivity.class);
    }
}
