/* Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base), written from this app's calls:
 * an adapter whose rows pick their layout from the item's MultiItemEntity.getItemType(), via addItemType(type, layout). */
package com.chad.library.adapter.base;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        return item == null ? -255 : item.getItemType();
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        int layout = layouts.get(viewType, 0);
        // An unregistered type throws here; the library looks up a not-found layout id for it and
        // fails only when inflating that id.
        if (layout == 0) throw new IllegalStateException("No layout added for item type " + viewType);
        return createBaseViewHolder(parent, layout);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }
}
