// Stand-in for the AgentWeb library's URL loader (obfuscated e.l.a.x0).
package e.l.a;

import android.webkit.WebView;

public class x0 {

    private final WebView webView;

    public x0(WebView webView) {
        this.webView = webView;
    }

    public void a(String url) {
        webView.loadUrl(url);
    }
}
