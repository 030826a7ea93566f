// Stand-in for AgentWeb's web page holder (com.just.agentweb.AgentWeb; the library, com.just.agentweb, is not served
// by any registry) over the android WebView. Built from an AgentBuilder; PreAgentWeb readies it (creates the WebView and
// the helpers below).
// Fields (private in the library, so they keep their made-up names): c_3 creator (holds the WebView), o URL loader,
// f indicator controller, u JavaScript-interface holder, p lifecycle, q full-screen video handler, t back-press
// interceptor, h back-key handler (made by the activity when first needed).
package com.just.agentweb;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AgentWeb {

    final Activity activity;
    final WebViewClient webViewClient;
    public DefaultWebCreator c_3;
    public UrlLoaderImpl o;
    public IndicatorHandler f;
    public JsInterfaceHolderImpl u;
    public DefaultWebLifeCycleImpl p;
    public IVideo q;
    public EventInterceptor t;
    public EventHandlerImpl h;

    /** webViewClient: the client for page loads, null for a plain one. */
    public AgentWeb(AgentBuilder builder, WebViewClient webViewClient) {
        this.activity = builder.a;
        this.webViewClient = webViewClient;
        this.c_3 = new DefaultWebCreator(builder.a, builder.b, builder.d_3, builder.c_3, builder.e_4);
    }

    /** What the app sets before the page is built (its fields are private in the library). */
    public static class AgentBuilder {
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

        public AgentBuilder(Activity activity) {
            this.a = activity;
        }
    }

    /** Readies an AgentWeb once: ready() builds the WebView and the helpers; b says whether that was done. */
    public static class PreAgentWeb {
        public final AgentWeb a_4;
        public boolean b;

        public PreAgentWeb(AgentWeb agentWeb) {
            this.a_4 = agentWeb;
        }

        public PreAgentWeb ready() {
            if (b) {
                return this;
            }
            final AgentWeb web = a_4;
            WebView webView = web.c_3.create().l;
            webView.setWebViewClient(web.webViewClient != null ? web.webViewClient : new WebViewClient());
            final IndicatorHandler indicator = new IndicatorHandler(web.c_3.indicator);
            final VideoImpl video = new VideoImpl(web.activity);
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
            web.o = new UrlLoaderImpl(webView);
            web.f = indicator;
            web.u = new JsInterfaceHolderImpl(webView);
            web.p = new DefaultWebLifeCycleImpl(webView);
            web.q = video;
            b = true;
            return this;
        }
    }
}
