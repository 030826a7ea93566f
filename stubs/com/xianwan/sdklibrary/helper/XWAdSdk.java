// Stand-in for the XianWan game-wall SDK (com.xianwan.sdklibrary.helper.XWAdSdk): keeps the app's
// context, id and secret for XWADPage; there is no ad service behind it.
package com.xianwan.sdklibrary.helper;

import android.content.Context;

public final class XWAdSdk {

    static Context context;
    static String appId;
    static String appSecret;
    static boolean log;

    private XWAdSdk() {
    }

    public static void init(Context context, String appId, String appSecret) {
        XWAdSdk.context = context;
        XWAdSdk.appId = appId;
        XWAdSdk.appSecret = appSecret;
    }

    public static void showLOG(boolean show) {
        log = show;
    }
}
