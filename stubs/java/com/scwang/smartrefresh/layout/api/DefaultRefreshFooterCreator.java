/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout.api), written from this app's calls:
 * makes the footer of each SmartRefreshLayout that has none in its layout. */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;
import android.support.annotation.NonNull;

public interface DefaultRefreshFooterCreator {
    @NonNull
    RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout);
}
