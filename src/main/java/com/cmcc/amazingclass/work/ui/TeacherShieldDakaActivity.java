/*
 * Lets a teacher enter a reason and submit a shield request for one student punch record. The
 * record id comes from the launching intent and the reason from the text field. Both are exposed
 * through the ITeacherShieldDaka view methods. Submitting calls the presenter, and shieldSuccess
 * closes the screen.
 */
package com.cmcc.amazingclass.work.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.work.presenter.TeacherShieldDakaPresenter;
import com.cmcc.amazingclass.work.presenter.view.ITeacherShieldDaka;
import com.velradex.core.ui.activity.BaseMvpActivity;

public class TeacherShieldDakaActivity extends BaseMvpActivity<TeacherShieldDakaPresenter>
        implements ITeacherShieldDaka {


    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.submit)
    Button submit;

    /**
     * 设置presenter
     */
    @Override
    public TeacherShieldDakaPresenter getPresenter() {
        return new TeacherShieldDakaPresenter();
    }

    /**
     * 设置layout文件
     */
    @Override
    public int setResLayoutId() {
        return R.layout.activity_teacher_shield_daka;
    }


    /**
     * 方法描述：初始化事件
     */
    @Override
    protected void initEvent() {
        super.initEvent();

        statusBarShadow.titleToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter is left to gather its inputs; this click passes nothing itself.
                mPresenter.teacherDakaShield();
            }
        });
    }

    @Override
    public int getPunchStuRecordId() {
        // The extra key must match the one written in startAty; if the extra is absent the id is
        // 0.
        return getIntent().getIntExtra("punch_stu_record_Id", 0);
    }

    @Override
    public String getReason() {
        // Returns the text as typed, including an empty string when nothing was entered.
        return edit.getText().toString();
    }

    @Override
    public void shieldSuccess() {
        // Closing the screen on success returns the user to the previous screen.
        finish();
    }

    /**
     * 方法描述：跳到此界面
     */
    public static void startAty(int punchStuRecordId) {
        Bundle bundle = new Bundle();
        // The record id travels as an int extra under the key that getPunchStuRecordId reads.
        bundle.putInt("punch_stu_record_Id", punchStuRecordId);
        ActivityUtils.startActivity(bundle, TeacherShieldDakaActivity.class);
    }
}
