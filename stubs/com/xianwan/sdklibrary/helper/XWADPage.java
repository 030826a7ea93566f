// Stand-in for the XianWan game-wall SDK (com.xianwan.sdklibrary.helper.XWADPage). The wall is a vendor
// web service that is not available here, so jumpToAD opens nothing; it only logs the request.
package com.xianwan.sdklibrary.helper;

import android.util.Log;

public final class XWADPage {

    private XWADPage() {
    }

    public static void jumpToAD(XWADPageConfig config) {
        Log.i("XWADPage", "game wall not available: user " + config.userId + ", page " + config.pageType
                + ", title " + config.actionBarTitle + (XWAdSdk.context == null ? ", SDK not initialised" : ""));
    }
}
