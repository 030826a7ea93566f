// Stand-in for the AgentWeb library's JavaScript-interface holder (obfuscated e.l.a.n0): a(object) says
// whether the object has a @JavascriptInterface method; b(name, object) adds it to the web view.
package e.l.a;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.reflect.Method;

public class n0 {

    private final WebView webView;

    public n0(WebView webView) {
        this.webView = webView;
    }

    public boolean a(Object object) {
        for (Method method : object.getClass().getMethods()) {
            if (method.isAnnotationPresent(JavascriptInterface.class)) {
                return true;
            }
        }
        return false;
    }

    public n0 b(String name, Object object) {
        webView.addJavascriptInterface(object, name);
        return this;
    }
}
