/*
 * Runs a class's lesson home screen: a toolbar with an unread-mail icon and an overflow menu,
 * above a content area that shows a student grid, a student list or a group list. Three pieces of
 * state pick the content: modelData (students or groups), modelList (grid or list), and a sort
 * type kept separately for students and for groups. The view-mode checkbox, the student/group
 * radio group and the sort popup each change one of them and then call loadFragment, which
 * rebuilds the content. initData asks the presenter for the teacher's sort options, and
 * teacherSorts applies the default one and loads the content. onResume polls for unread messages
 * at most once a minute, and two event-bus handlers redraw the guide badge or fetch the sort
 * options again.
 */
package com.cmcc.amazingclass.lesson.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.view.menu.MenuPopupHelper;
import android.support.v7.widget.PopupMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SidebarClassBean;
import com.cmcc.amazingclass.common.guide.v2120.WeekClassGuideActivity;
import com.cmcc.amazingclass.common.share.ShareBuilder;
import com.cmcc.amazingclass.common.share.ShareDialog;
import com.cmcc.amazingclass.common.share.ShareUtils;
import com.cmcc.amazingclass.common.ui.dialog.AgilityDialog;
import com.cmcc.amazingclass.common.umeng.UMengUtils;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.common.widget.staatus_bar.StatusBarSetting;
import com.cmcc.amazingclass.lesson.bean.TeacherSortBean;
import com.cmcc.amazingclass.lesson.event.GetDefaultStuOrderEvent;
import com.cmcc.amazingclass.lesson.event.GuideWeekEvent;
import com.cmcc.amazingclass.lesson.listener.LessonHandlerListener;
import com.cmcc.amazingclass.lesson.listener.OnMultipleSelectionListener;
import com.cmcc.amazingclass.lesson.listener.OnRandomScoreListener;
import com.cmcc.amazingclass.lesson.listener.OnResultListener;
import com.cmcc.amazingclass.lesson.presenter.LessonHomePresenter;
import com.cmcc.amazingclass.lesson.presenter.view.ILessonHome;
import com.cmcc.amazingclass.lesson.ui.CommentActivity;
import com.cmcc.amazingclass.lesson.ui.CreateStudentActivity;
import com.cmcc.amazingclass.lesson.ui.InviteParentActivity;
import com.cmcc.amazingclass.lesson.ui.ScanLoginActivity;
import com.cmcc.amazingclass.lesson.ui.dialog.TeacherSortPopupWindow;
import com.cmcc.amazingclass.lesson.ui.fragment.group.GroupListFragment;
import com.cmcc.amazingclass.lesson.ui.fragment.student.StudentGridFragment;
import com.cmcc.amazingclass.lesson.ui.fragment.student.StudentListNameFragment;
import com.cmcc.amazingclass.lesson.ui.fragment.student.StudentListScoreFragment;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.skill.ui.CurrentSkillActivity;
import com.velradex.core.ui.fragment.BaseFragment;
import com.velradex.core.ui.fragment.BaseMvpFragment;

