/* Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base.listener), written from this app's calls:
 * callbacks of an ItemTouchHelper drag, with data positions. */
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;

public interface OnItemDragListener {
    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}
