// Stand-in for AgentWeb's web-view creator (com.just.agentweb.DefaultWebCreator; the library, com.just.agentweb, is not
// served by any registry): create() builds the WebView (with JavaScript and DOM storage on) in a frame with the
// progress bar across its top, and adds the frame to the parent the app gave. l = the WebView (private in the
// library, so it keeps its made-up name).
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class DefaultWebCreator {

    private final Activity activity;
    private final ViewGroup parent;
    private final ViewGroup.LayoutParams layoutParams;
    private final boolean withIndicator;
    private final int indicatorColor;
    public WebView l;
    BaseIndicatorSpec indicator;

    public DefaultWebCreator(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams, boolean withIndicator,
             int indicatorColor) {
        this.activity = activity;
        this.parent = parent;
        this.layoutParams = layoutParams;
        this.withIndicator = withIndicator;
        this.indicatorColor = indicatorColor;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public DefaultWebCreator create() {
        if (l != null) {
            return this;
        }
        FrameLayout frame = new FrameLayout(activity);
        l = new WebView(activity);
        WebSettings settings = l.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        frame.addView(l, new FrameLayout.LayoutParams(-1, -1));
        if (withIndicator) {
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                    activity.getResources().getDisplayMetrics());
            indicator = new BaseIndicatorSpec(activity, indicatorColor);
            frame.addView(indicator, new FrameLayout.LayoutParams(-1, height));
        }
        if (parent != null) {
            parent.addView(frame, layoutParams != null ? layoutParams : new ViewGroup.LayoutParams(-1, -1));
        }
        return this;
    }
}
