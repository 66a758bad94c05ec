/* Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base.entity), written from this app's calls:
 * an item that tells a multi-type adapter which row layout it uses. */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
