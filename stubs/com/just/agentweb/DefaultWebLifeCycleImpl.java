// Stand-in for AgentWeb's web lifecycle (com.just.agentweb.DefaultWebLifeCycleImpl; the library, com.just.agentweb,
// is not served by any registry): holds the web view the activity pauses, resumes and destroys (a, private in the
// library).
package com.just.agentweb;

import android.webkit.WebView;

public class DefaultWebLifeCycleImpl {

    public final WebView a;

    public DefaultWebLifeCycleImpl(WebView webView) {
        this.a = webView;
    }
}
