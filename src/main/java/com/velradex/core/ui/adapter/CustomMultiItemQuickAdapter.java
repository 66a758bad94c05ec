package com.velradex.core.ui.adapter;

import android.support.annotation.NonNull;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A multi-type list that tolerates item types it has no layout for (e.g. a message kind that a
 * newer server sends): such rows take no space and are not converted, instead of failing.
 */
public abstract class CustomMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> {

    private final SparseBooleanArray mItemTypes = new SparseBooleanArray();

    public CustomMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    @Override
    protected void addItemType(int type, int layoutResId) {
        super.addItemType(type, layoutResId);
        mItemTypes.put(type, true);
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (!mItemTypes.get(viewType)) {
            View empty = new View(parent.getContext());
            empty.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
            return createBaseViewHolder(empty);
        }
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        int type = holder.getItemViewType();
        if (!isFixedViewType(type) && !mItemTypes.get(type)) {
            return;
        }
        super.onBindViewHolder(holder, position);
    }
}
