/*
 * Lists the children that can be bound and puts a check mark on the one chosen in this adapter.
 * The choice lives only in selectChild, starts empty and changes only when a row is tapped.
 * Tapping a row that is not chosen stores that row, reports it to OnBindChildListener and redraws
 * all rows so the check mark moves. getSelectChild lets the caller read the current choice.
 */
package com.cmcc.amazingclass.parent.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.ChildBindBean;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.parent.listener.OnBindChildListener;

/**
 * Describe :绑定孩子列表适配器
 */
public class BindChildAdapter extends BaseQuickAdapter<ChildBindBean, BaseViewHolder> {

    /**
     * The chosen child, matched to rows by getId. It is null until the first tap, so no row shows
     * a check mark before then.
     */
    private ChildBindBean selectChild;
    private OnBindChildListener onBindChildListener;


    public BindChildAdapter() {
        super(R.layout.item_bind_child);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final ChildBindBean item) {

        boolean isSelect = false;//当前孩子是否已经是默认选项

        final String name = item.getStuName();
        if (Helper.isNotEmpty(selectChild) && selectChild.getId() == item.getId()) {
            isSelect = true;
        }
        //是否选中
        holder.setVisible(R.id.img_select, isSelect);

        Glide.with(mContext).load(item.getIconUrl()).into((ImageView) holder.getView(R.id.img_child_head));
        holder.setText(R.id.tv_child_name, name == null ? "" : name);

        holder.itemView.setOnClickListener(v -> {
            // Tapping the row that is already chosen does nothing, so onSelect fires only when the
            // choice actually changes.
            if (Helper.isNotEmpty(selectChild) && selectChild.getId() == item.getId()) {//已经是选择状态，不能点击
                return;
            }
            selectChild = item;
            if (onBindChildListener != null) {
                onBindChildListener.onSelect(item, holder.getLayoutPosition());
            }
            // A full redraw is needed because two rows change at once: the one that loses the
            // check mark and the one that gains it.
            notifyDataSetChanged();
        });

    }


    public void setOnBindChildListener(OnBindChildListener onBindChildListener) {
        this.onBindChildListener = onBindChildListener;
    }

    public ChildBindBean getSelectChild() {
        return selectChild;
    }
}
