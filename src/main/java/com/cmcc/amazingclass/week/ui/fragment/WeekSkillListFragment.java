/*
 * Shows week skill items in a three-column grid with dividers, and routes taps to edit, add or
 * delete screens. The adapter is created in the constructor, so the host can call setSkillList
 * before or after initViews attaches it to the list. Each setSkillList call replaces the data and
 * the click listener. The listener acts on each item's type: 0 edits that skill, 1 starts adding,
 * 2 asks a WeekSkillListActivity host to begin deleting.
 */
package com.cmcc.amazingclass.week.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.decoration.DividerItemDecoration;
import com.cmcc.amazingclass.week.bean.WeekSkillBean;
import com.cmcc.amazingclass.week.ui.AddWeekSkillActivity;
import com.cmcc.amazingclass.week.ui.EditWeekSkillActivity;
import com.cmcc.amazingclass.week.ui.WeekSkillListActivity;
import com.cmcc.amazingclass.week.ui.adapter.WeekSkillListAdapter;
import com.velradex.core.ui.fragment.BaseFragment;

import java.util.List;

/**
 * 值周列表
 */
public class WeekSkillListFragment extends BaseFragment {

    @BindView(R.id.rv_skill_list)
    RecyclerView rvSkillList;
    /**
     * Read from the arguments in initViews and used only by the add branch; setSkillList's
     * parameter of the same name hides it inside that method.
     */
    private int type;
    private WeekSkillListAdapter weekSkillListAdapter;
    public static final int GOOD_TYPE = 1;
    public static final int BAD_TYPE = 2;

    /**
     * Stores the type under "type", which initViews reads back.
     */
    public static WeekSkillListFragment newInstansce(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        WeekSkillListFragment fragment = new WeekSkillListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public WeekSkillListFragment() {
        // The adapter exists before any view, so setSkillList only ever touches the adapter and
        // can run early.
        weekSkillListAdapter = new WeekSkillListAdapter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_week_current_skill, null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Requires the arguments set by newInstansce.
        type = getArguments().getInt("type");
        rvSkillList.setAdapter(weekSkillListAdapter);
        GridLayoutManager lm = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        rvSkillList.setLayoutManager(lm);
        rvSkillList.addItemDecoration(new DividerItemDecoration(getContext(), 2, R.color.line_color_1));
    }

    public void setSkillList(List<WeekSkillBean> skillBeans, int type) {
        weekSkillListAdapter.setNewData(skillBeans);
        // A new listener replaces the old one on each call, and it captures this call's type
        // parameter.
        weekSkillListAdapter.setOnItemClickListener((adapter, view, position) -> {
            WeekSkillBean weekSkillBean =  weekSkillListAdapter.getItem(position);

            switch (weekSkillBean.getItemType()) {
                case 0:
                    // Item type 0 opens the editor for the tapped skill.
                    EditWeekSkillActivity.startAty(weekSkillBean);
                    break;
                case 1:
                    // Uses the fragment's field, not the method parameter, to pick what kind of
                    // skill to add.
                    AddWeekSkillActivity.startAty(WeekSkillListFragment.this.type);
                    break;
                case 2:
                    // Delete mode is started only when the host is a WeekSkillListActivity; with
                    // any other host the tap does nothing.
                    if (getActivity() instanceof WeekSkillListActivity) {
                        WeekSkillListActivity weekSkillListActivity = (WeekSkillListActivity) getActivity();
                        // Uses the method's type parameter: 0 starts deleting good skills, 1
                        // starts deleting bad ones, and any other value does nothing.
                        if (type == 0) {
                            weekSkillListActivity.startDeleteGoodSkill();
                        } else if (type == 1) {
                            weekSkillListActivity.startDeleteBaddSkill();
                        }
                    }
                    break;
            }
        });
    }

}
