// Stand-in for SmartRefreshLayout's RefreshLayout (outside library, not served): the refresh layout as seen by its listeners (the app calls nothing on it).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
