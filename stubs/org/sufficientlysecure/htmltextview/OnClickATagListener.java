// Stand-in for HtmlTextView's OnClickATagListener (org.sufficientlysecure.htmltextview.OnClickATagListener; the library
// is not served by any registry): told when a link of the HTML is tapped. Returning true means the tap is handled;
// otherwise the link opens in the usual way.
package org.sufficientlysecure.htmltextview;

import android.view.View;

public interface OnClickATagListener {
    boolean onClick(View widget, String spannedText, String href);
}
