package app.wall;

import android.webkit.WebView;

/**
 * Asks the game-wall page to redraw its offers after a download was started or an app opened:
 * runs its refreshStatus(). Posted to the WebView, so it runs on the UI thread.
 */
public final class WebViewNotifyRunnable implements Runnable {
    public final WebView webView;

    public WebViewNotifyRunnable(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void run() {
        webView.loadUrl("javascript:refreshStatus()");
    }
}
