/*
 * Network callback for the recharge screen that keeps only the object from onConfigLoaded, storing
 * it as the activity's realAuthInfo. Array results and errors are ignored.
 */
package app.activity.callback;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zx.core.code.activity.RechargeActivity;
import app.mvp.view.ConfigCallback;

/**
 * 充值页的网络回调.
 */
public class RechargeCallback implements ConfigCallback {

    public final RechargeActivity activity;

    /**
     * Instantiates a new Recharge callback.
     *
     * @param activity the activity
     */
    public RechargeCallback(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onArrayLoaded(JSONArray resp) {

    }

    @Override
    public void onConfigLoaded(JSONObject result) {
        // The object is stored as given and replaces any earlier value.
        activity.realAuthInfo = result;
    }

    @Override
    public void onError(int code, String message) {

    }
}
