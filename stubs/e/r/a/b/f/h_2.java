// Stand-in for the obfuscated name of SmartRefreshLayout 1.x api.RefreshLayout (not served by any registry), as the
// app's listeners receive it: e() = finishRefresh, d() = finishLoadMore, m(listener) = setOnRefreshLoadMoreListener.
package e.r.a.b.f;

public interface h_2 {
    h_2 e();

    h_2 d();

    h_2 m(e.r.a.b.l.c listener);
}
