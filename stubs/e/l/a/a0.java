// Stand-in for the AgentWeb library's web lifecycle (obfuscated e.l.a.a0): holds the web view the
// activity pauses, resumes and destroys.
package e.l.a;

import android.webkit.WebView;

public class a0 {

    public final WebView a;

    public a0(WebView webView) {
        this.a = webView;
    }
}
