/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout.api), written from this app's calls:
 * makes the header of each SmartRefreshLayout that has none in its layout. */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;
import android.support.annotation.NonNull;

public interface DefaultRefreshHeaderCreator {
    @NonNull
    RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout);
}
