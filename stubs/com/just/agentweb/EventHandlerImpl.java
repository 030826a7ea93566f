// Stand-in for AgentWeb's back-key handler (com.just.agentweb.EventHandlerImpl; the library, com.just.agentweb, is not
// served by any registry): the web view to step back in (a) and the interceptor asked first (b), both private in the
// library.
package com.just.agentweb;

import android.webkit.WebView;

public class EventHandlerImpl {

    public final WebView a;
    public final EventInterceptor b;

    public EventHandlerImpl(WebView webView, EventInterceptor interceptor) {
        this.a = webView;
        this.b = interceptor;
    }
}
