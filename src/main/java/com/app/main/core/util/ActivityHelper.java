/*
 * Static helpers only; openWebView passes its three arguments unchanged to AppHelper.openWebView.
 */
package com.app.main.core.util;

import android.content.Context;

import app.util.AppHelper;

/** Screen openers of the login screens. */
public final class ActivityHelper {
    private ActivityHelper() {}

    public static void openWebView(Context context, String url, String title) {
        AppHelper.openWebView(context, url, title);
    }
}
