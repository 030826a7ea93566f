/*
 * Gives page JavaScript three calls: one closes the hosting activity, and two post named events on
 * the default EventBus with no payload for other parts of the app to handle.
 */
package app.webjs;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import app.util.StrUtils;
import org.greenrobot.eventbus.EventBus;

public class JsBridge {


    public Activity activity;

    public JsBridge(Activity activity){
        this.activity=activity;
    }

    /**
     * WebView calls these methods on a background thread, not on the main thread.
     */
    @JavascriptInterface
    public void back()
    {
        activity.finish();
    }

    @JavascriptInterface
    public void refreshUserInfo()
    {
        StrUtils.postEvent("REQUEST_USER_UPDATE", null, EventBus.getDefault());
    }

    @JavascriptInterface
    public void requestPermission()
    {
        StrUtils.postEvent("REQUEST_PERMISSION_AUTH", null, EventBus.getDefault());
    }
}
