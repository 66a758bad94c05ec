/*
 * Shows the settings for one school that arrives in the launch Bundle. It lets a user whose school
 * role is 1 open name editing, subject editing and the score push settings. The school bean read
 * in initData is shared state that every click handler and the event subscriber read, so initData
 * must run before any of them. Leaving the school goes through the presenter, which calls back
 * exitSchoolSuccess. A renamed school comes back as a SchoolDataEvent on the main thread.
 */
package com.cmcc.amazingclass.school.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SchoolDataBean;
import com.cmcc.amazingclass.common.guide.v2120.SchoolGuideActivity;
import com.cmcc.amazingclass.common.ui.dialog.AgilityDialog;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.cmcc.amazingclass.school.event.SchoolDataEvent;
import com.cmcc.amazingclass.school.presenter.SchoolSettingPresenter;
import com.cmcc.amazingclass.school.presenter.view.ISchoolSetting;
import com.velradex.core.ui.activity.BaseMvpActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SchoolSettingActivity extends BaseMvpActivity<SchoolSettingPresenter>
        implements ISchoolSetting {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.tv_school_subject)
    TextView tvSchoolSubject;
    @BindView(R.id.btn_exit_school)
    Button btnExitSchool;
    @BindView(R.id.img_guide_push)
    ImageView imgGuidePush;
    @BindView(R.id.btn_score_pushed)
    LinearLayout btnScorePushed;

    /**
     * Read from the "key_school_bean" extra in initData, and every handler assumes it is non-null
     * from then on. onSchoolDataEvent changes its name in place, so later clicks pass the updated
     * bean to the edit screens.
     */
    private SchoolDataBean mSchoolDataBean;

    @Override
    public SchoolSettingPresenter getPresenter() {
        return new SchoolSettingPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());

    }

    @Override
    protected void initData() {
        super.initData();
        // Throws if the activity starts without extras; startAty is the path that fills
        // "key_school_bean".
        mSchoolDataBean = (SchoolDataBean) getIntent().getExtras()
                .getSerializable("key_school_bean");

        tvSchoolName.setText(mSchoolDataBean.getSchoolName());
        // Clicks from other roles are ignored rather than hidden, so the view stays clickable but
        // does nothing.
        tvSchoolName.setOnClickListener(view -> {
            if (mSchoolDataBean.getRole() == 1) {
                EditSchoolNameActivity.startAty(mSchoolDataBean);
            }
        });

        tvSchoolSubject.setOnClickListener(view -> {
            if (mSchoolDataBean.getRole() == 1) {
                SubjectSettingActivity.startAty(mSchoolDataBean);
            }
        });

        // 管理员 才展示推送设置。
        if (mSchoolDataBean.getRole() == 1) {
            // The guide dot shows only while the guide flag is set; tapping the push button clears
            // that flag.
            if (SchoolGuideActivity.isShowSchoolSettingPushGuide()) {
                imgGuidePush.setVisibility(View.VISIBLE);
            }

            btnScorePushed.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        btnExitSchool.setOnClickListener(view -> {
            //  管理员退出学校时若没有转让给任何老师，不允许退出
            if (mSchoolDataBean.getRole() == 1 &&
                    mSchoolDataBean.getTeacherNum() + mSchoolDataBean.getManagerNum() <= 0) {
                // The dialog appears when a role-1 user's teacher count plus manager count is zero
                // or less. For example, 0 teachers and 0 managers give 0, so only the dialog
                // shows. Users with any other role, and role-1 users with a positive sum (2
                // teachers and 0 managers give 2), reach exitSchool.
                new AgilityDialog.Buidler()
                        .setTitle("离开学校")
                        .setContent("您是该校管理员，需要先移交管理员，权限才能离开学校。")
                        .build().show(getSupportFragmentManager(),
                                AgilityDialog.class.getName());
            } else {
                // The outcome comes back later through exitSchoolSuccess, not as a return value.
                mPresenter.exitSchool();
            }
        });

        btnScorePushed.setOnClickListener(view -> {
            if(mSchoolDataBean.getRole() == 1){
                ScorePushedSettingActivity.startAty(mSchoolDataBean.getId());
                // Clears the stored guide flag so the dot stays off on later visits. INVISIBLE
                // hides the dot but keeps its layout space.
                if (SchoolGuideActivity.isShowSchoolSettingPushGuide()) {
                    SchoolGuideActivity.hintShowSchoolSettingPushGuide();
                    imgGuidePush.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * 编辑学校名称后刷新学校名称。
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSchoolDataEvent(SchoolDataEvent event) {
        // Updates the shared bean as well as the label, so later edit screens start from the new
        // name.
        mSchoolDataBean.setSchoolName(event.getSchoolName());
        tvSchoolName.setText(mSchoolDataBean.getSchoolName());
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_school_setting;
    }

    @Override
    public void exitSchoolSuccess() {
        // Opens TeacherRootActivity; this activity does not call finish here.
        ActivityUtils.startActivity(TeacherRootActivity.class);
    }

    /**
     * Puts the bean under the same key that initData reads back.
     */
    public static void startAty(SchoolDataBean dataBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_school_bean", dataBean);
        ActivityUtils.startActivity(bundle, SchoolSettingActivity.class);
    }

    @Override
    protected boolean isRegisterEvent() {
        // Returning true opts this activity into event registration in the base class, which
        // onSchoolDataEvent relies on.
        return true;
    }

}
