/*
 * Lists the parent's children with name, class name and avatar, and draws the current child in the
 * theme color. setNewData moves the first item flagged current (isCurrent == 1) to the front
 * before passing the list to the base adapter, so the current child is listed first.
 */
package com.cmcc.amazingclass.parent.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.parent.bean.ChildListBean;

import java.util.List;

/**
 * Describe : 我的孩子列表适配器
 */
public class ChildListAdapter extends BaseQuickAdapter<ChildListBean, BaseViewHolder> {


    public ChildListAdapter() {
        super(R.layout.item_child_list);
    }

    @Override
    public void setNewData(@Nullable List<ChildListBean> data) {
        // Reorders the caller's own list in place, so the list must support remove and add. Only
        // the first item flagged current is moved; for example, [A, B(current), C] becomes [B, A,
        // C]. A list that Helper.isNotEmpty rejects is passed on as it is.
        if (Helper.isNotEmpty(data)) {//将默认排在第一个
            for (int i = 0; i < data.size(); i++) {
                ChildListBean childListBean = data.get(i);
                if (childListBean.getIsCurrent() == 1) {
                    data.remove(i);
                    data.add(0, childListBean);
                    break;
                }
            }
        }
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChildListBean item) {
        String name = item.getStuName();
        // A null name or class name is shown as blank text.
        holder.setText(R.id.tv_child_name, name == null ? "" : name);

        name = item.getClassName();
        holder.setText(R.id.tv_child_class_name, name == null ? "" : name);

        Glide.with(mContext).load(item.getIconUrl()).into((ImageView) holder.getView(R.id.img_child_head));//头像

        // Both branches set both text colors, because rows are recycled and would otherwise keep
        // the colors of the child shown there before.
        if (item.getIsCurrent() == 1) {//展示选择样式
            holder.setTextColor(R.id.tv_child_name, mContext.getResources().getColor(R.color.text_color_theme));
            holder.setTextColor(R.id.tv_child_class_name, mContext.getResources().getColor(R.color.text_color_theme));
        } else {
            holder.setTextColor(R.id.tv_child_name, mContext.getResources().getColor(R.color.text_color_1));
            holder.setTextColor(R.id.tv_child_class_name, mContext.getResources().getColor(R.color.text_color_2));
        }
    }
}
