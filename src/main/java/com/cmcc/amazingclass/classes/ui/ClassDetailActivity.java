/*
 * Shows one class's header (icon, name, head teacher, student count) above a tabbed pager of its
 * pages, for a class id passed in the launching bundle. startAty stores the id under
 * "key_class_id" and initViews reads it back. initData then asks the presenter for the details;
 * the presenter reads the id through getClassId and hands the result to showClassData. Because
 * isRegisterEvent returns true, a ClassDataChangeEvent on the event bus runs the same fetch again,
 * so the screen refreshes after edits made elsewhere.
 */
package com.cmcc.amazingclass.classes.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.classes.bean.JoinClassBean;
import com.cmcc.amazingclass.classes.event.ClassDataChangeEvent;
import com.cmcc.amazingclass.classes.presenter.ClassDetailPresenter;
import com.cmcc.amazingclass.classes.presenter.view.IClassDetail;
import com.cmcc.amazingclass.classes.ui.adapter.ClassDetailPageAdapter;
import com.cmcc.amazingclass.classes.utils.TeacherIdentityUtils;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.velradex.core.ui.activity.BaseMvpActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassDetailActivity extends BaseMvpActivity<ClassDetailPresenter> implements IClassDetail {
    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.img_class_icon)
    CircleImageView imgClassIcon;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_class_main_teacher)
    TextView tvClassMainTeacher;
    @BindView(R.id.tv_student_num)
    TextView tvStudentNum;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_score)
    ViewPager vpScore;

    @Override
    public int setResLayoutId() {
        return R.layout.activity_class_detail;
    }

    @Override
    public ClassDetailPresenter getPresenter() {
        return new ClassDetailPresenter();
    }

    /**
     * Holds 0 until initViews reads the extra; getClassId exposes it to the presenter as a string.
     */
    private int classId;

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());
        // The activity must be started with extras, as startAty does; if the key is absent, getInt
        // falls back to 0.
        classId = getIntent().getExtras().getInt("key_class_id");
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getClassDetail();
    }

    /**
     * Updates only the count text, in the same format showClassData uses, so 30 shows as "30个学生".
     */
    public void setStudentNumber(int num) {
        tvStudentNum.setText(num + "个学生");
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    /**
     * Delivered on the main thread, so the presenter call and the view updates that follow run on
     * the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClassDataChangeEvent(ClassDataChangeEvent event) {
        mPresenter.getClassDetail();
    }

    public static void startAty(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_class_id", id);
        ActivityUtils.startActivity(bundle, ClassDetailActivity.class);
    }

    @Override
    public String getClassId() {
        return String.valueOf(classId);
    }

    @Override
    public void showClassData(JoinClassBean data) {
        Glide.with(ClassDetailActivity.this).load(data.getIcon()).into(imgClassIcon);
        tvClassName.setText(data.getClassName());
        tvClassMainTeacher.setText("班主任:" + data.getCreateUserName());
        // Class type 2 hides the head-teacher line, and the settings menu further down is also
        // skipped for that type.
        if (data.getClassType() == 2) {
            tvClassMainTeacher.setVisibility(View.GONE);
        }
        tvStudentNum.setText(data.getStudentNum() + "个学生");

        // A new adapter is built on every call, so a refetch rebuilds the tab pages from the fresh
        // data.
        ClassDetailPageAdapter detailPageAdapter = new ClassDetailPageAdapter(getSupportFragmentManager(), data);
        vpScore.setAdapter(detailPageAdapter);
        tabLayout.setupWithViewPager(vpScore);

        // The settings menu appears only for the main teacher of a class whose type is not 2.
        // Clearing the menu first stops a repeat call from adding the items a second time.
        if (TeacherIdentityUtils.isMainTeacher(data) && data.getClassType() != 2) {
            statusBarShadow.titleToolBar.getMenu().clear();
            statusBarShadow.titleToolBar.inflateMenu(R.menu.setting);
            // The lambda captures this call's data, so settings always opens with the most
            // recently shown class data.
            statusBarShadow.titleToolBar.setOnMenuItemClickListener(menuItem -> {
                MainTeacherSettingActivity.startAty(data);
                return true;
            });
        }
    }
}
