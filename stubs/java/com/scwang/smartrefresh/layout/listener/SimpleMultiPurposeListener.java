/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout.listener), written from this app's calls:
 * told each time the header moves; subclasses override what they need. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class SimpleMultiPurposeListener {
    /**
     * @param isDragging   true while the finger pulls it, false while it settles
     * @param percent      offset / headerHeight
     * @param offset       how far the header is shown, in px
     * @param extendHeight how far it may be pulled past headerHeight, in px
     */
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
    }
}
