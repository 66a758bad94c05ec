/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout.api), written from this app's calls:
 * the refresh container as seen by listeners and header/footer creators. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(int delayed);

    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Colour resources: the first is the header/footer background, the second its text/accent colour. */
    RefreshLayout setPrimaryColorsId(int... primaryColorId);
}
