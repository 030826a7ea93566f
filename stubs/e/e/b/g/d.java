// Stand-in for the ShanYan one-key login SDK's login-result listener (obfuscated e.e.b.g.d). The app
// subclasses it with an empty body, so the callback has a default.
package e.e.b.g;

public interface d {

    /** code 1000 = logged in, result holds the token JSON; anything else = failed or cancelled. */
    default void onLoginResult(int code, String result) {
    }
}
