// Stand-in for the ShanYan one-key login SDK's shared flags (obfuscated e.e.b.d).
package e.e.b;

import java.util.concurrent.atomic.AtomicBoolean;

public final class d {

    /** Debug logging of the SDK. */
    public static boolean d;

    /** Result code of the last initialisation; 0 while none has finished. */
    public static int n;

    /** Set while an initialisation is running, so that a second one is not started. */
    public static final AtomicBoolean u = new AtomicBoolean(false);

    private d() {
    }
}
