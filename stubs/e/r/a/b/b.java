// Stand-in for SmartRefreshLayout 1.x's internal auto-refresh runnable (obfuscated e.r.a.b.b; the library is not
// served by any registry): when run, it pulls the header down by dragRate header heights and starts a refresh.
package e.r.a.b;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class b implements Runnable {
    public final SmartRefreshLayout layout;
    public final float dragRate;

    public b(SmartRefreshLayout layout, float dragRate) {
        this.layout = layout;
        this.dragRate = dragRate;
    }

    @Override
    public void run() {
        layout.autoRefresh(dragRate);
    }
}
