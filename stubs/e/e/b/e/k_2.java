// Stand-in for the ShanYan one-key login SDK's init task (obfuscated e.e.b.e.k_2). One-key login is ready
// (1022) only when the device has a number (e.e.b.h.o_2.deviceNumber, which a test sets); otherwise it is
// unavailable. The task reports to the init listener on the main thread and clears the in-progress flag.
package e.e.b.e;

import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.InitListener;

import e.e.b.d;
import i.w.s;

public final class k_2 implements Runnable {

    /** The code the task reports: no carrier one-key login service is reachable. */
    static final int CODE_UNAVAILABLE = -1;
    /** The SDK's code for a finished init: one-key login can be offered. */
    public static final int CODE_READY = 1022;

    private final h_2 manager;
    private final int step;

    public k_2(h_2 manager, int step) {
        this.manager = manager;
        this.step = step;
    }

    @Override
    public void run() {
        final boolean ready = e.e.b.h.o_2.deviceNumber != null;
        final int code = ready ? CODE_READY : CODE_UNAVAILABLE;
        final String result = ready ? "初始化成功" : "one-key login unavailable: no carrier service (app id " + manager.appId + ")";
        d.n = code;
        s.S("ProcessShanYanLogger", "initialization step", step, "result", result);
        final InitListener listener = manager.a_4;
        d.u.set(false);
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.getInitStatus(code, result);
                }
            });
        }
    }
}