import java.lang.reflect.Field;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LessonHomeFragment extends BaseMvpFragment<LessonHomePresenter> implements ILessonHome {
    /**
     * Layout modes held in modelList; initModel starts in grid mode.
     */
    public static final int MODEL_LIST_GRID = 1;
    public static final int MODEL_LIST_LIST = 2;
    /**
     * Data modes held in modelData; initModel starts on students.
     */
    public static final int MODEL_DATA_STUDENT = 1;
    public static final int MODEL_DATA_GROUP = 2;
    /**
     * Sort codes compared with stuModelSort and groupModelSort; the sort popup reports them as
     * TeacherSortBean.orderType.
     */
    public static final int MODEL_SORT_NAME = 1;
    public static final int MODEL_SORT_SCORE = 4;
    public static final int MODEL_SORT_NUMBER = 5;
    /**
     * Display labels for the three sort codes above: name, score and student number.
     */
    public static final String SORT_NAME = "姓名排序";
    public static final String SORT_SCORE = "分值排序";
    public static final String SORT_NUMBER = "学号排序";
    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBar;
    @BindView(R.id.cb_view_model)
    CheckBox cbViewModel;
    @BindView(R.id.cb_srot_model)
    TextView cbSrotModel;
    @BindView(R.id.rg_tab)
    RadioGroup rgTab;
    @BindView(R.id.btn_random_score)
    TextView btnRandomScore;
    @BindView(R.id.btn_multiple_selection)
    TextView btnMultipleSelection;
    @BindView(R.id.rb_switch_student)
    RadioButton rbSwitchStudent;
    @BindView(R.id.rb_switch_group)
    RadioButton rbSwitchGroup;
    private SidebarClassBean mSidebarClassBean;
    /**
     * Current layout mode, one of the MODEL_LIST_* values.
     */
    private int modelList;
    private int groupModelSort;

    /**
     * initModel does not set this, so it stays 0 until teacherSorts finds a default entry or the
     * sort popup returns a choice.
     */
    private int stuModelSort;
    private int modelData;

    /**
     * Epoch millis of the last unread-message request; it starts at 0, so the first onResume
     * always sends a request.
     */
    private long refreshMsgTime;

    /**
     * The bean is stored under "key_lesson_bean", the key initViews reads back.
     */
    public static LessonHomeFragment newInstance(SidebarClassBean bean) {
        Bundle args = new Bundle();
        args.putSerializable("key_lesson_bean",bean);
        LessonHomeFragment fragment = new LessonHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public LessonHomePresenter getPresenter() {
        return new LessonHomePresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the container does not apply the root element's layout_*
        // attributes.
        return inflater.inflate(R.layout.fragment_lesson_home,null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Relies on the fragment having been built by newInstance; without arguments
        // getArguments() returns null and this line throws.
        mSidebarClassBean = (SidebarClassBean) getArguments().getSerializable("key_lesson_bean");

        statusBar.titleToolText.setText(mSidebarClassBean.getClassName());
        // When the week guide should still be shown, the status bar gets the red-dot menu icon as
        // a hint.
        if(WeekClassGuideActivity.isShowWeekGuide()){
            StatusBarSetting.setGuideMainStatusBar(statusBar, R.mipmap.ic_menu_black_red_dot);
        }else {
            StatusBarSetting.setMainStatusBar(statusBar);
        }


        // Only sets the default modes; content is not loaded here but once the sort options arrive
        // in teacherSorts.
        initModel();
        statusBar.titleToolBar.inflateMenu(R.menu.lesson_home_menu);
        statusBar.titleToolBar.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.home_comment_read:
                    // The icon switches to "read" as soon as the entry is tapped, before the
                    // comment screen opens; a later onResume poll can switch it back.
                    statusBar.titleToolBar.getMenu().findItem(R.id.home_comment_read).setIcon(R.mipmap.icon_read_mail);
                    ActivityUtils.startActivity(CommentActivity.class);
                    break;
                case R.id.home_more_operate:
                    initMenu();
                    break;
            }
            return true;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Throttles the poll to one request per 60 s: a resume 30 s after a request sends nothing,
        // one 61 s after sends a new one. The timestamp moves only when a request is sent.
        if(System.currentTimeMillis()-refreshMsgTime>60000){
            mPresenter.getNoreadMsg();
            refreshMsgTime=System.currentTimeMillis();
        }
    }

    @Override
    protected void initData() {
        super.initData();
       // The result comes back through teacherSorts, which picks the default student sort and
       // loads the content.
       mPresenter.getTeacherSort();
    }

    private void initModel() {
        modelList = MODEL_LIST_GRID;
        groupModelSort = MODEL_SORT_NAME;
        modelData = MODEL_DATA_STUDENT;
    }

    /**
     * Picks the content from the three modes: students in grid use StudentGridFragment with
     * stuModelSort; students in list use StudentListNameFragment when sorting by name, otherwise
     * StudentListScoreFragment with the sort code; groups use GroupListFragment with
     * groupModelSort and the layout mode. For example modelData 1, modelList 2, stuModelSort 4
     * gives a StudentListScoreFragment sorted by score. A mode value outside these cases loads
     * nothing.
     */
    private void loadFragment() {
        if (modelData == MODEL_DATA_STUDENT) {
            if (modelList == MODEL_LIST_GRID) {
                showFragment(StudentGridFragment.newInstance(mSidebarClassBean, stuModelSort));
            } else if (modelList == MODEL_LIST_LIST) {
                if (stuModelSort == MODEL_SORT_NAME) {
                    showFragment(StudentListNameFragment.newInstance(mSidebarClassBean));
                } else {
                    showFragment(StudentListScoreFragment.newInstance(mSidebarClassBean, stuModelSort));
                }
            }
        } else if (modelData == MODEL_DATA_GROUP) {
            showFragment(GroupListFragment.newInstance(mSidebarClassBean, groupModelSort, modelList));
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Ignores isChecked and flips modelList, so each click alternates modes. The label names
        // the mode a click would switch to: after switching to list it reads "网格" (grid).
        cbViewModel.setOnCheckedChangeListener((buttonView, isChecked) -> {
            switch (modelList) {
                case MODEL_LIST_GRID:
                    modelList = MODEL_LIST_LIST;
                    cbViewModel.setText("网格");
                    break;
                case MODEL_LIST_LIST:
                    modelList = MODEL_LIST_GRID;
                    cbViewModel.setText("列表");
                    break;
            }
            loadFragment();

        });

        cbSrotModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TeacherSortPopupWindow teacherSortPopupWindow=new TeacherSortPopupWindow();
                // The popup receives the active sort of whichever data mode is showing.
                int sortType=modelData==MODEL_DATA_STUDENT?stuModelSort:groupModelSort;
                teacherSortPopupWindow.showPopup(getContext(), cbSrotModel,
                        modelData, sortType, new OnResultListener<TeacherSortBean>() {
                    @Override
                    public void onResult(int code, String desc, TeacherSortBean sortBean) {
                        // The chosen orderType goes to the sort field of the data mode active when
                        // the result arrives; the other mode keeps its own sort.
                        if (modelData == MODEL_DATA_STUDENT) {
                            stuModelSort=sortBean.orderType;
                        } else {
                            groupModelSort=sortBean.orderType;
                        }
                        loadFragment();
                        UMengUtils.onEvent("switch_scoresort");
                    }
                });

            }
        });

        // Flips modelData instead of reading checkedId, so the mode stays in step with the checked
        // button only while each callback is one switch between the two buttons.
        rgTab.setOnCheckedChangeListener((group, checkedId) -> {
            switch (modelData) {
                case MODEL_DATA_STUDENT:
                    modelData = MODEL_DATA_GROUP;
                    break;
                case MODEL_DATA_GROUP:
                    modelData = MODEL_DATA_STUDENT;
                    break;
            }
            loadFragment();
        });
    }

    /**
     * Clears the whole back stack before putting the fragment in R.id.lesson_content. The
     * random-score and multiple-selection buttons are re-pointed at the new fragment only when it
     * implements LessonHandlerListener; otherwise they keep their previous listeners.
     */
    private void showFragment(BaseFragment fragment) {
        FragmentManager manager=getFragmentManager();
        FragmentUtils.popAll(manager);
        FragmentUtils.replace(manager,fragment,R.id.lesson_content);
        if (fragment instanceof LessonHandlerListener) {
            LessonHandlerListener listener=(LessonHandlerListener) fragment;
            btnRandomScore.setOnClickListener(new OnRandomScoreListener(listener));
            btnMultipleSelection.setOnClickListener(new OnMultipleSelectionListener(listener));
        }
    }

    @SuppressLint("RestrictedApi")
    private void initMenu() {
        PopupMenu popupMenu=new PopupMenu(getActivity(),statusBar.titleToolBar, Gravity.END);
        popupMenu.inflate(R.menu.teacher_main);


        // Force the popup menu to show item icons via its private helper
        try {
            // If the popup has no mPopup field, the exception is only printed and the menu still
            // opens, just without icons forced on.
            Field field=popupMenu.getClass().getDeclaredField("mPopup");
            field.setAccessible(true);
            MenuPopupHelper helper=(MenuPopupHelper)field.get(popupMenu);
            helper.setForceShowIcon(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The choice is handled before the popup is dismissed.
                handelMenu(item);
                popupMenu.dismiss();
                return true;
            }
        });

        // Edit-student stays visible only when a class bean exists and getIsMaster() is 1.
        if(Helper.isEmpty(mSidebarClassBean)||mSidebarClassBean.getIsMaster()!=1){
            popupMenu.getMenu().findItem(R.id.action_edit_student).setVisible(false);
        }
        // For class type 2, login, invite, invite-teacher, score-model editing and edit-student
        // are all hidden, whatever the master flag says; reset-score stays.
        if(Helper.isNotEmpty(mSidebarClassBean)&&mSidebarClassBean.getClassType()==2){
            popupMenu.getMenu().findItem(R.id.action_login).setVisible(false);
            popupMenu.getMenu().findItem(R.id.action_invite).setVisible(false);
            popupMenu.getMenu().findItem(R.id.action_invite_teacher).setVisible(false);
            popupMenu.getMenu().findItem(R.id.action_edit_score_model).setVisible(false);
            popupMenu.getMenu().findItem(R.id.action_edit_student).setVisible(false);
        }
        popupMenu.show();



    }

    /**
     * Dispatches the overflow-menu choice. Reset-score asks for confirmation first ("重置点数": reset
     * all students' points in this class, which cannot be undone), and the presenter call runs
     * only from the dialog's confirm button. Edit-student and invite pass the class id as text.
     */
    private void handelMenu(MenuItem item) {
        switch (item.getItemId()){
            case R.id.action_edit_score_model:
                CurrentSkillActivity.startAty(mSidebarClassBean);
                UMengUtils.onEvent("click_editperformance");
                break;
            case R.id.action_reset_score:
                UMengUtils.onEvent("click_resetpoints");
                new AgilityDialog
                        .Buidler()
                        .setTitle("重置点数")
                        .setContent("确定重置该班级所有学生的点数吗？一旦操作，无法撤销。")
                        .setConfirmListener(v->{
                            mPresenter.resetLessonScore();
                        })
                        .build()
                        .show(getFragmentManager(),AgilityDialog.class.getName());
                break;
            case R.id.action_edit_student:
                CreateStudentActivity.startAty(String.valueOf(mSidebarClassBean.getId()));
                break;
            case R.id.action_invite:
                InviteParentActivity.startAty(String.valueOf(mSidebarClassBean.getId()));
                break;

            case R.id.action_invite_teacher:
                shareTeacher();
                break;
            case R.id.action_login:
                ScanLoginActivity.startAty(mSidebarClassBean);
                UMengUtils.onEvent("click_scanning");
                break;
        }
    }



    /**
     * Shares an invitation whose title is the user's name plus "邀请您加入学校" (invites you to join the
     * school), with the school name as content and the URL built from the class bean.
     */
    private void shareTeacher(){
        ShareBuilder builder=new ShareBuilder();
        builder.setUrl(ShareUtils.formatUrlShareTeacher(mSidebarClassBean))
                .setTitle(UserCacheUtils.getUserName()+"邀请您加入学校")
                .setContentText(mSidebarClassBean.getSchoolName())
                .setTag(1);
        ShareDialog.newInstance(builder).show(getFragmentManager(), ShareDialog.class.getName());
    }

    @Override
    public String getClassId() {
        return String.valueOf(mSidebarClassBean.getId());
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    /**
     * 是否有新消息
     * @param isNo
     */
    @Override
    public void getNoreadMsg(int isNo) {
        if(isNo>0) {
            statusBar.titleToolBar.getMenu().findItem(R.id.home_comment_read).setIcon(R.mipmap.icon_noread_mail);
        }else {
            statusBar.titleToolBar.getMenu().findItem(R.id.home_comment_read).setIcon(R.mipmap.icon_read_mail);
        }
    }

    /**
     * Holds the last non-empty list of sort options received; a null or empty result leaves it
     * unchanged.
     */
    public List<TeacherSortBean> teacherSortBeans;

    @Override
    public void teacherSorts(List<TeacherSortBean> teachers) {
        if(Helper.isEmpty(teachers)){
            return;
        }
        teacherSortBeans=teachers;
        for(TeacherSortBean t:teachers){
            if(t.isDefault==1){
                stuModelSort=t.orderType;
                break;
            }
        }
        loadFragment();

    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuideWeekEvent(GuideWeekEvent event) {
        if (event != null) {
           if(event.isShow){
                StatusBarSetting.setGuideMainStatusBar(statusBar,R.mipmap.ic_menu_black_red_dot);
           }else {
               StatusBarSetting.setMainStatusBar(statusBar);
           }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDefaultStuOrder(GetDefaultStuOrderEvent event) {
        mPresenter.getTeacherSort();
    }

}
