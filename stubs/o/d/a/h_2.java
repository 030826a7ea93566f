// Stand-in for HtmlTextView's OnClickATagListener under its obfuscated name (o.d.a.h_2; the library is not served by
// any registry): told when a link of the HTML is tapped. Returning true means the tap is handled; otherwise the link
// opens in the usual way.
package o.d.a;

import android.view.View;

public interface h_2 {
    boolean a(View widget, String spannedText, String href);
}
