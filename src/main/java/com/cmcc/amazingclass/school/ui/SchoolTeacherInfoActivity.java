/*
 * Shows one teacher's profile and class list within a school, and may offer a management menu
 * depending on the viewer's school role and the teacher's role. initData reads the school and
 * teacher beans from the launch Bundle. The presenter reads their ids through getTeacherId and
 * getSchoolId, loads the teacher, and passes the result to showTeacherInfo. Role changes chosen in
 * ManagerTeacherDialog go through an AgilityDialog confirmation before reaching the presenter. The
 * presenter closes the screen through finishAty.
 */
package com.cmcc.amazingclass.school.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SchoolDataBean;
import com.cmcc.amazingclass.common.bean.TeacherBean;
import com.cmcc.amazingclass.common.ui.dialog.AgilityDialog;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.school.listener.OnManagerTeacherListener;
import com.cmcc.amazingclass.school.presenter.SchoolTeacherInfoPresenter;
import com.cmcc.amazingclass.school.presenter.view.ISchoolTeacherInfo;
import com.cmcc.amazingclass.school.ui.adapter.TeacherClassAdapter;
import com.cmcc.amazingclass.school.ui.dialog.ManagerTeacherDialog;
import com.velradex.core.ui.activity.BaseMvpActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;

public class SchoolTeacherInfoActivity extends BaseMvpActivity<SchoolTeacherInfoPresenter>
        implements ISchoolTeacherInfo {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.img_user_head)
    CircleImageView imgUserHead;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_join_date)
    TextView tvJoinDate;
    @BindView(R.id.tv_teacher_phone)
    TextView tvTeacherPhone;
    @BindView(R.id.tv_teacher_subject)
    TextView tvTeacherSubject;
    @BindView(R.id.rv_class_list)
    RecyclerView rvClassList;

    /**
     * Created in initViews; showTeacherInfo fills it and needs it to exist by then.
     */
    private TeacherClassAdapter mClassAdapter;

    private SchoolDataBean mSchoolDataBean;
    /**
     * The teacher bean as it was at launch. Roles and ids come from here, while the shown details
     * come from the bean passed to showTeacherInfo.
     */
    private TeacherBean mTeacherBean;

    @Override
    public SchoolTeacherInfoPresenter getPresenter() {
        return new SchoolTeacherInfoPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());
        mClassAdapter = new TeacherClassAdapter();
        rvClassList.setAdapter(mClassAdapter);
        rvClassList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // Both extras must be present; startAty puts both in.
        mSchoolDataBean = (SchoolDataBean) intent.getExtras()
                .getSerializable("key_school_bean");
        mTeacherBean = (TeacherBean) intent.getExtras().getSerializable("key_teacher_bean");

        // Called only after both fields are set, because the presenter gets its ids from them
        // through getTeacherId and getSchoolId.
        mPresenter.getTeacherData();

        int schoolRole = mSchoolDataBean.getRole();
        int teacherRole = mTeacherBean.getRole();
        //  按当前用户在学校的角色和该老师的角色决定是否显示管理菜单
        if ((schoolRole == 1 && teacherRole != 1) ||
                (schoolRole == 3 && teacherRole == 2)) {
            // The menu is added only for these pairs: viewer role 1 with any teacher role except
            // 1, or viewer role 3 with teacher role 2. For example, viewer 1 with teacher 2 gets
            // the menu, while viewer 3 with teacher 3 and viewer 2 with any teacher get none.
            statusBarShadow.titleToolBar.inflateMenu(R.menu.dot);
            statusBarShadow.titleToolBar.setOnMenuItemClickListener(item -> {
                showHandlerDialog();
                // Returning true marks the click as handled.
                return true;
            });
        }
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_school_teacher_info;
    }

    @Override
    public String getTeacherId() {
        // Turns the numeric id into the string form the presenter interface expects.
        return String.valueOf(mTeacherBean.getId());
    }

    @Override
    public String getSchoolId() {
        return String.valueOf(mSchoolDataBean.getId());
    }

    @Override
    public void showTeacherInfo(TeacherBean teacherBean) {

        Glide.with(this).load(teacherBean.getIconUrl()).into(imgUserHead);
        tvTeacherName.setText(teacherBean.getUserName());

        // getJoinTime is treated as epoch milliseconds and formatted to the minute in the device's
        // time zone; " 加入" is then appended.
        String joinDate = DateUtils.getDateText(new Date(teacherBean.getJoinTime()),
                "yyyy-MM-dd HH:mm");
        tvJoinDate.setText(joinDate + " 加入");

        tvTeacherPhone.setText(teacherBean.getPhone());

        // An empty subject name leaves the view's existing text unchanged.
        if (Helper.isNotEmpty(teacherBean.getSubjectName())) {
            tvTeacherSubject.setText(teacherBean.getSubjectName());
        }

        // Replaces the adapter's whole list with the teacher's classes.
        mClassAdapter.setNewData(teacherBean.getClassList());
    }

    @Override
    public void finishAty() {
        finish();
    }

    /**
     * 点击右上角的 ...
     */
    private void showHandlerDialog() {
        // Read once, so all three confirmation texts use the name from launch.
        final String teacherName = mTeacherBean.getUserName();
        ManagerTeacherDialog handlerDialog =
                ManagerTeacherDialog.newInstance(mSchoolDataBean.getRole(),
                        mTeacherBean.getRole());
        handlerDialog.show(getSupportFragmentManager(),
                ManagerTeacherDialog.class.getName());
        handlerDialog.setOnManagerTeacherListener(new OnManagerTeacherListener() {
            @Override
            public void onSetSuperManager() {
                new AgilityDialog.Buidler()
                        .setTitle("神奇课堂")
                        .setContent("是否将" + teacherName + "设置为学校超级管理员")
                        .setConfirmListener(view -> mPresenter.setSuperManager())
                        .build().show(getSupportFragmentManager(),
                        AgilityDialog.class.getName());
            }

            @Override
            public void onSetManager() {
                new AgilityDialog.Buidler()
                        .setTitle("神奇课堂")
                        .setContent("是否将" + teacherName + "设置为学校管理员")
                        .setConfirmListener(view -> mPresenter.setManager())
                        .build().show(getSupportFragmentManager(),
                        AgilityDialog.class.getName());
            }

            @Override
            public void onRemoveManager() {
                new AgilityDialog.Buidler()
                        .setTitle("神奇课堂")
                        .setContent("是否移除" + teacherName + "的管理员身份")
                        .setConfirmListener(view -> mPresenter.cleanManager())
                        .build().show(getSupportFragmentManager(),
                        AgilityDialog.class.getName());
            }

            @Override
            public void onDeleteTeacher() {
                // Unlike the three role changes above, deletion goes to the presenter with no
                // confirmation dialog here.
                mPresenter.deleteTeacher();
            }
        });
    }

    /**
     * Puts both beans under the two keys that initData reads.
     */
    public static void startAty(SchoolDataBean dataBean, TeacherBean teacherBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_school_bean", dataBean);
        bundle.putSerializable("key_teacher_bean", teacherBean);
        ActivityUtils.startActivity(bundle, SchoolTeacherInfoActivity.class);
    }

}
