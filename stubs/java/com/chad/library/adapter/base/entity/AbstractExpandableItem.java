/* Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base.entity), written from this app's calls:
 * a tree row whose children are shown below it by the adapter's expand(position) and hidden by collapse(position). */
package com.chad.library.adapter.base.entity;

import java.util.List;

public abstract class AbstractExpandableItem<T> {
    protected boolean mExpandable = false;
    protected List<T> mSubItems;

    public boolean isExpanded() {
        return mExpandable;
    }

    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }

    public List<T> getSubItems() {
        return mSubItems;
    }

    public void setSubItems(List<T> list) {
        mSubItems = list;
    }

    /** Depth in the tree, 0 for top rows. */
    public abstract int getLevel();
}
