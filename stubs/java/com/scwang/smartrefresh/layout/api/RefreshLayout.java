// Stand-in for SmartRefreshLayout's RefreshLayout (outside library, not served): the refresh layout as seen by its listeners.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    boolean autoRefresh();

    boolean autoRefresh(int delayed);

    boolean isRefreshing();

    boolean isLoading();

    ViewGroup getLayout();
}
