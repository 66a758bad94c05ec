/*
 * Shows the skills being ordered, where each SkillBean's item type picks one of three row styles:
 * a real skill with its signed score, an add entry, or a delete entry. All three styles share one
 * row layout and one ViewHolder, and binding tells them apart by view type. setNewData copies the
 * caller's list into the adapter's own list and redraws. getData hands back that same internal
 * list, so edits made through it show up only after a notify call.
 */
package com.cmcc.amazingclass.skill.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SkillBean;

import java.util.LinkedList;
import java.util.List;

public class SettingSkillOrderAdapter extends RecyclerView.Adapter<SettingSkillOrderAdapter.ViewHolder> {

    private Context context;

    public SettingSkillOrderAdapter(Context context) {
        this.context = context;
    }

    /**
     * The adapter owns this list; setNewData replaces its contents but never the list object
     * itself.
     */
    private List<SkillBean> skillBeans = new LinkedList<>();

    @Override
    public int getItemViewType(int position) {
        return skillBeans.get(position).getItemType();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 1, 2 and 3 inflate the same layout; onBindViewHolder sets the views differently
        // for each.
        if (viewType == 1 || viewType == 2 || viewType == 3) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_edit_skill2, null));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SkillBean skillBean = skillBeans.get(position);
        int skillValue = skillBean.getSkillValue();
        switch (holder.getItemViewType()) {
            case 1:
                // Visibility is set in every case because holders are recycled across types, so a
                // holder that last showed an add or delete entry would otherwise keep its score
                // hidden.
                holder.tvSkillScore.setVisibility(View.VISIBLE);
                holder.tvSkillScore.setText(String.valueOf(skillValue));
                // A negative score such as -2 gets shape_bg_41; zero or a positive score such as 3
                // gets shape_bg_40.
                if (skillValue < 0) {
                    holder.tvSkillScore.setBackgroundResource(R.drawable.shape_bg_41);
                } else {
                    holder.tvSkillScore.setBackgroundResource(R.drawable.shape_bg_40);
                }
                Glide.with(context).load(skillBean.getSkillIconUrl()).into(holder.imgSkillIcon);
                holder.tvSkillName.setText(skillBean.getSkillName());
                break;
            case 2:
                holder.tvSkillScore.setVisibility(View.GONE);
                Glide.with(context).load(R.mipmap.ic_add_6).into(holder.imgSkillIcon);
                holder.tvSkillName.setText("添加");
                break;
            case 3:
                holder.tvSkillScore.setVisibility(View.GONE);
                Glide.with(context).load(R.mipmap.ic_delete_1).into(holder.imgSkillIcon);
                holder.tvSkillName.setText("删除");
                break;
        }
    }

    @Override
    public int getItemCount() {
        return skillBeans.size();
    }

    /**
     * The list is cleared before the copy, so passing the list returned by getData would empty it
     * and leave the adapter with no rows.
     */
    public void setNewData(List<SkillBean> skillBeans) {
        this.skillBeans.clear();
        this.skillBeans.addAll(skillBeans);
        notifyDataSetChanged();
    }

    public List<SkillBean> getData() {
        return skillBeans;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_skill_icon)
        ImageView imgSkillIcon;
        @BindView(R.id.tv_skill_score)
        TextView tvSkillScore;
        @BindView(R.id.tv_skill_name)
        TextView tvSkillName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
