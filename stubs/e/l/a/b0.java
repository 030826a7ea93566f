// Stand-in for the AgentWeb library's back-key handler (obfuscated e.l.a.b0): the web view to step back
// in and the interceptor asked first.
package e.l.a;

import android.webkit.WebView;

public class b0 {

    public final WebView a;
    public final c0 b;

    public b0(WebView webView, c0 interceptor) {
        this.a = webView;
        this.b = interceptor;
    }
}
