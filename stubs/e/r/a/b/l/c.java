// Stand-in for the obfuscated name of SmartRefreshLayout 1.x listener.OnRefreshLoadMoreListener (not served by any
// registry): n1 = onRefresh, b2 = onLoadMore (the user pulled the content up at its end).
package e.r.a.b.l;

import e.r.a.b.f.h_2;

public interface c extends b {
    void b2(h_2 refreshLayout);
}
