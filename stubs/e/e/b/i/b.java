// Stand-in for the ShanYan one-key login SDK's pre-check (obfuscated e.e.b.i.b): f(step, context) says
// whether a step (1 = init, 3 = open the authorisation page) may run; it needs a context.
package e.e.b.i;

import android.content.Context;

import i.w.s;

public final class b {

    private b() {
    }

    public static boolean f(int step, Context context) {
        if (context == null) {
            s.n0("ExceptionShanYanTask", "step", step, "context is null, call init first");
            return false;
        }
        return true;
    }
}
