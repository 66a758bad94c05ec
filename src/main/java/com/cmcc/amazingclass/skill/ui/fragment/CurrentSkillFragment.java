/*
 * Shows one class's skills in a three-column grid, filtered to either the praise set or the
 * improvement set by the skill model given to newInstance. The class bean and model are read from
 * the arguments. Once showSkillList receives the subject's data, it builds the list in a fixed
 * order: group tiles of the matching type, then single skills of the matching sign, then an add
 * tile and a delete tile. Taps are routed by item type. Long-press dragging reorders tiles and
 * asks a hosting CurrentSkillActivity to enter sort mode. getSkillList exposes the adapter's
 * current list.
 */
package com.cmcc.amazingclass.skill.ui.fragment;

import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SidebarClassBean;
import com.cmcc.amazingclass.common.bean.SkillBean;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.decoration.DividerItemDecoration;
import com.cmcc.amazingclass.skill.bean.StuSkillModelBean;
import com.cmcc.amazingclass.skill.bean.SubjectAndSkillListDto;
import com.cmcc.amazingclass.skill.presenter.CurrentSkillPresenter;
import com.cmcc.amazingclass.skill.presenter.view.ICurrentSkill;
import com.cmcc.amazingclass.skill.ui.CreateSkillActivity;
import com.cmcc.amazingclass.skill.ui.CurrentSkillActivity;
import com.cmcc.amazingclass.skill.ui.DeleteSkillNewActivity;
import com.cmcc.amazingclass.skill.ui.EditSkillActivity;
import com.cmcc.amazingclass.skill.ui.adapter.EditSkillListAdapter;
import com.cmcc.amazingclass.skill.ui.dialog.StudentSkillGroupDialog;
import com.cmcc.amazingclass.skill.ui.widget.SkillItemDragAndSwipeCallback;
import com.velradex.core.ui.fragment.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;

public class CurrentSkillFragment extends BaseMvpFragment<CurrentSkillPresenter> implements ICurrentSkill{

    private SidebarClassBean mSidebarClassBean;

    /**
     * Single adapter for the fragment's lifetime, so showSkillList replaces its data rather than
     * swapping adapters.
     */
    private EditSkillListAdapter skillListAdapter = new EditSkillListAdapter();

    @BindView(R.id.rv_skill_list)RecyclerView rvSkillList;

