/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout.api), written from this app's calls:
 * the view shown below the content while it is pulled up and loading more. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();

    void setPrimaryColors(int... colors);

    /** State of the footer: pulling (not yet released far enough), loading, or all data loaded. */
    void onStateChanged(boolean loading, boolean noMoreData);
}
