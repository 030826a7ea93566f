// Stand-in for the obfuscated name of SmartRefreshLayout 1.x constant.RefreshState (not served by any registry):
// the state of the layout.
package e.r.a.b.g;

public enum b {
    None,
    PullDownToRefresh,
    PullUpToLoad,
    ReleaseToRefresh,
    ReleaseToLoad,
    Refreshing,
    Loading
}
