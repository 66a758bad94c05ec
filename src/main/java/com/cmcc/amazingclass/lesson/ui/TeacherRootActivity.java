/*
 * Runs the teacher's main screen: a navigation drawer with the lesson list, school status and week
 * entry, next to a content frame whose fragment is picked from sidebar data. On start it asks the
 * presenter for sidebar data, opens an MQTT connection, handles a push id from the launching
 * intent, sets up the upgrade check and asks for location permission. Presenter callbacks update
 * the views, and EventBus subscriptions reload sidebar data, toggle the drawer or post
 * GuideWeekEvent to drive guide screens. showLessonAndSchoolData is the hub: it stores the school,
 * rebuilds the list, picks the fragment, caches user fields and sets the week entry, and the
 * userBean it sets is read later by schoolGuide and teacherRootHotEvent. The app message is
 * fetched only when the upgrade check finds no new version, and the upgrade-class dialog follows
 * it.
 */
package com.cmcc.amazingclass.lesson.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.awen.photo.FrescoImageLoader;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.classes.ui.ClassListActivity;
import com.cmcc.amazingclass.common.App;
import com.cmcc.amazingclass.common.CommonConstant;
import com.cmcc.amazingclass.common.bean.AppMessageBean;
import com.cmcc.amazingclass.common.bean.SchoolDataBean;
import com.cmcc.amazingclass.common.bean.SidebarClassBean;
import com.cmcc.amazingclass.common.bean.UserBean;
import com.cmcc.amazingclass.common.bean.dto.SidebarDataDto;
import com.cmcc.amazingclass.common.guide.v2120.WeekClassGuideActivity;
import com.cmcc.amazingclass.common.mqtt.MqttManager;
import com.cmcc.amazingclass.common.push.PushNotifyLeaper;
import com.cmcc.amazingclass.common.push.bean.PushNotifyBean;
import com.cmcc.amazingclass.common.push.event.NotifyEvent;
import com.cmcc.amazingclass.common.push.event.PushSkipPageEvent;
import com.cmcc.amazingclass.common.ui.dialog.NotifyPermissionDialog;
import com.cmcc.amazingclass.common.ui.web.BaseMessageWebActivity;
import com.cmcc.amazingclass.common.umeng.UMengUtils;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.audio.SoundPlayManager;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainMenuEvent;
import com.cmcc.amazingclass.lesson.bean.UpgradeClassBean;
import com.cmcc.amazingclass.lesson.event.GuideWeekEvent;
import com.cmcc.amazingclass.lesson.event.LessonListEvent;
import com.cmcc.amazingclass.lesson.event.TeacherRootHotEvent;
import com.cmcc.amazingclass.lesson.listener.BuglyUpgradeStateListener;
import com.cmcc.amazingclass.lesson.listener.OnResultListener;
import com.cmcc.amazingclass.lesson.presenter.TeacherRootPresenter;
import com.cmcc.amazingclass.lesson.presenter.view.ITeacherRoot;
import com.cmcc.amazingclass.lesson.ui.adapter.DraweLessonListAdapter;
import com.cmcc.amazingclass.lesson.ui.dialog.AppMessageDialog;
import com.cmcc.amazingclass.lesson.ui.dialog.UpgradeClassDialog;
import com.cmcc.amazingclass.lesson.ui.fragment.LessonEmptyFragment;
import com.cmcc.amazingclass.lesson.ui.fragment.LessonRootFragment;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.report.ui.ReportListActivity;
import com.cmcc.amazingclass.school.ui.NearbySchoolActivity;
import com.cmcc.amazingclass.school.ui.SchoolMainActivity;
import com.cmcc.amazingclass.school.ui.WaitVerifyActivity;
import com.cmcc.amazingclass.school.ui.fragment.SchoolEmptyFragment;
import com.cmcc.amazingclass.school.ui.fragment.SchoolWaitVerifyFragment;
import com.cmcc.amazingclass.skill.event.StudentGradeEvent;
import com.cmcc.amazingclass.skill.ui.dialog.GradeAddNoteDialog;
import com.cmcc.amazingclass.skill.ui.widget.GradeHandlerView;
import com.cmcc.amazingclass.skill.ui.widget.GradeNoteListener;
import com.cmcc.amazingclass.user.event.UserDataEvent;
import com.cmcc.amazingclass.user.ui.AccountManagerActivity;
import com.cmcc.amazingclass.user.ui.TeacherInfoActivity;
import com.cmcc.amazingclass.user.ui.UseHelpActivity;
import com.cmcc.amazingclass.week.bean.ClassWeekBean;
import com.cmcc.amazingclass.week.ui.WeekScoreClassListActivity;
import com.velradex.core.common.BaseConstant;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.velradex.core.ui.fragment.BaseFragment;
import com.tencent.bugly.beta.Beta;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Receives the ITeacherRoot callbacks from the presenter; mPresenter, used throughout, is
 * inherited from BaseMvpActivity.
 */
