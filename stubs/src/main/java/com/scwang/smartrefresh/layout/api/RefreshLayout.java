// Stand-in for SmartRefreshLayout 1.0.x (not served for android.support): written from the app's calls.
package com.scwang.smartrefresh.layout.api;

/** The layout handed to the refresh / load-more callbacks. */
public interface RefreshLayout {

    void finishRefresh();

    void finishLoadmore();

    boolean isRefreshing();

    boolean isLoading();
}
