// Stand-in for AgentWeb's JavaScript-interface holder (com.just.agentweb.JsInterfaceHolderImpl; the library,
// com.just.agentweb, is not served by any registry): checkObject(object) says whether the object has a
// @JavascriptInterface method; b(name, object) adds it to the web view without that check (the library's private
// direct add, so it keeps its made-up name).
package com.just.agentweb;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.reflect.Method;

public class JsInterfaceHolderImpl {

    private final WebView webView;

    public JsInterfaceHolderImpl(WebView webView) {
        this.webView = webView;
    }

    public boolean checkObject(Object object) {
        for (Method method : object.getClass().getMethods()) {
            if (method.isAnnotationPresent(JavascriptInterface.class)) {
                return true;
            }
        }
        return false;
    }

    public JsInterfaceHolderImpl b(String name, Object object) {
        webView.addJavascriptInterface(object, name);
        return this;
    }
}