public class TeacherRootActivity extends BaseMvpActivity<TeacherRootPresenter> implements ITeacherRoot {
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.rv_lesson_list)
    RecyclerView rvLessonList;
    @BindView(R.id.btn_my_school)
    LinearLayout btnMySchool;
    @BindView(R.id.smart_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.img_user_head)
    CircleImageView imgUserHead;
    @BindView(R.id.img_week_dot)
    ImageView imgWeekDot;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;

    @BindView(R.id.tv_school_permission)
    TextView tvSchoolPermission;
    @BindView(R.id.school_mail_dot)
    ImageView schoolMailDot;
    @BindView(R.id.layout_week)
    LinearLayout layoutWeek;
    /**
     * Replaced by a new adapter on every sidebar load, so it always reflects the latest dto.
     */
    private DraweLessonListAdapter lessonListAdapter;

    /**
     * School from the latest sidebar load; null before the first load or when the teacher has no
     * school, and it is passed as is to the class manager, settings and teacher info pages.
     */
    private SchoolDataBean mSchoolDrawerBean;
    /**
     * Set in initSchoolData only when the load has a school, and set even when the user is null; a
     * load without a school keeps the previous value.
     */
    private UserBean userBean;

    /**
     * True only after a load that carried week data and a user; teacherRootHotEvent reads it to
     * decide whether the week guide goes first.
     */
    private boolean isHasWeek;

    @Override
    public TeacherRootPresenter getPresenter() {
        return new TeacherRootPresenter();
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_teacher_root;
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Vertical, non-reversed list for the drawer's lessons.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvLessonList.setLayoutManager(manager);

        // Fills the header from cached values right away, before any sidebar data arrives.
        initUserInfo();
        showNotifyPermissionDialog();
        swipeRefreshLayout.setColorSchemeResources(R.color.app_theme_color);
    }

    @Override
    protected void initData() {
        super.initData();
        // First sidebar load; the result comes back through showLessonAndSchoolData, or
        // refreshSidebarError on failure.
        mPresenter.getSidebarData();
        // Connect to the MQTT broker
        MqttManager.getInstance().creatConnect(getApplicationContext(), BaseConstant.BROKER_URL, UserCacheUtils.getToken(), BaseConstant.USER_NAME, BaseConstant.PASS_WORD);
        // Follows creatConnect, which gets the broker URL, the cached token and credentials;
        // onDestroy calls cleanSubscribe on the same singleton.
        MqttManager.getInstance().doConnect();
        // Runs after the presenter exists, because it asks the presenter for the notification
        // detail.
        skipNotifyPage();

        initBugly();

        if (!EasyPermissions.hasPermissions(this, CommonConstant.permission.LOCATION_PERMS)) {
            // Request code 99 identifies this location request; nothing here blocks the screen
            // while permission is missing.
            EasyPermissions.requestPermissions(this, "\u9644\u8fd1\u4f4d\u7f6e\u4fe1\u606f\u9700\u8981\u5b9a\u4f4d\u6743\u9650", 99, CommonConstant.permission.LOCATION_PERMS);
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Pull-to-refresh repeats the sidebar load; both the success and the error callback stop
        // the spinner.
        swipeRefreshLayout.setOnRefreshListener(() -> mPresenter.getSidebarData());
    }

    private void initBugly() {
        // Beta.upgradeStateListener is a static field, so assigning it replaces any earlier
        // listener; it is set before App.initBUgly so that the listener is already in place when
        // the check reports "no version" and getAppMessage starts the message chain.
        Beta.upgradeStateListener = new BuglyUpgradeStateListener() {
            @Override
            public void onUpgradeNoVersion(boolean allUp) {
                super.onUpgradeNoVersion(allUp);
                mPresenter.getAppMessage();
            }
        };
        App.initBUgly(this);
    }

    private void initUserInfo() {
        String userHeadPhoto = UserCacheUtils.getUserHeadPhoto();
        // Head photo and name come from the user cache, not the sidebar dto; UserDataEvent reruns
        // this after the cache changes.
        Glide.with(this).load(userHeadPhoto).into(imgUserHead);
        String userName = UserCacheUtils.getUserName();
        tvUserName.setText(userName);
    }

    private void showNotifyPermissionDialog() {
        runOnUiThread(() -> {
                // NotifyPermissionDialog.isShowTeacher decides whether the dialog appears at all;
                // the dialog is tagged with its class name.
                if (NotifyPermissionDialog.isShowTeacher()) {
                    new NotifyPermissionDialog.Builder()
                            .setHint1("1.\u907f\u514d\u9519\u8fc7\u6821\u56ed\u901a\u77e5")
                            .setHint2("2.\u53ca\u65f6\u67e5\u6536\u5bb6\u957f\u6d88\u606f")
                            .setTypeTeacher()
                            .build()
                            .show(getSupportFragmentManager(), NotifyPermissionDialog.class.getName());
                }
        });
    }

    @Override
    public void showLessonAndSchoolData(SidebarDataDto dto) {
        // Stops the spinner first, so it ends even for a load started by pull-to-refresh.
        swipeRefreshLayout.setRefreshing(false);
        this.mSchoolDrawerBean = dto.getSchool();
        // The dto must be non-null here, and its user must be non-null whenever it has a school,
        // because setLessonList reads both without checks; initSchoolData runs after it, so the
        // fragment it chooses replaces whatever was showing.
        setLessonList(dto);
        initSchoolData(dto);
        cacheUserData(dto);
        setWeekLayout(dto);
    }

    public void skipNotifyPage() {
        // Open the page of a push notification the activity was started from
        if (getIntent() == null || getIntent().getExtras() == null) return;
        // If the extras lack "key_push_setid", Bundle.getInt returns 0 and the presenter is asked
        // for id 0.
        Bundle extras = getIntent().getExtras();
        mPresenter.getPushNotifyDetail(extras.getInt("key_push_setid"));
    }

    private void setLessonList(SidebarDataDto dto) {
        // Stays empty unless there is a school and the user status is 1; for example, a status 0
        // user with a school gets an empty drawer list.
        List<SidebarClassBean> listData = new ArrayList<>();
        if (Helper.isNotEmpty(dto.getSchool())) {
            if (dto.getUser().getStatus() == 1) {
                listData.addAll(dto.getLessonList());
            }
        }

        // Each load builds the adapter with its own dto, so the school stamped onto a clicked
        // item and the one the create-class row hands on come from the latest load.
        lessonListAdapter = new DraweLessonListAdapter(dto.getSchool(), listData, data -> {
            // Stamps the current school's id and name on the clicked item before it is handed to
            // the fragment.
            if (Helper.isNotEmpty(dto.getSchool())) {
                data.setSchoolId(dto.getSchool().getId());
                data.setSchoolName(dto.getSchool().getSchoolName());
            }
            // Tells the presenter which class is now the last one, then showFragment swaps the
            // content and closes the drawer.
            mPresenter.switchLastClassId(data.getId());
            showFragment(LessonRootFragment.newInstance(data, dto.getSchool()));
        });
        rvLessonList.setAdapter(lessonListAdapter);

        // Strips footers from the newly made adapter, so the list ends at its last item.
        lessonListAdapter.removeAllFooterView();
    }


    private void setWeekLayout(SidebarDataDto dto) {
        // Any missing piece hides the week entry and, after 2000 ms, posts GuideWeekEvent(false);
        // the Handler is bound to the main thread that calls this.
        if (dto == null || dto.getClassWeek() == null || dto.getUser() == null) {
            isHasWeek = false;
            layoutWeek.setVisibility(View.GONE);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBusTool.postEvent(new GuideWeekEvent(false));
                }
            }, 2000);

            return;
        }
        ClassWeekBean classWeek = dto.getClassWeek();
        isHasWeek = true;
        layoutWeek.setVisibility(View.VISIBLE);
        // Opening the week list hides the dot, and the dot is not shown again until the next load
        // calls setWeekLayout.
        layoutWeek.setOnClickListener(view -> {
            WeekScoreClassListActivity.startAty(classWeek.getIsOpen(), dto.getUser().getRole());
            imgWeekDot.setVisibility(View.INVISIBLE);
        });
        // The dot follows WeekClassGuideActivity.isShowWeekGuide, the same check
        // teacherRootHotEvent uses.
        imgWeekDot.setVisibility(WeekClassGuideActivity.isShowWeekGuide() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showAppMessage(AppMessageBean bean) {
        // With no message the chain goes straight to upgradeClass, so the upgrade-class step runs
        // whether a message exists or not.
        if (bean == null) {
            mPresenter.upgradeClass();
            return;
        }
        AppMessageDialog dialog = AppMessageDialog.newInstance(bean.getPhotoUrl());
        dialog.show(getSupportFragmentManager(), AppMessageDialog.class.getName());
        // Any result code from the dialog moves on to upgradeClass.
        dialog.setOnResultListener(new OnResultListener<UpgradeClassBean>() {
            @Override
            public void onResult(int code, String msg, UpgradeClassBean bean) {
                mPresenter.upgradeClass();
            }
        });
        // isShare 0 maps to false and any other value to true.
        dialog.setOnAppMessageStartListener(() -> BaseMessageWebActivity.startAty(bean.getTitle(), bean.getLinkUrl(), bean.getLinkType(), bean.getIsShare() == 0 ? false : true));
    }

    @Override
    public void showSchoolMailUnCheckDot(int unCheckNum) {
        // Unread mail shows the dot and, after 1000 ms, posts GuideWeekEvent(true); with none it
        // hides the dot, then schoolGuide may show it again for roles 1 and 3 while the SP flag is
        // true.
        if (unCheckNum > 0) {
            schoolMailDot.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBusTool.postEvent(new GuideWeekEvent(true));
                }
            }, 1000);
        } else {
            schoolMailDot.setVisibility(View.GONE);
            schoolGuide();
        }
    }

    @Override
    public void handlerPushNotifyBean(PushNotifyBean bean) {
        // PushNotifyLeaper decides where the notification leads.
        PushNotifyLeaper.handlerPushNotify(bean);
    }

    @Override
    public void upgradeClass(UpgradeClassBean bean) {
        UpgradeClassDialog.newInstance().show(getSupportFragmentManager(), UpgradeClassDialog.class.getName());
    }

    @Override
    public void refreshSidebarError() {
        // A failed load only stops the spinner; views keep their previous data.
        swipeRefreshLayout.setRefreshing(false);
    }

    @OnClick({R.id.btn_calss_manager, R.id.btn_class_weekly, R.id.btn_use_help, R.id.btn_setting, R.id.rl_user_info})
    public void onViewClicked(View view) {
        // mSchoolDrawerBean can still be null here, before the first load or when the teacher has
        // no school.
        switch (view.getId()) {
            case R.id.btn_calss_manager:
                ClassListActivity.startAty(mSchoolDrawerBean);
                break;
            case R.id.btn_class_weekly:
                ReportListActivity.startAty();
                UMengUtils.onEvent("click_1101");
                break;
            case R.id.btn_use_help:
                UseHelpActivity.startAty(1);
                break;
            case R.id.btn_setting:
                AccountManagerActivity.startAty(mSchoolDrawerBean);
                break;
            case R.id.rl_user_info:
                TeacherInfoActivity.startAty(mSchoolDrawerBean);
                break;
        }
    }

    private void initSchoolData(SidebarDataDto dto) {
        // Picks the content fragment. No school: join-school texts and SchoolEmptyFragment. Status
        // 0 or 2: waiting-verify fragment. No lessons or exactly one: LessonRootFragment with no
        // class. Status 1 with more lessons: LessonEmptyFragment only if isExistLesson is false.
        if (Helper.isEmpty(dto)) {
            return;
        }
        SchoolDataBean school = dto.getSchool();
        if (Helper.isEmpty(school)) {
            tvSchoolName.setText("\u52a0\u5165\u5b66\u6821");
            tvSchoolPermission.setText("\u66f4\u65b9\u4fbf\u5730\u7ba1\u7406");
            tvSchoolPermission.setVisibility(View.VISIBLE);
            // Without a school the button leads to the nearby-school list.
            btnMySchool.setOnClickListener(view -> startJoinSchoolAty());
            showFragment(SchoolEmptyFragment.newInstance());
            return;
        }
        tvSchoolName.setText(school.getSchoolName());
        UserBean user = dto.getUser();
        // Assigned before the null check, so userBean can become null here.
        userBean = user;
        if (Helper.isEmpty(user)) {
            return;
        }
        // Last class id and school id are cached only when both the school and the user are
        // present.
        UserCacheUtils.cacheLastClassId(user.getLastClassId());
        UserCacheUtils.cachSchoolId(school.getId());

        // Runs before the status check, so unverified users with role 1 or 3 also get the school
        // guide.
        schoolGuide();

        switch (user.getStatus()) {
            // Not yet verified by the school
            case 0:
            case 2:
                tvSchoolPermission.setText("\u6682\u672a\u901a\u8fc7\u9a8c\u8bc1,\u5feb\u53bb\u8054\u7cfb\u540c\u4e8b\u5b8c\u6210\u5427");
                tvSchoolPermission.setVisibility(View.VISIBLE);
                // Tapping the school button opens the verify page with the school and the user's
                // subject id.
                btnMySchool.setOnClickListener(view -> startSchoolVerifyAty(school, user.getSubjectId()));
                showFragment(SchoolWaitVerifyFragment.newInstance(school.getSchoolName()));
                return;
        }

        // Reached for any status other than 0 and 2; an empty or one-item list shows
        // LessonRootFragment with a null class, and the school button then opens the school page.
        if (Helper.isEmpty(dto.getLessonList()) || dto.getLessonList().size() == 1) {
            tvSchoolPermission.setVisibility(View.GONE);
            btnMySchool.setOnClickListener(view -> startSchooAty(school));
            showFragment(LessonRootFragment.newInstance(null, dto.getSchool()));
            return;
        }

        switch (user.getStatus()) {
            // Verified
            case 1:
                // When lessons exist, the current fragment is left as is; for example, a fragment
                // opened from the list stays after a refresh.
                if (!dto.isExistLesson()) {
                    showFragment(LessonEmptyFragment.newInstance(school));
                }
                tvSchoolPermission.setVisibility(View.GONE);
                btnMySchool.setOnClickListener(view -> startSchooAty(school));
                // A status outside 0, 1 and 2 with more than one lesson leaves the fragment, the
                // hint text and the button listener as they were.
                break;
        }
    }

    private void cacheUserData(SidebarDataDto dto) {
        // Caches status, subject id and subject name only when a user came back.
        if (Helper.isEmpty(dto) || Helper.isEmpty(dto.getUser())) {
            return;
        }
        UserBean user = dto.getUser();
        UserCacheUtils.cacheUserSchoolStauts(user.getStatus());
        UserCacheUtils.cacheUserSubjectId(user.getSubjectId());
        UserCacheUtils.cacheUserSubjectName(user.getSubjectName());
    }

    private void startJoinSchoolAty() {
        ActivityUtils.startActivity(NearbySchoolActivity.class);
    }

    private void startSchoolVerifyAty(SchoolDataBean bean, int subjectId) {
        WaitVerifyActivity.startAty(bean, subjectId);
    }


    private void startSchooAty(SchoolDataBean bean) {
        SchoolMainActivity.startAty(bean.getId());
        // Opening the school page also hides the mail dot.
        schoolMailDot.setVisibility(View.GONE);
    }

    private void schoolGuide() {
        // The guide needs a user whose role is 1 or 3 and the "key_super_school_manager" flag,
        // which counts as true when it has never been stored.
        if (userBean == null) {
            return;
        }
        // Only for roles 1 and 3
        if (!(userBean.getRole() == 1 || userBean.getRole() == 3)) {
            return;
        }
        if (!SPUtils.getInstance().getBoolean("key_super_school_manager", true)) {
            return;
        }
        schoolMailDot.setVisibility(View.VISIBLE);
        // The guide event is posted 2000 ms later, the same delay setWeekLayout uses for its false
        // event.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBusTool.postEvent(new GuideWeekEvent(true));
            }
        }, 2000);

    }

    @Override
    protected boolean isBackExitApp() {
        return true;
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainMenuEvent(MainMenuEvent event) {
        // The menu event opens the drawer if it is shut, otherwise closes it.
        switchDraweEvent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLessonListEvent(LessonListEvent event) {
        // A changed lesson list reloads the whole sidebar, not just the list.
        mPresenter.getSidebarData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserDataEvent(UserDataEvent event) {
        initUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStudentGradeEvent(StudentGradeEvent event) {
        // The grade bar shows up or down by event.showViewUp; deleting goes through the presenter,
        // and adding a note opens a dialog with the event's lesson, grade and student ids.
        GradeHandlerView.getInstance().show(this, event.showViewUp, new GradeNoteListener() {

            @Override
            public void onDeleteGrade() {
                mPresenter.deleteGrade(event.getLessonId(), event.getGradeIds());
            }

            @Override
            public void onGradeAddNode() {
                GradeAddNoteDialog.newInstance(event.getLessonId(), event.getGradeIds(), event.getStudentIds())
                        .show(getSupportFragmentManager(), GradeAddNoteDialog.class.getName());
            }
        });
    }

    // Push notification events
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void NotifyEvent(NotifyEvent event) {
        // Types 2, 5, 6, 7, 13 and 14 reload the sidebar, type 11 refreshes only the mail count
        // when a school is known, and any other type is ignored.
        switch (event.getType()) {
            case 2:
            case 5:
            case 6:
            case 7:
            case 13:
            case 14:
                mPresenter.getSidebarData();
                break;
            case 11:
                if (Helper.isNotEmpty(mSchoolDrawerBean)) {
                    mPresenter.getSchoolMailUnCheckNum(String.valueOf(mSchoolDrawerBean.getId()));
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushSkipPageEvent(PushSkipPageEvent event) {
        // Same detail request as skipNotifyPage, but for a notification that arrives while this
        // activity is running.
        mPresenter.getPushNotifyDetail(event.pushSetId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void teacherRootHotEvent(TeacherRootHotEvent event) {
        // The week guide has priority; otherwise the school guide rules from schoolGuide apply,
        // for example a role 2 user gets GuideWeekEvent(false).
        if (isHasWeek && WeekClassGuideActivity.isShowWeekGuide()) {
            EventBusTool.postEvent(new GuideWeekEvent(true));
            return;
        }

        if (userBean == null ||
                !(userBean.getRole() == 1 || userBean.getRole() == 3) ||
                !SPUtils.getInstance().getBoolean("key_super_school_manager", true)) {
            EventBusTool.postEvent(new GuideWeekEvent(false));
            return;
        }

        EventBusTool.postEvent(new GuideWeekEvent(true));

    }

    private void switchDraweEvent() {
        // The drawer is only ever opened or closed on the START side.
        if (!drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.openDrawer(GravityCompat.START);
        } else {
            closeDrawerLayout();
        }
    }

    private void showFragment(BaseFragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        // popAll clears the back stack before replace, so the frame holds a single content
        // fragment, and the drawer closes because the content changed.
        FragmentUtils.popAll(fm);
        FragmentUtils.replace(fm, fragment, R.id.content_frame);
        closeDrawerLayout();
    }

    private void closeDrawerLayout() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes without animation, so the drawer is already shut when the screen comes back.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START, false);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // GradeHandlerView is a singleton shown on this activity, so it is dismissed once the
        // activity is no longer visible.
        GradeHandlerView.getInstance().dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the shared sound player and Fresco's memory caches, then clears the MQTT
        // subscriptions made for this screen's connection.
        SoundPlayManager.getInstance().release();
        FrescoImageLoader.clearMemoryCaches();

        MqttManager.getInstance().cleanSubscribe();
    }
}
