/*
 * Shows the skills used to grade a group of students, split across a praise tab and an improvement
 * tab. Arguments carry the class, subject, skill list and selected groups. initViews splits the
 * skills by sign and wires up the grid, footer and tabs. A tap grades the groups with the skill's
 * value, and a long press grades with a custom score. Every action first closes a parent
 * GroupSkillDialog. The presenter receives class, subject and group ids as strings through the
 * IGroupSkillList getters.
 */
package com.cmcc.amazingclass.skill.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.GroupBean;
import com.cmcc.amazingclass.common.bean.SidebarClassBean;
import com.cmcc.amazingclass.common.bean.SkillBean;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.StringUtils;
import com.cmcc.amazingclass.common.widget.OnTabSelectedListener;
import com.cmcc.amazingclass.skill.presenter.GroupSkillListPresenter;
import com.cmcc.amazingclass.skill.presenter.view.IGroupSkillList;
import com.cmcc.amazingclass.skill.ui.CurrentSkillActivity;
import com.cmcc.amazingclass.skill.ui.SkillModleListActivity;
import com.cmcc.amazingclass.skill.ui.adapter.SkillDialogAdapter;
import com.cmcc.amazingclass.skill.ui.dialog.CustomSkillDialog;
import com.cmcc.amazingclass.skill.ui.dialog.GroupSkillDialog;
import com.velradex.core.ui.fragment.BaseMvpFragment;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class GroupSkillListFragment extends BaseMvpFragment<GroupSkillListPresenter> implements IGroupSkillList{

    /**
     * The two tab lists are filled once from the arguments and never rebuilt, so switching tabs
     * only swaps which list the adapter shows.
     */
    private List<SkillBean> mGoodSkills = new LinkedList<>();
    private List<SkillBean> mBadSkills = new LinkedList<>();

    private SkillDialogAdapter skillAdapter = new SkillDialogAdapter();

    @BindView(R.id.tab)TabLayout tab;
    @BindView(R.id.rv_skill_list)RecyclerView rvSkillList;
    @BindView(R.id.tb_more_model)RelativeLayout tbMoreModel;

    private SidebarClassBean mSidebarClassBean;
    private List<GroupBean> groupBeans;
    private int subjectId;
    private List<SkillBean> skillBeans;

    /**
     * Both lists are cast to Serializable for the Bundle, so callers must pass list
     * implementations that are serializable.
     */
    public static GroupSkillListFragment newInstance(SidebarClassBean sidebarClassBean, int subjectId, List<SkillBean> skillBeans, List<GroupBean> groupBeans){
        Bundle args = new Bundle();
        args.putSerializable("key_lesson_bean", sidebarClassBean);
        args.putInt("key_subject_id", subjectId);
        args.putSerializable("key_skill_bean", (Serializable) skillBeans);
        args.putSerializable("key_group_list", (Serializable) groupBeans);
        GroupSkillListFragment fragment = new GroupSkillListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public GroupSkillListPresenter getPresenter() {
        return new GroupSkillListPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_group_skill_list,null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mSidebarClassBean = (SidebarClassBean) getArguments().getSerializable("key_lesson_bean");
        groupBeans = (List<GroupBean>) getArguments().getSerializable("key_group_list");
        subjectId = getArguments().getInt("key_subject_id");
        skillBeans = (List<SkillBean>) getArguments().getSerializable("key_skill_bean");
        setSkillList(skillBeans);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, LinearLayoutManager.VERTICAL, false);
        rvSkillList.setLayoutManager(layoutManager);
        rvSkillList.setAdapter(skillAdapter);
        // Header and footer flow as grid cells instead of spanning the full width.
        skillAdapter.setHeaderViewAsFlow(true);
        skillAdapter.setFooterViewAsFlow(true);
        // Class type 2 gets no footer for managing current skills and also hides the more-models
        // bar below. Every other type gets the footer and keeps the bar.
        if(mSidebarClassBean.getClassType() != 2) {
            View footer = LayoutInflater.from(getContext()).inflate(R.layout.footer_skill_dialog, null);
            skillAdapter.addFooterView(footer);
            footer.setOnClickListener((view) -> {
                dismiss();
                CurrentSkillActivity.startAty(mSidebarClassBean);
            });
        }
        if(mSidebarClassBean.getClassType() == 2){
            tbMoreModel.setVisibility(View.GONE);
        }
        // The parent dialog is closed before grading, and the skill's stored value is used as the
        // score.
        skillAdapter.setOnItemClickListener((adapter, view, position) -> {
            dismiss();
            SkillBean skillBean = (SkillBean) adapter.getItem(position);
            mPresenter.groupGrade(skillBean.getSkillValue(), skillBean.getId());
        });
        skillAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            SkillBean skillBean = (SkillBean) adapter.getItem(position);
            CustomSkillDialog customSkillDialog = CustomSkillDialog.newInstance(skillBean);
            customSkillDialog.show(getFragmentManager(), CustomSkillDialog.class.getName());
            // The chosen score arrives as a string and is parsed with Integer.valueOf, so a
            // non-numeric value would throw NumberFormatException there.
            customSkillDialog.setOnSelectCustomScoreListener(score -> {
                dismiss();
                mPresenter.groupGrade(Integer.valueOf(score), skillBean.getId());
            });
            // Returning true consumes the long press, so the normal click grade does not also
            // fire.
            return true;
        });
        initTabLayout();

        tbMoreModel.setOnClickListener((view) ->{
            dismiss();
            SkillModleListActivity.startAty(mSidebarClassBean, subjectId);
        });
    }

    private void initTabLayout(){
        // The first tab, 值得表扬, is added as selected to match the praise list that setSkillList
        // already placed in the adapter.
        tab.addTab(tab.newTab().setText("值得表扬"),true);
        tab.addTab(tab.newTab().setText("需要改进"));
        tab.addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int pos = tab.getPosition();
                // Position 0 shows the praise list and position 1 shows the improvement list.
                switch (pos){
                    case 0 :
                        skillAdapter.setNewData(mGoodSkills);
                        break;
                    case 1 :
                        skillAdapter.setNewData(mBadSkills);
                        break;
                }
            }

        });
    }

    /**
     * Values above zero go to praise, and zero or negative values go to improvement. For example,
     * values 2, 0 and -1 give praise [2] and improvement [0, -1]. Empty or missing input leaves
     * both lists empty, and the adapter still starts on the praise list.
     */
    private void setSkillList(List<SkillBean> skillBeans){
        if(Helper.isNotEmpty(skillBeans)){
            for (SkillBean skillBean : skillBeans){
                if(skillBean.getSkillValue() > 0){
                    mGoodSkills.add(skillBean);
                } else {
                    mBadSkills.add(skillBean);
                }
            }
        }
        skillAdapter.setNewData(mGoodSkills);
    }

    private void dismiss(){
        // Only a GroupSkillDialog parent is dismissed, so under any other host the fragment stays
        // open when navigating.
        if(getParentFragment() instanceof GroupSkillDialog){
            ((GroupSkillDialog) getParentFragment()).dismiss();
        }
    }

    @Override
    public String getClassId() {
        // Ids are turned into strings by concatenation for the presenter.
        return "" + mSidebarClassBean.getId();
    }

    @Override
    public String getSubjectId() {
        return "" + subjectId;
    }

    @Override
    public String getGroupIds() {
        // The group list from the arguments is turned into a single string by
        // StringUtils.appendComma.
        String ids = StringUtils.appendComma(groupBeans);
        return ids;
    }
}
