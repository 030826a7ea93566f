// Stand-in for the AgentWeb library's full-screen video handler type (obfuscated e.l.a.f0).
package e.l.a;

import android.view.View;

public interface f0 {

    /** Shows a page's full-screen (video) view over the activity. */
    void onShowCustomView(View view);

    void onHideCustomView();
}
