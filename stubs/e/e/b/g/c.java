// Stand-in for the ShanYan one-key login SDK's init listener (obfuscated package e.e.b.g). The manager
// (e.e.b.e.h_2.a_4) gets it; the init task answers it on the main thread.
package e.e.b.g;

public interface c {

    /** code 1022 = ready; anything else = one-key login unavailable, result tells why. */
    void onInitResult(int code, String result);
}
