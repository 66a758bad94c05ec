/*
 * Hosts a student's score report. It reads the student, lesson, report-mode and lesson-type values
 * from the extras that startAty writes, and titles the toolbar with the student's name. It then
 * adds the main report fragment into rl_content. A back press first closes a selector fragment if
 * one sits on top. Sound playback is stopped when the screen stops and released when it is
 * destroyed.
 */
package com.cmcc.amazingclass.report.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.audio.SoundPlayManager;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.report.ui.fragment.ReportScoreSelectorFragment;
import com.cmcc.amazingclass.report.ui.fragment.ReprotScoreMainFragment;
import com.velradex.core.ui.activity.BaseActivity;

public class StudentScoreReportActivity extends BaseActivity {


    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    private int studentId;
    private String studentName;
    private int lessonId;
    private int remortModel;
    private int classType;

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> onBackPressed());
        Intent intent = getIntent();
        // getExtras() is dereferenced directly, so the activity must be started with a bundle such
        // as the one startAty builds; missing int keys read as 0 and a missing name reads as null.
        studentId = intent.getExtras().getInt("key_student_id");
        studentName = intent.getExtras().getString("key_student_name");
        lessonId = intent.getExtras().getInt("key_lesson_id");
        statusBarShadow.titleToolText.setText(studentName+"的报告");
        remortModel = intent.getExtras().getInt("key_report_model");
        classType = intent.getExtras().getInt("key_lesson_type");

        // The fragment receives the values in the order studentId, lessonId, report mode, lesson
        // type.
        FragmentUtils.add(getSupportFragmentManager(), ReprotScoreMainFragment.newInstance(studentId,lessonId,remortModel,classType), R.id.rl_content);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_student_score_report;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 停止播放
        SoundPlayManager.getInstance().stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁和释放播放音效的方法
        SoundPlayManager.getInstance().release();
    }

    @Override
    public void onBackPressed() {
        Fragment topFragment=FragmentUtils.getTop(getSupportFragmentManager());
        // Only a selector fragment on top is removed here; anything else, including the main
        // report fragment, falls through to the default back handling.
        if(topFragment instanceof ReportScoreSelectorFragment){
            FragmentUtils.remove(topFragment);
            return;
        }
        super.onBackPressed();
    }

    /**
     * 跳转
     */
    public static void startAty(int studentId, String studentName, int lessonId,int reportModel,int classType) {
        Bundle bundle = new Bundle();
        // Every key written here must match the key initViews reads, including key_report_model
        // for the mode and key_lesson_type for the lesson type.
        bundle.putInt("key_report_model", reportModel);
        bundle.putInt("key_student_id", studentId);
        bundle.putString("key_student_name",studentName);
        bundle.putInt("key_lesson_id",lessonId);
        bundle.putInt("key_lesson_type",classType);
        ActivityUtils.startActivity(bundle, StudentScoreReportActivity.class);
    }
}
