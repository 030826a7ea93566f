// Stand-in for the obfuscated name of SmartRefreshLayout 1.x api.RefreshLayout (not served by any registry), as the
// app's listeners receive it: m(listener) = setOnRefreshLoadMoreListener.
package e.r.a.b.f;

public interface h_2 {
    h_2 m(e.r.a.b.l.c listener);
}
