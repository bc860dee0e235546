// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): RefreshState (the states this stand-in uses).
package com.scwang.smartrefresh.layout.constant;

/**
 * Holds fewer states than the library, which also has finish and cancel states.
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    PullUpToLoad,
    ReleaseToLoad,
    Loading
}
