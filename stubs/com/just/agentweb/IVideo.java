// Stand-in for AgentWeb's full-screen video handler type (com.just.agentweb.IVideo; the library, com.just.agentweb, is
// not served by any registry).
package com.just.agentweb;

import android.view.View;

public interface IVideo {

    /** Shows a page's full-screen (video) view over the activity. */
    void onShowCustomView(View view);

    void onHideCustomView();
}
