// Stand-in for AgentWeb's URL loader (com.just.agentweb.UrlLoaderImpl; the library, com.just.agentweb, is not served
// by any registry).
package com.just.agentweb;

import android.webkit.WebView;

public class UrlLoaderImpl {

    private final WebView webView;

    public UrlLoaderImpl(WebView webView) {
        this.webView = webView;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }
}