    /**
     * skillModel picks the list later shown by showSkillList: 1 gives the praise list, 2 gives the
     * improvement list, and any other value leaves the adapter unfilled.
     */
    public static CurrentSkillFragment newInstance(SidebarClassBean classBean, int skillModel){
        Bundle args = new Bundle();
        args.putSerializable("key_lesson_bean", classBean);
        args.putInt("key_skill_model", skillModel);
        CurrentSkillFragment fragment = new CurrentSkillFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CurrentSkillPresenter getPresenter() {
        return new CurrentSkillPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_current_skill,null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The class bean is kept for passing to the create, edit, delete and group screens opened
        // from this grid.
        mSidebarClassBean = (SidebarClassBean) getArguments().getSerializable("key_lesson_bean");
        rvSkillList.setAdapter(skillListAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, LinearLayoutManager.VERTICAL, false);
        rvSkillList.setLayoutManager(layoutManager);
        // The divider is built with a width of 2 and the line_color_1 resource.
        rvSkillList.addItemDecoration(new DividerItemDecoration(getContext(), 2, R.color.line_color_1));
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        // The touch helper must be attached to the RecyclerView before enableDragItem, so the
        // adapter can start drags through it.
        SkillItemDragAndSwipeCallback mItemDragAndSwipeCallback = new SkillItemDragAndSwipeCallback(skillListAdapter);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(rvSkillList);
        skillListAdapter.enableDragItem(mItemTouchHelper);
        skillListAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                // Drag start gives a 500 ms vibration as feedback, then switches the host into
                // sort editing.
                Vibrator vibrator =(Vibrator) getContext().getSystemService(getContext().VIBRATOR_SERVICE);
                vibrator.vibrate(500);
                startEditSort();
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {

            }
        });
    }

    public void showSkillList(SubjectAndSkillListDto dataList) {
        // The model is read from the arguments on every call, so a refresh keeps the same praise
        // or improvement choice.
        int skillModel = getArguments().getInt("key_skill_model");

        // 1: praise skills, 2: skills needing improvement
        switch (skillModel){
            case 1 :
                skillListAdapter.setNewData(getGoodList(dataList));
                break;
            case 2 :
                skillListAdapter.setNewData(getBadList(dataList));
                break;
        }

        // The listener is set again on every refresh and captures the latest dataList, so group
        // lookups and create calls use current data.
        skillListAdapter.setOnItemClickListener((adapter, view, position) -> {
            SkillBean skillBean = (SkillBean) adapter.getItem(position);
            // 1/4: skill or group, 2: add item, 3: delete item
            switch (skillBean.getItemType()){
                case 1:
                case 4:
                    onItemClick(dataList, skillBean);
                    break;
                case 2 :
                    CreateSkillActivity.startAty(mSidebarClassBean, dataList.getSubject());
                    break;
                case 3 :
                    onItemDelete();
                    break;
            }

        });
    }

    /**
     * Example: with skill values 3, 0 and -2, the praise list gets only 3, and the improvement
     * list gets 0 and -2. Zero counts as improvement, so each skill lands in exactly one list.
     * Groups of type 1 come first and the two handler tiles come last.
     */
    private List<SkillBean> getGoodList(SubjectAndSkillListDto result){
        List<SkillBean> beans = new ArrayList<>();
        List<SkillBean> list = getGroupSkills(1, result);
        beans.addAll(list);
        for (SkillBean skillBean : result.getList()){
            if(skillBean.getSkillValue() > 0)
                beans.add(skillBean);
        }
        beans = addHandlerItem(beans);
        return beans;
    }

    /**
     * Mirror of getGoodList that uses group type 2 and values at or below zero.
     */
    private List<SkillBean> getBadList(SubjectAndSkillListDto result){
        List<SkillBean> beans = new ArrayList<>();
        List<SkillBean> list = getGroupSkills(2, result);
        beans.addAll(list);
        for (SkillBean skillBean : result.getList()){
            if(skillBean.getSkillValue() <= 0)
                beans.add(skillBean);
        }
        beans = addHandlerItem(beans);
        return beans;
    }

    /**
     * Linear search of the group list by id. Returns the first match, or null when no group has
     * that id.
     */
    private StuSkillModelBean getModelBean(SubjectAndSkillListDto result, int id){
        for (StuSkillModelBean modelBean : result.getGroupList()){
            if(modelBean.id == id)
                return modelBean;
        }
        return null;
    }

    /**
     * A tile is built for every group, but only groups whose type equals the requested one (1
     * praise, 2 improvement) are kept. isGroup and item type 4 mark the tile so clicks open the
     * group dialog. An empty or missing group list yields an empty list.
     */
    private List<SkillBean> getGroupSkills(int type, SubjectAndSkillListDto result){
        List<SkillBean> list = new ArrayList<>();
        if(Helper.isNotEmpty(result.getGroupList())) {
            SkillBean skillBean;
            for (StuSkillModelBean stuSkillModelBean : result.getGroupList()) {
                skillBean = new SkillBean();
                skillBean.isGroup = true;
                skillBean.setSkillName(stuSkillModelBean.name);
                skillBean.setSkillIconUrl(stuSkillModelBean.url);
                skillBean.setId(stuSkillModelBean.id);
                skillBean.setItemType(4);
                if(stuSkillModelBean.type == type)
                    list.add(skillBean);
            }
        }
        return list;
    }

    /**
     * Appends the add tile (type 2) and then the delete tile (type 3) to the same list it receives
     * and returns it, so these two always sit at the end of a freshly built list.
     */
    private List<SkillBean> addHandlerItem(List<SkillBean> beans){
        SkillBean skillBean = new SkillBean();
        skillBean.setItemType(2);
        beans.add(skillBean);
        skillBean = new SkillBean();
        skillBean.setItemType(3);
        beans.add(skillBean);
        return beans;
    }

    /**
     * Group tiles depend on their id being present in dataList's group list, because the dialog is
     * given that group's member list. Plain skill tiles open the edit screen for that skill.
     */
    public void onItemClick(SubjectAndSkillListDto dataList, SkillBean skillBean){
        if(skillBean.isGroup){
            StuSkillModelBean modelBean = getModelBean(dataList, skillBean.getId());
            StudentSkillGroupDialog studentSkillGroupDialog = StudentSkillGroupDialog.newInstanceEditSort(mSidebarClassBean, skillBean.getSkillName(), dataList.getSubject().getId(), modelBean.list);
            studentSkillGroupDialog.show(getChildFragmentManager(), StudentSkillGroupDialog.class.getName());
        } else {
            EditSkillActivity.startAty(mSidebarClassBean, skillBean);
        }
    }

    public void onItemDelete(){
        // The delete screen opens only when Helper reports the adapter as non-empty.
        if(Helper.isNotEmpty(skillListAdapter)) {
            DeleteSkillNewActivity.startAty(mSidebarClassBean);
        }
    }

    public void startEditSort(){
        // Sort mode is delegated to the activity and is ignored under any other host.
        if(getActivity() instanceof CurrentSkillActivity){
            ((CurrentSkillActivity) getActivity()).startEditSort();
        }
    }

    /**
     * Returns the adapter's own list, so it reflects any reordering, and it includes group tiles
     * and the two trailing handler tiles.
     */
    public List<SkillBean> getSkillList() {
        return skillListAdapter.getData();
    }
}
