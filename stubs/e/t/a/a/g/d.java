// Stand-in for the VasDolly channel reader's codec helper (obfuscated e.t.a.a.g.d): d decodes Base64 text
// and throws IllegalArgumentException when the text is not Base64.
package e.t.a.a.g;

import android.util.Base64;

public final class d {

    private d() {
    }

    public static byte[] d(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
