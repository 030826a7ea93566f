// Stand-in for the ShanYan one-key login SDK's authorisation-page launcher (obfuscated e.e.b.h.o_2).
// Without a carrier network behind it the page cannot get the phone number, so g() does not open it and
// reports that to the open-page listener (e.e.b.e.h_2.c) on the main thread.
package e.e.b.h;

import android.os.Handler;
import android.os.Looper;

import e.e.b.e.h_2;
import e.e.b.g.e_2;
import i.w.s;

public final class o_2 {

    private static final o_2 INSTANCE = new o_2();

    private o_2() {
    }

    public static o_2 a() {
        return INSTANCE;
    }

    public void g() {
        h_2 manager = h_2.a();
        final String result = e.e.b.d.n == 0
                ? "one-key login unavailable: not initialised"
                : "one-key login unavailable: no carrier service";
        s.S("ProcessShanYanLogger", "openLoginAuth result", result);
        final e_2 listener = manager.c;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onOpenResult(-1, result);
                }
            });
        }
    }
}
