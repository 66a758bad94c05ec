package com.cmcc.amazingclass.skill.ui.widget;

import android.graphics.Canvas;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.cmcc.amazingclass.common.bean.SkillBean;
import com.cmcc.amazingclass.skill.ui.adapter.EditSkillListAdapter;

/**
 * Drag (and, when the adapter enables it, swipe) of the skill grid. Drags are started by the
 * adapter's long-press listener; only skill rows (item type 1) move, so the add and delete cells
 * stay where they are. Every step is handed to the adapter, which reorders its data and tells its
 * listeners.
 */
public class SkillItemDragAndSwipeCallback extends ItemTouchHelper.Callback {

    private final EditSkillListAdapter mAdapter;
    private RecyclerView.ViewHolder mDragging;
    private RecyclerView.ViewHolder mSwiping;

    public SkillItemDragAndSwipeCallback(EditSkillListAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return mAdapter.isItemSwipeEnable();
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (!isSkillRow(viewHolder)) {
            return makeMovementFlags(0, 0);
        }
        int dragFlags;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        int swipeFlags = mAdapter.isItemSwipeEnable() ? ItemTouchHelper.START | ItemTouchHelper.END : 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
        return isSkillRow(target);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        if (!isSkillRow(target)) {
            return false;
        }
        mAdapter.onItemDragMoving(source, target);
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            mDragging = viewHolder;
            mAdapter.onItemDragStart(viewHolder);
        } else if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && viewHolder != null) {
            mSwiping = viewHolder;
            mAdapter.onItemSwipeStart(viewHolder);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder == mDragging) {
            mDragging = null;
            mAdapter.onItemDragEnd(viewHolder);
        }
        if (viewHolder == mSwiping) {
            mSwiping = null;
            mAdapter.onItemSwipeClear(viewHolder);
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        mAdapter.onItemSwiped(viewHolder);
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            mAdapter.onItemSwiping(c, viewHolder, dX, dY, isCurrentlyActive);
        }
    }

    /**
     * Whether the row holds a skill; header, footer and the add/delete cells do not.
     */
    private boolean isSkillRow(RecyclerView.ViewHolder holder) {
        int index = mAdapter.getViewHolderPosition(holder);
        if (index < 0 || index >= mAdapter.getData().size()) {
            return false;
        }
        SkillBean item = mAdapter.getData().get(index);
        return item != null && item.getItemType() == 1;
    }
}
