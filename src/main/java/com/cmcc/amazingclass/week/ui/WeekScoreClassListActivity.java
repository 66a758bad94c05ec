/*
 * Lists the classes for weekly scoring in a four-column grid, with a header showing the sum of all
 * class scores. initData reads isOpen and userRole from the extras: isOpen 0 makes the presenter
 * add the week teacher before the list is requested, and a userRole other than 1 hides the teacher
 * settings button and two menu entries. Tapping a class opens WeekSkillDialog for that class
 * alone, and tapping the header opens it for every loaded class. EventBus events keep the list
 * current: an added score patches adapter items, a list event reloads, and a grade event opens the
 * grade handler for deleting grades or adding notes.
 */
package com.cmcc.amazingclass.week.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.view.menu.MenuPopupHelper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.guide.v2120.WeekClassGuideActivity;
import com.cmcc.amazingclass.common.ui.CommonWebActivity;
import com.cmcc.amazingclass.common.ui.dialog.AgilityDialog;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.skill.ui.widget.GradeHandlerView;
import com.cmcc.amazingclass.skill.ui.widget.GradeNoteListener;
import com.cmcc.amazingclass.user.bean.HelpBean;
import com.cmcc.amazingclass.week.bean.WeekClassBean;
import com.cmcc.amazingclass.week.event.AddClassScoreEvent;
import com.cmcc.amazingclass.week.event.WeekClassListEvent;
import com.cmcc.amazingclass.week.event.WeekGradeEvent;
import com.cmcc.amazingclass.week.presenter.WeekScoreClassListPresenter;
import com.cmcc.amazingclass.week.presenter.view.IWeekScoreClassList;
import com.cmcc.amazingclass.week.ui.adapter.WeekScoreClassListAdapter;
import com.cmcc.amazingclass.week.ui.dialog.WeekGradeAddNoteDialog;
import com.cmcc.amazingclass.week.ui.dialog.WeekSkillDialog;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeekScoreClassListActivity extends BaseMvpActivity<WeekScoreClassListPresenter> implements IWeekScoreClassList {


    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rv_class_list)
    RecyclerView rvClassList;
    @BindView(R.id.btn_multiple_selection)
    LinearLayout btnMultipleSelection;

    /**
     * Created in initViews; initEvent and showWeekClassList both use it, so it must exist before
     * either runs.
     */
    private WeekScoreClassListAdapter classListAdapter;
    @BindView(R.id.btn_setting_teacher)
    LinearLayout btnSettingTeacher;
    @BindView(R.id.btn_help)
    TextView btnHelp;

    @Override
    public WeekScoreClassListPresenter getPresenter() {
        return new WeekScoreClassListPresenter();
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_week_score_class_list;
    }

    @Override
    protected void initViews() {
        super.initViews();


        classListAdapter = new WeekScoreClassListAdapter();
        rvClassList.setAdapter(classListAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rvClassList.setLayoutManager(gridLayoutManager);


        // Inflates the dot menu. Tapping any of its items opens the popup built in initMenu
        // instead of acting on that item.
        statusBarShadow.titleToolBar.inflateMenu(R.menu.dot);

        statusBarShadow.titleToolBar.setOnMenuItemClickListener(item -> {


            initMenu();


            return true;
        });

    }


    /**
     * Both values come from the extras in initData. userRole 1 keeps the teacher settings button
     * and the reset and edit-model menu entries, and isOpen 0 triggers addWeekTeacher. initMenu
     * reads userRole each time it builds the popup.
     */
    private int userRole, isOpen;

    @Override
    protected void initData() {
        super.initData();


        isOpen = getIntent().getExtras().getInt("key_is_open");
        if (isOpen == 0) {
            // With isOpen 0, the add-teacher request is sent before the list request below.
            mPresenter.addWeekTeacher();
        }

        mPresenter.getWeekScoreClassList();

        userRole = getIntent().getExtras().getInt("key_user_role");

        // INVISIBLE hides the button but keeps its space in the layout.
        if (userRole != 1) {
            btnSettingTeacher.setVisibility(View.INVISIBLE);
        }

        // Hands the role to the guide screen, which is started each time initData runs.
        WeekClassGuideActivity.startAty(userRole);

        // The help entry arrives in webUrl; until then the help button has no click listener.
        mPresenter.getHelpDetail();


    }


    @Override
    protected void initEvent() {
        super.initEvent();

        btnSettingTeacher.setOnClickListener(view -> {


            WeekTeacherListActivity.startAty();

        });

        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());


        btnMultipleSelection.setOnClickListener(view -> {


            // Passes the adapter's current data, which is the list as last loaded.
            WeekScoreClassMultipleListActivity.startAty(classListAdapter.getData());


        });


        classListAdapter.setOnItemClickListener((adapter, view, position) -> {


            WeekClassBean bean = classListAdapter.getItem(position);

            // Wraps the tapped class in a single-item list, the same form the header passes for
            // all classes.
            List<WeekClassBean> strings = new ArrayList<>();
            strings.add(bean);


            WeekSkillDialog.newInstance(strings, bean.getClassName()).show(getSupportFragmentManager(), WeekSkillDialog.class.getName());

        });


    }

    @Override
    public void showWeekClassList(List<WeekClassBean> weekClassBeanList) {

        // Clears the old header first, so repeated reloads such as those from onWeekClassListEvent
        // do not stack headers.
        classListAdapter.removeAllHeaderView();

        View headView = LayoutInflater.from(this).inflate(R.layout.head_week_class_list, null);

        // Adds up every class score; for example, classes scoring 12, 8 and 5 show 25, and an
        // empty list shows 0.
        int sum = 0;
        for (WeekClassBean bean : weekClassBeanList) {
            sum += bean.getScore();
        }

        TextView tvStuScoreAll = headView.findViewById(R.id.tv_student_score_all);
        tvStuScoreAll.setText(String.valueOf(sum));

        classListAdapter.addHeaderView(headView);

        // A header tap scores all classes at once, using the adapter data at the time of the tap.
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                WeekSkillDialog.newInstance(classListAdapter.getData(), "全校打分").show(getSupportFragmentManager(), WeekSkillDialog.class.getName());

            }
        });

        // Replaces the adapter data after the new header is in place.
        classListAdapter.setNewData(weekClassBeanList);
    }

    @Override
    public void webUrl(HelpBean bean) {

        // Replaces any earlier listener, so the button always opens the latest help entry.
        btnHelp.setOnClickListener(view -> {

            CommonWebActivity.startAty(bean.getTitle(), bean.getUrl());

        });


    }

    @Override
    protected boolean isRegisterEvent() {
        // Registers this activity for the EventBus subscribers below.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddScoreEvent(AddClassScoreEvent event) {

        if (Helper.isEmpty(event)) {
            return;
        }

        // classIds is a comma-separated string; for example, "3,7" becomes ["3","7"], which goes
        // to the adapter with the added score and frequency.
        classListAdapter.setStuIds(Arrays.asList(event.classIds.split(",")), event.addScore, event.frequency);


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeekClassListEvent(WeekClassListEvent event) {

        // Reloads the whole list, and showWeekClassList then rebuilds the header total.
        mPresenter.getWeekScoreClassList();

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeekGradeEvent(WeekGradeEvent event) {

        // Both actions work on the grade ids carried by the event.
        GradeHandlerView.getInstance().show(this, new GradeNoteListener() {
            @Override
            public void onDeleteGrade() {

                mPresenter.deleteWeekScore(event.getGradeIds());
            }

            @Override
            public void onGradeAddNode() {

                WeekGradeAddNoteDialog.newInstance(event.getGradeIds()).show(getSupportFragmentManager(), WeekGradeAddNoteDialog.class.getName());
            }
        });
    }


    @SuppressLint("RestrictedApi")
    private void initMenu() {

        PopupMenu popupMenu = new PopupMenu(this, statusBarShadow.titleToolBar, Gravity.END);
        popupMenu.inflate(R.menu.week_class_menu);


        // 显示图标
        try {
            // Reads PopupMenu's private mPopup field by reflection so the menu icons can be forced
            // visible. If the field is missing or not accessible, the stack trace is printed and
            // the menu shows without icons.
            Field field = popupMenu.getClass().getDeclaredField("mPopup");
            field.setAccessible(true);
            MenuPopupHelper mPopup = (MenuPopupHelper) field.get(popupMenu);
            mPopup.setForceShowIcon(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        popupMenu.setOnMenuItemClickListener(item -> {

            handelMenu(item);

            popupMenu.dismiss();
            return true;
        });


        // Roles other than 1 lose the reset and edit-model entries.
        if (userRole != 1) {
            popupMenu.getMenu().findItem(R.id.action_reset_score).setVisible(false);
            popupMenu.getMenu().findItem(R.id.action_edit_score_model).setVisible(false);
        }


        popupMenu.show();
    }

    private void handelMenu(MenuItem item) {

        switch (item.getItemId()) {


            case R.id.action_edit_score_model:
                WeekSkillListActivity.startAty();
                break;

            case R.id.action_school_report:
                SchoolReportMainActivity.startAty();
                break;
            case R.id.action_reset_score:
                // The reset runs only from the confirm button, whose text is colored red.
                new AgilityDialog.Buidler()
                        .setTitle("提示")
                        .setContent("确定重置该学校所有班级的点数吗？一旦操作，无法撤销。")

                        .setConfirmBtnTextColor(Color.parseColor("#FF3830"))
                        .setConfirmListener(view -> mPresenter.reSetWeekScore()).build().show(getSupportFragmentManager(), AgilityDialog.class.getName());

                break;
        }


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismisses the shared GradeHandlerView so it does not stay open after this activity is
        // gone.
        GradeHandlerView.getInstance().dismiss();
    }

    public static void startAty(int isOpen, int userRole) {

        // The two keys must match the ones initData reads.
        Bundle bundle = new Bundle();
        bundle.putInt("key_is_open", isOpen);
        bundle.putInt("key_user_role", userRole);
        ActivityUtils.startActivity(bundle, WeekScoreClassListActivity.class);

    }


}
