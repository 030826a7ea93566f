// Stand-in for the ShanYan one-key login SDK's init task (obfuscated e.e.b.e.k_2). Without a carrier
// network behind it, one-key login is unavailable: the task reports that to the init listener on the
// main thread and clears the in-progress flag.
package e.e.b.e;

import android.os.Handler;
import android.os.Looper;

import e.e.b.d;
import e.e.b.g.c;
import i.w.s;

public final class k_2 implements Runnable {

    /** The code the task reports: no carrier one-key login service is reachable. */
    static final int CODE_UNAVAILABLE = -1;

    private final h_2 manager;
    private final int step;

    public k_2(h_2 manager, int step) {
        this.manager = manager;
        this.step = step;
    }

    @Override
    public void run() {
        final String result = "one-key login unavailable: no carrier service (app id " + manager.appId + ")";
        d.n = CODE_UNAVAILABLE;
        s.S("ProcessShanYanLogger", "initialization step", step, "result", result);
        final c listener = manager.a_4;
        d.u.set(false);
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onInitResult(CODE_UNAVAILABLE, result);
                }
            });
        }
    }
}
