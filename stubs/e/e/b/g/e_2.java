// Stand-in for the ShanYan one-key login SDK's open-authorisation-page listener (obfuscated e.e.b.g.e_2).
// The app subclasses it with an empty body, so the callback has a default.
package e.e.b.g;

public interface e_2 {

    /** code 1000 = page shown; anything else = not shown, result tells why. */
    default void onOpenResult(int code, String result) {
    }
}
