// Stand-in for the ShanYan one-key login SDK's entry check (obfuscated e.e.b.a): b() runs before init and
// before the authorisation page; it makes sure the login manager exists.
package e.e.b;

import e.e.b.e.h_2;

public final class a {

    private a() {
    }

    public static void b() {
        h_2.a();
    }
}
