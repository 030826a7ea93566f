// Stand-in for the ShanYan one-key login SDK's manager (obfuscated e.e.b.e.h_2): one instance holding the
// listeners, context, executor, app id and the authorisation-page configs the app sets on it.
package e.e.b.e;

import android.content.Context;

import java.util.concurrent.ExecutorService;

import e.e.b.g.c;
import e.e.b.g.d;
import e.e.b.g.e_2;

public final class h_2 {

    private static final h_2 INSTANCE = new h_2();

    /** Init listener. */
    public c a_4;
    /** Application context. */
    public Context l;
    /** Runs the init task. */
    public ExecutorService n;
    /** App id given to d(Context, String). */
    public String appId;
    /** Authorisation-page config (portrait). */
    public e.e.b.h.c f_2;
    /** Landscape config. */
    public e.e.b.h.c g;
    /** Config used in multi-window mode. */
    public e.e.b.h.c h;
    /** Whether the page closes itself after a successful login. */
    public boolean k;
    /** Open-page listener. */
    public e_2 c;
    /** Login-result listener. */
    public d d_3;

    private h_2() {
    }

    public static h_2 a() {
        return INSTANCE;
    }

    /** Keeps the context and the app id for the init task. */
    public void d(Context context, String appId) {
        this.l = context;
        this.appId = appId;
    }
}
