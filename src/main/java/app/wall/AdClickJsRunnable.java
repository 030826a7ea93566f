package app.wall;

import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Tells the game-wall page about an ad click: runs its adClick(data) with the click's JSON
 * ({adid, width = click type, type = position}). Posted to the WebView, so it runs on the UI thread.
 */
public final class AdClickJsRunnable implements Runnable {
    public final WebView webView;
    public final JSONObject data;

    public AdClickJsRunnable(WebView webView, JSONObject data) {
        this.webView = webView;
        this.data = data;
    }

    @Override
    public void run() {
        webView.loadUrl("javascript:adClick(" + data.toString() + ")");
    }
}
