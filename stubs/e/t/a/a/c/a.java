// Stand-in for the VasDolly channel reader's exception (obfuscated e.t.a.a.c.a): the APK has no usable
// APK Signing Block.
package e.t.a.a.c;

public class a extends Exception {

    public a(String message) {
        super(message);
    }
}
