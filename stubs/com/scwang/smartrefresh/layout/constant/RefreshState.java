// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.constant.RefreshState), not served by any
// registry: the state of the layout.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    PullUpToLoad,
    ReleaseToRefresh,
    ReleaseToLoad,
    Refreshing,
    Loading
}
