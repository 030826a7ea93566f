// Stand-in for the AgentWeb library's web page holder (obfuscated e.l.a.c) over the android WebView.
// Built from a c.b builder; c.c_2 readies it (creates the WebView and the helpers below).
// Fields: c_3 creator (holds the WebView), o URL loader, f indicator controller, u JavaScript-interface
// holder, p lifecycle, q full-screen video handler, t back-press interceptor, h back-key handler (made
// by the activity when first needed).
package e.l.a;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class c {

    final Activity activity;
    final WebViewClient webViewClient;
    public z c_3;
    public x0 o;
    public h0 f;
    public n0 u;
    public a0 p;
    public f0 q;
    public c0 t;
    public b0 h;

    /** webViewClient: the client for page loads, null for a plain one. */
    public c(b builder, WebViewClient webViewClient) {
        this.activity = builder.a;
        this.webViewClient = webViewClient;
        this.c_3 = new z(builder.a, builder.b, builder.d_3, builder.c_3, builder.e_4);
    }

    /** What the app sets before the page is built. */
    public static class b {
        final Activity a;
        /** The view group the page goes in. */
        public ViewGroup b;
        public ViewGroup.LayoutParams d_3;
        /** Show the progress bar. */
        public boolean c_3;
        /** Progress bar colour. */
        public int e_4;
        /** 1 when the page is built for a fragment, which requires the view group b. */
        public int h;

        public b(Activity activity) {
            this.a = activity;
        }
    }

    /** Readies a c once: a() builds the WebView and the helpers; b says whether that was done. */
    public static class c_2 {
        public final c a_4;
        public boolean b;

        public c_2(c agentWeb) {
            this.a_4 = agentWeb;
        }

        public c_2 a() {
            if (b) {
                return this;
            }
            final c web = a_4;
            WebView webView = web.c_3.a().l;
            webView.setWebViewClient(web.webViewClient != null ? web.webViewClient : new WebViewClient());
            final h0 indicator = new h0(web.c_3.indicator);
            final y0 video = new y0(web.activity);
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (indicator.a != null) {
                        indicator.a.setProgress(newProgress);
                    }
                }

                @Override
                public void onShowCustomView(View view, CustomViewCallback callback) {
                    video.onShowCustomView(view);
                }

                @Override
                public void onHideCustomView() {
                    video.onHideCustomView();
                }
            });
            web.o = new x0(webView);
            web.f = indicator;
            web.u = new n0(webView);
            web.p = new a0(webView);
            web.q = video;
            b = true;
            return this;
        }
    }
}
