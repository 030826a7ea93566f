package app.webjs;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import app.util.StrUtils;
import o.a.a.c;

public class JsBridge {


    public Activity activity;

    public JsBridge(Activity activity){
        this.activity=activity;
    }

    @JavascriptInterface
    public void back()
    {
        activity.finish();
    }

    @JavascriptInterface
    public void refreshUserInfo()
    {
        // Posts an event for the app to handle and returns at once.
        StrUtils.postEvent("REQUEST_USER_UPDATE", null, c.b());
    }

    @JavascriptInterface
    public void requestPermission()
    {
        StrUtils.postEvent("REQUEST_PERMISSION_AUTH", null, c.b());
    }
}
