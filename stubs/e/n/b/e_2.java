// Stand-in for the OkDownload library's entry point (obfuscated e.n.b.e_2): one instance with the
// dispatcher (a_4) and the in-memory breakpoint store (c).
package e.n.b;

import android.os.Handler;
import android.os.Looper;

public final class e_2 {

    private static volatile e_2 instance;

    public final e.n.b.g.h.b a_4 = new e.n.b.g.h.b();
    public final e.n.b.g.e.h_2 c = new e.n.b.g.e.h_2();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private e_2() {
    }

    public static e_2 a() {
        if (instance == null) {
            synchronized (e_2.class) {
                if (instance == null) {
                    instance = new e_2();
                }
            }
        }
        return instance;
    }

    /** Runs a listener call on the main thread when the task asks for that, else here. */
    public void callback(c task, Runnable call) {
        if (task.autoCallbackToUiThread && Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(call);
        } else {
            call.run();
        }
    }
}
