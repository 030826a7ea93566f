// Stand-in for AgentWeb's full-screen video handler (com.just.agentweb.VideoImpl; the library, com.just.agentweb, is not
// served by any registry): shows a page's full-screen view over the activity's content; as the event interceptor,
// a back press leaves it.
package com.just.agentweb;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class VideoImpl implements IVideo, EventInterceptor {

    private final Activity activity;
    private View customView;

    public VideoImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onShowCustomView(View view) {
        onHideCustomView();
        customView = view;
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(view, new FrameLayout.LayoutParams(-1, -1));
    }

    @Override
    public void onHideCustomView() {
        if (customView != null) {
            ViewGroup parent = (ViewGroup) customView.getParent();
            if (parent != null) {
                parent.removeView(customView);
            }
            customView = null;
        }
    }

    @Override
    public boolean event() {
        if (customView == null) {
            return false;
        }
        onHideCustomView();
        return true;
    }
}
