/* Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base), written from this app's calls:
 * a RecyclerView.Adapter over a data list with one row layout, filled by convert(helper, item); optional
 * header and footer rows (each a LinearLayout holding the added views), an empty view shown while the list is
 * empty, item/child click listeners given data positions, and expand/collapse of AbstractExpandableItem rows. */
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;
    public static final int FOOTER_VIEW = 0x00000333;
    public static final int EMPTY_VIEW = 0x00000555;

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private RecyclerView mRecyclerView;
    private FrameLayout mEmptyLayout;
    private boolean mHeadAndEmpty;
    private boolean mHeaderViewAsFlow;
    private boolean mFooterViewAsFlow;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /** Fills one data row. */
    protected abstract void convert(K helper, T item);

    // ---- data ----

    @NonNull
    public List<T> getData() {
        return mData;
    }

    /** The item at a data position, or null outside the list. */
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void addData(@NonNull T data) {
        mData.add(data);
        rowsInserted(mData.size() - 1, 1);
    }

    public void addData(int position, @NonNull T data) {
        mData.add(position, data);
        rowsInserted(position, 1);
    }

    public void refreshNotifyItemChanged(int position) {
        notifyItemChanged(position + getHeaderLayoutCount());
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        mData.addAll(newData);
        rowsInserted(mData.size() - newData.size(), newData.size());
    }

    public void remove(int position) {
        mData.remove(position);
        if (mData.isEmpty()) {
            notifyDataSetChanged();
            return;
        }
        int adapterPos = position + getHeaderLayoutCount();
        notifyItemRemoved(adapterPos);
        notifyItemRangeChanged(adapterPos, mData.size() - position);
    }

    private void rowsInserted(int position, int count) {
        if (mData.size() == count) {
            notifyDataSetChanged(); // the empty view (if any) gives way to rows and headers/footers
        } else {
            notifyItemRangeInserted(position + getHeaderLayoutCount(), count);
        }
    }

    // ---- header / footer / empty ----

    public int addHeaderView(View header) {
        return addHeaderView(header, -1, LinearLayout.VERTICAL);
    }

    private int addHeaderView(View header, int index, int orientation) {
        if (mHeaderLayout == null) mHeaderLayout = rowLayout(header.getContext(), orientation);
        return addTo(mHeaderLayout, header, index);
    }

    public int setHeaderView(View header) {
        return setHeaderView(header, 0, LinearLayout.VERTICAL);
    }

    public int setHeaderView(View header, int index, int orientation) {
        if (mHeaderLayout == null || mHeaderLayout.getChildCount() <= index) return addHeaderView(header, index, orientation);
        return replaceIn(mHeaderLayout, header, index);
    }

    public void removeAllHeaderView() {
        if (mHeaderLayout == null) return;
        mHeaderLayout.removeAllViews();
        notifyDataSetChanged();
    }

    public int addFooterView(View footer) {
        if (mFooterLayout == null) mFooterLayout = rowLayout(footer.getContext(), LinearLayout.VERTICAL);
        return addTo(mFooterLayout, footer, -1);
    }

    public int setFooterView(View footer) {
        if (mFooterLayout == null || mFooterLayout.getChildCount() == 0) return addFooterView(footer);
        return replaceIn(mFooterLayout, footer, 0);
    }

    public void removeAllFooterView() {
        if (mFooterLayout == null) return;
        mFooterLayout.removeAllViews();
        notifyDataSetChanged();
    }

    /** 1 while any header view is set, else 0: all header views share one row. */
    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    /** In a grid, true lets the header row take one cell instead of the full width. */
    public void setHeaderViewAsFlow(boolean headerViewAsFlow) {
        mHeaderViewAsFlow = headerViewAsFlow;
    }

    public void setFooterViewAsFlow(boolean footerViewAsFlow) {
        mFooterViewAsFlow = footerViewAsFlow;
    }

    public void setEmptyView(int layoutResId, ViewGroup viewGroup) {
        if (mContext == null) mContext = viewGroup.getContext();
        setEmptyView(LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false));
    }

    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(lp == null ? ViewGroup.LayoutParams.MATCH_PARENT : lp.width,
                    lp == null ? ViewGroup.LayoutParams.MATCH_PARENT : lp.height));
        }
        mEmptyLayout.removeAllViews();
        detach(emptyView);
        mEmptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    public View getEmptyView() {
        return mEmptyLayout;
    }

    /** true keeps the header row above the empty view; by default an empty list shows the empty view alone. */
    public void setHeaderAndEmpty(boolean isHeadAndEmpty) {
        mHeadAndEmpty = isHeadAndEmpty;
        notifyDataSetChanged();
    }

    private int getEmptyViewCount() {
        return mEmptyLayout != null && mEmptyLayout.getChildCount() > 0 && mData.isEmpty() ? 1 : 0;
    }

    private static LinearLayout rowLayout(Context context, int orientation) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(orientation);
        boolean vertical = orientation == LinearLayout.VERTICAL;
        layout.setLayoutParams(new RecyclerView.LayoutParams(vertical ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                vertical ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }

    private int addTo(LinearLayout layout, View view, int index) {
        detach(view);
        int count = layout.getChildCount();
        if (index < 0 || index > count) index = count;
        layout.addView(view, index);
        notifyDataSetChanged();
        return index;
    }

    private int replaceIn(LinearLayout layout, View view, int index) {
        if (layout.getChildAt(index) == view) return index;
        detach(view);
        layout.removeViewAt(index);
        layout.addView(view, index);
        return index;
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    // ---- listeners ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public final OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    // ---- expandable rows ----

    /** Shows the sub items of the AbstractExpandableItem at this adapter position below it; returns how many. */
    @SuppressWarnings("unchecked")
    public int expand(int position) {
        int index = position - getHeaderLayoutCount();
        T item = getItem(index);
        if (!(item instanceof AbstractExpandableItem) || ((AbstractExpandableItem<?>) item).isExpanded()) return 0;
        AbstractExpandableItem<?> expandable = (AbstractExpandableItem<?>) item;
        expandable.setExpanded(true);
        List<?> subs = expandable.getSubItems();
        int count = subs == null ? 0 : subs.size();
        // Only the direct sub items are inserted; the library also inserts, recursively, the sub
        // items of any sub item already marked expanded.
        if (count > 0) mData.addAll(index + 1, (Collection<? extends T>) subs);
        notifyItemChanged(position);
        notifyItemRangeInserted(position + 1, count);
        return count;
    }

    /** Hides the rows shown under the item at this adapter position (its open descendants too); returns how many. */
    public int collapse(int position) {
        int index = position - getHeaderLayoutCount();
        T item = getItem(index);
        if (!(item instanceof AbstractExpandableItem) || !((AbstractExpandableItem<?>) item).isExpanded()) return 0;
        int count = Math.min(closeSubtree((AbstractExpandableItem<?>) item), mData.size() - index - 1);
        mData.subList(index + 1, index + 1 + count).clear();
        notifyItemChanged(position);
        notifyItemRangeRemoved(position + 1, count);
        return count;
    }

    private static int closeSubtree(AbstractExpandableItem<?> item) {
        int count = 0;
        if (item.isExpanded() && item.getSubItems() != null) {
            for (Object sub : item.getSubItems()) {
                count++;
                if (sub instanceof AbstractExpandableItem) count += closeSubtree((AbstractExpandableItem<?>) sub);
            }
        }
        item.setExpanded(false);
        return count;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        // The library sets its span lookup only in onAttachedToRecyclerView; this extra call also
        // covers a grid set afterwards.
        if (mRecyclerView != null) spanFixedRows(mRecyclerView);   // a layout manager set after the adapter
        if (getEmptyViewCount() == 1) return mHeadAndEmpty && getHeaderLayoutCount() != 0 ? 2 : 1;
        // No load-more row is ever counted, so LOADING_VIEW never occurs here, unlike the library,
        // which can append a load-more footer row.
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (getEmptyViewCount() == 1) {
            return position == 0 && mHeadAndEmpty && getHeaderLayoutCount() != 0 ? HEADER_VIEW : EMPTY_VIEW;
        }
        int index = position - getHeaderLayoutCount();
        if (index < 0) return HEADER_VIEW;
        if (index < mData.size()) return getDefItemViewType(index);
        return FOOTER_VIEW;
    }

    /** View type of the data row at this data position. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    /** Header, footer and empty rows, which take a full row in a grid. */
    protected boolean isFixedViewType(int type) {
        return type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW || type == LOADING_VIEW;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        // not in the middle of a layout: spans the grid already gave out would no longer add up
        if (parent instanceof RecyclerView && !((RecyclerView) parent).isComputingLayout()) spanFixedRows((RecyclerView) parent);
        K holder;
        if (viewType == HEADER_VIEW || viewType == FOOTER_VIEW || viewType == EMPTY_VIEW) {
            View row = viewType == HEADER_VIEW ? mHeaderLayout : viewType == FOOTER_VIEW ? mFooterLayout : mEmptyLayout;
            detach(row);
            holder = createBaseViewHolder(row);
        } else {
            holder = onCreateDefViewHolder(parent, viewType);
            bindViewClickListener(holder);
        }
        holder.adapter = this;
        return holder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        if (mLayoutInflater == null) mLayoutInflater = LayoutInflater.from(parent.getContext());
        return createBaseViewHolder(mLayoutInflater.inflate(layoutResId, parent, false));
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        // Always builds a plain BaseViewHolder, so an adapter whose K is a subclass fails with a
        // ClassCastException where the holder is used as K unless it overrides this; the library
        // finds K by reflection and constructs that subclass.
        return (K) new BaseViewHolder(view);
    }

    private void bindViewClickListener(final K holder) {
        // Handlers are always installed, which makes every data row clickable, and the listener is
        // looked up at click time; the library installs each handler only if its listener was
        // already set when the holder was created.
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getLayoutPosition() - getHeaderLayoutCount();
            if (mOnItemClickListener != null && position >= 0) mOnItemClickListener.onItemClick(this, v, position);
        });
        holder.itemView.setOnLongClickListener(v -> {
            int position = holder.getLayoutPosition() - getHeaderLayoutCount();
            return mOnItemLongClickListener != null && position >= 0 && mOnItemLongClickListener.onItemLongClick(this, v, position);
        });
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        int type = holder.getItemViewType();
        if (type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW || type == LOADING_VIEW) return;
        convert(holder, getItem(position - getHeaderLayoutCount()));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (mContext == null) mContext = recyclerView.getContext();
        mRecyclerView = recyclerView;
        spanFixedRows(recyclerView);
    }

    /** In a GridLayoutManager, header/footer/empty (and subclass fixed) rows take the full width. */
    private void spanFixedRows(RecyclerView recyclerView) {
        // Only GridLayoutManager is handled: in a StaggeredGridLayoutManager the header, footer
        // and empty rows stay one column wide, whereas the library gives them full span when they
        // attach to the window.
        if (!(recyclerView.getLayoutManager() instanceof GridLayoutManager)) return;
        final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
        if (grid.getSpanSizeLookup() instanceof FixedRowsLookup) return;
        final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
        grid.setSpanSizeLookup(new FixedRowsLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = getItemViewType(position);
                if (type == HEADER_VIEW && mHeaderViewAsFlow || type == FOOTER_VIEW && mFooterViewAsFlow) return 1;
                // A lookup already on the grid is kept and gets adapter positions; the library
                // replaces it, giving data rows span 1 unless a lookup was set through the
                // adapter's own setter, which receives data positions.
                return isFixedViewType(type) ? grid.getSpanCount() : old.getSpanSize(position);
            }
        });
    }

    private abstract static class FixedRowsLookup extends GridLayoutManager.SpanSizeLookup {
    }
}
