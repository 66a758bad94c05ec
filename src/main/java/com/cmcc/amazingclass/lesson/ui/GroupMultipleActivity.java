/*
 * Screen for choosing several groups at once and scoring them together. It receives a lesson, a
 * group list and a display mode from the intent, and shows the groups as a two-column grid or a
 * single list. The grade button opens GroupSkillDialog with the chosen groups. The active
 * adapter's select map is the shared state: each selection change re-checks it to enable the grade
 * button, and the button copies its values into the list passed to the dialog.
 */
package com.cmcc.amazingclass.lesson.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.GroupBean;
import com.cmcc.amazingclass.common.bean.SidebarClassBean;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.lesson.ui.adapter.GroupGridMultipleAdapter;
import com.cmcc.amazingclass.lesson.ui.adapter.GroupListMultipleAdapter;
import com.cmcc.amazingclass.skill.ui.dialog.GroupSkillDialog;
import com.velradex.core.ui.activity.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupMultipleActivity extends BaseActivity {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rv_group_list)
    RecyclerView rvGroupList;
    @BindView(R.id.btn_grade)
    Button btnGrade;

    @Override
    public int setResLayoutId() {
        return R.layout.activity_group_multiple;
    }


    @Override
    protected void initViews() {
        super.initViews();

        statusBarShadow.titleToolBar.setNavigationOnClickListener((view) -> finish());

        // Without an intent the screen closes at once, and the return keeps the extras from being
        // read.
        Intent intent = getIntent();
        if (Helper.isEmpty(intent)) {
            finish();
            return;
        }

        SidebarClassBean lessondData = (SidebarClassBean) intent.getExtras().getSerializable("key_lesson_bean");
        List<GroupBean> groupList = (List<GroupBean>) intent.getExtras().getSerializable("key_group_list");
        // The mode defaults to 0 when absent. Only 1 (grid) and 2 (list) set a layout manager and
        // an adapter, so any other value leaves the list empty and the grade button without a
        // click listener.
        int listModel = intent.getExtras().getInt("key_list_model", 0);

        if (listModel == 1) {
            // Two columns, vertical scrolling, not reversed.
            GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
            rvGroupList.setLayoutManager(mLayoutManager);

            GroupGridMultipleAdapter mGroupGridMultipleAdapter = new GroupGridMultipleAdapter();
            mGroupGridMultipleAdapter.setNewData(groupList);
            mGroupGridMultipleAdapter.setOnSelectGroupListener((groupBean) -> {
                // Enables grading while at least one group is selected. For example, deselecting
                // the last one gives size 0 and disables the button.
                btnGrade.setEnabled(mGroupGridMultipleAdapter.getSelectMap().size() > 0);
            });
            btnGrade.setOnClickListener((view) -> {
                // Copies the selected values into a new list, so the dialog gets a snapshot rather
                // than the live map.
                ArrayList<GroupBean> resultList = new ArrayList(mGroupGridMultipleAdapter.getSelectMap().values());
                GroupSkillDialog.newInstance(lessondData, resultList, getString(R.string.skill_multiple_group)).show(getSupportFragmentManager(), GroupSkillDialog.class.getName());
            });
            rvGroupList.setAdapter(mGroupGridMultipleAdapter);
        } else if (listModel == 2) {
            // Same flow as the grid branch, with a single-column list adapter.
            rvGroupList.setLayoutManager(new LinearLayoutManager(this));

            GroupListMultipleAdapter mGroupListMultipleAdapter = new GroupListMultipleAdapter();
            mGroupListMultipleAdapter.setNewData(groupList);
            mGroupListMultipleAdapter.setOnSelectGroupListener((groupBean) -> {
                btnGrade.setEnabled(mGroupListMultipleAdapter.getSelectMap().size() > 0);
            });
            btnGrade.setOnClickListener((view) -> {
                ArrayList<GroupBean> resultList = new ArrayList(mGroupListMultipleAdapter.getSelectMap().values());
                GroupSkillDialog.newInstance(lessondData, resultList, getString(R.string.skill_multiple_group)).show(getSupportFragmentManager(), GroupSkillDialog.class.getName());
            });
            rvGroupList.setAdapter(mGroupListMultipleAdapter);
        }

    }

    @Override
    protected void onPause() {
        // Clearing the transition before super.onPause makes the screen leave without animation.
        overridePendingTransition(0,0);
        super.onPause();
    }

    /**
     * listModel picks the layout: 1 for the grid, 2 for the list. The group list is cast to
     * Serializable, so it must be an implementation such as ArrayList.
     */
    public static void startAty(SidebarClassBean lessondData, List<GroupBean> groupList, int listModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_lesson_bean", lessondData);
        bundle.putSerializable("key_group_list", (Serializable) groupList);
        bundle.putInt("key_list_model", listModel);
        ActivityUtils.startActivity(bundle, GroupMultipleActivity.class);
    }

}
