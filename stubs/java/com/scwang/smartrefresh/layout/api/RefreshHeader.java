/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout.api), written from this app's calls:
 * the view shown above the content while it is pulled down and refreshing. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();

    /** Called by the layout with its primary colours (background, accent); 0 where not given. */
    void setPrimaryColors(int... colors);
}
