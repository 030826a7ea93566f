// Stand-in for the AgentWeb library's full-screen video handler (obfuscated e.l.a.y0): shows a page's
// full-screen view over the activity's content; as the event interceptor, a back press leaves it.
package e.l.a;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class y0 implements f0, c0 {

    private final Activity activity;
    private View customView;

    public y0(Activity activity) {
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
    public boolean a() {
        if (customView == null) {
            return false;
        }
        onHideCustomView();
        return true;
    }
}
