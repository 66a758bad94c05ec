/*
 * Adapter for an expandable list. Each StuSkillModelBean is a group header showing an icon, a name
 * and an arrow. Each group has exactly one child row, which holds a nested RecyclerView of that
 * group's skills driven by DeleteSkillNewChildAdapter. Selection is stored in each SkillBean's
 * isCheck flag rather than in this adapter, so the beans returned by getData carry what the user
 * ticked.
 */
package com.cmcc.amazingclass.skill.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.ImageManager;
import com.cmcc.amazingclass.skill.bean.StuSkillModelBean;

import java.util.ArrayList;
import java.util.List;

public class DeleteSkillNewAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Starts as an empty list so every count is zero before setData is called.
     */
    private List<StuSkillModelBean> data = new ArrayList<>();

    public DeleteSkillNewAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<StuSkillModelBean> data) {
        // Stores the caller's list without copying it, then refreshes the groups.
        this.data = data;
        notifyDataSetChanged();
    }

    public List<StuSkillModelBean> getData() {
        return data;
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Always one child per group: the group's whole skill list lives inside that single nested
        // list.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Because there is one child per group, childPosition is 0, so this returns the first
        // skill in the group's list.
        return data.get(groupPosition).list.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupVH vh;
        // Reuses the holder stored in the tag so the findViewById lookups run only when a view is
        // first inflated.
        if(convertView == null) {
            vh = new GroupVH();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_delete_skill_new_group, null);
            vh.skillIcon = convertView.findViewById(R.id.skill_icon);
            vh.skillName = convertView.findViewById(R.id.skill_name);
            vh.rightTo = convertView.findViewById(R.id.right_to);
            convertView.setTag(vh);
        } else {
            vh = (GroupVH) convertView.getTag();
        }
        StuSkillModelBean bean = data.get(groupPosition);
        ImageManager.getInstance().loadImage(context, vh.skillIcon, bean.url, ImageManager.ImageType.NARMOL);
        vh.skillName.setText(bean.name);
        // The arrow points down while the group is expanded and right while it is collapsed.
        vh.rightTo.setImageResource(isExpanded ? R.mipmap.icon_to_down : R.mipmap.ic_arrw_right_1);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final StuSkillModelBean bean = data.get(groupPosition);
        ChildVH vh;
        if(convertView == null) {
            vh = new ChildVH();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_delete_skill_new_child, null);
            vh.recyclerView = convertView.findViewById(R.id.recyclerView);
            // Each inflated child view gets its own nested adapter and layout manager, and keeps
            // them when the view is recycled for another group.
            vh.adapter = new DeleteSkillNewChildAdapter();
            vh.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            vh.recyclerView.setAdapter(vh.adapter);
            convertView.setTag(vh);
        } else {
            vh = (ChildVH) convertView.getTag();
        }

        // Rebinding on every call is what makes a recycled child view show the current group's
        // skills instead of the previous group's.
        vh.adapter.setData(bean.list);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private class GroupVH {
        private ImageView skillIcon;
        private TextView skillName;
        private ImageView rightTo;
    }

    private class ChildVH {
        private RecyclerView recyclerView;
        private DeleteSkillNewChildAdapter adapter;
    }
}
