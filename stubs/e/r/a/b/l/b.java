// Stand-in for the obfuscated name of SmartRefreshLayout 1.x listener.OnRefreshListener (not served by any
// registry): n1 is called when the user pulls the content down far enough to refresh.
package e.r.a.b.l;

import e.r.a.b.f.h_2;

public interface b {
    void n1(h_2 refreshLayout);
}
