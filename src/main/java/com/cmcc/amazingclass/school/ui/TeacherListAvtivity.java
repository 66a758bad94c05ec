/*
 * Shows one school's teacher list and lets the user invite teachers through a share dialog or open
 * a popup built from the current list. The school bean comes from the extras under
 * "key_school_bean", and getSchoolId hands its id to the presenter. showTeacherList replaces the
 * adapter data. Tapping a non-header row and choosing a teacher in the popup both open
 * SchoolTeacherInfoActivity with the same school bean. TeacherListEvent and some MemberBean events
 * trigger a reload of the list.
 */
package com.cmcc.amazingclass.school.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SchoolDataBean;
import com.cmcc.amazingclass.common.bean.TeacherBean;
import com.cmcc.amazingclass.common.mqtt.bean.MemberBean;
import com.cmcc.amazingclass.common.share.ShareBuilder;
import com.cmcc.amazingclass.common.share.ShareDialog;
import com.cmcc.amazingclass.common.share.ShareUtils;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.school.event.TeacherListEvent;
import com.cmcc.amazingclass.school.presenter.TeacherListPresenter;
import com.cmcc.amazingclass.school.presenter.view.ITeacherList;
import com.cmcc.amazingclass.school.ui.adapter.TeacherListAdapter;
import com.cmcc.amazingclass.school.ui.dialog.ShareTeacherPop;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeacherListAvtivity extends BaseMvpActivity<TeacherListPresenter> implements ITeacherList {
    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.btn_share)
    LinearLayout btnShare;
    @BindView(R.id.btn_invite_teacher)
    ImageView btnInviteTeacher;
    @BindView(R.id.rv_teacher_list)
    RecyclerView rvTeacherList;

    /**
     * Used by the share link, the share text, both info-screen launches and getSchoolId. Its role
     * can be changed in place by onTeacherListEvent.
     */
    private SchoolDataBean mSchoolDataBean;

    private TeacherListAdapter mTeacherAdapter;

    /**
     * Created once in initViews and dismissed in onDestroy.
     */
    private ShareTeacherPop mShareTeacherPop;

    @Override
    public TeacherListPresenter getPresenter() {
        return new TeacherListPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();

        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());

        mTeacherAdapter = new TeacherListAdapter();
        rvTeacherList.setAdapter(mTeacherAdapter);
        rvTeacherList.setLayoutManager(new LinearLayoutManager(this));

        mShareTeacherPop = new ShareTeacherPop(this);
    }

    @Override
    protected void initData() {
        super.initData();

        mSchoolDataBean = (SchoolDataBean) getIntent().getExtras().getSerializable("key_school_bean");
        mPresenter.getTeacherList();
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        btnInviteTeacher.setOnClickListener(v -> shareTeacher());

        // The popup gets the adapter's list at click time, so it reflects the latest
        // showTeacherList.
        btnShare.setOnClickListener(v -> mShareTeacherPop.showSharePop(statusBarShadow, mTeacherAdapter.getData()));


        mTeacherAdapter.setOnItemClickListener((adapter, view, position) -> {
            TeacherBean teacherBean = (TeacherBean) adapter.getItem(position);
            // Header rows do not open the info screen; only teacher rows with isHeader false do.
            if (!teacherBean.isHeader) {
                SchoolTeacherInfoActivity.startAty(mSchoolDataBean, teacherBean);
            }
        });

        mShareTeacherPop.setOnSelectTeacherListener(teacherBean -> {
            SchoolTeacherInfoActivity.startAty(mSchoolDataBean, teacherBean);
        });
    }

    @Override
    public String getSchoolId() {
        return String.valueOf(mSchoolDataBean.getId());
    }

    @Override
    public void showTeacherList(List<TeacherBean> teacherList) {
        mTeacherAdapter.setNewData(teacherList);
    }

    private void shareTeacher() {
        ShareBuilder builder = new ShareBuilder();
        // The link comes from ShareUtils using the school bean. The title starts with the cached
        // user name, and the content text is the school name. Tag 1 is passed through unchanged.
        builder.setUrl(ShareUtils.formatUrlShareTeacher(mSchoolDataBean))
                .setTitle(UserCacheUtils.getUserName() + "邀请您加入学校")
                .setContentText(mSchoolDataBean.getSchoolName())
                .setTag(1);

        ShareDialog dialog = ShareDialog.newInstance(builder);
        dialog.show(getSupportFragmentManager(), ShareDialog.class.getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismisses the popup when the activity is destroyed, so it does not stay attached to a
        // window that is going away.
        if (mShareTeacherPop != null) {
            mShareTeacherPop.dismiss();
        }
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeacherListEvent(TeacherListEvent event) {
        // Always reloads the list. When the event flags the removal, it also sets role 2 on the
        // in-memory school bean, so info screens launched afterwards receive the changed role.
        mPresenter.getTeacherList();

        if (event.isRemoveSuperManager()) {
            mSchoolDataBean.setRole(2);
        }
    }

    // 成员状态为 8、9、10 时刷新教师列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMemberBeanEvent(MemberBean memberBean) {
        // Needs a non-null extra; any status outside the listed cases falls through with no
        // reload.
        switch (memberBean.getExtra().getStatus()) {
            case 8:
            case 9:
            case 10:
                mPresenter.getTeacherList();
                break;
        }
    }

    public static void startAty(SchoolDataBean schoolDataBean) {
        Bundle bundle = new Bundle();
        // Stored under the same key initData reads back.
        bundle.putSerializable("key_school_bean", schoolDataBean);
        ActivityUtils.startActivity(bundle, TeacherListAvtivity.class);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_teacher_list;
    }
}
