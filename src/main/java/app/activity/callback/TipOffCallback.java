package app.activity.callback;

import com.alibaba.fastjson.JSONObject;
import com.zx.core.code.activity.TipOffActivity;
import app.api.tipoff.TipOffView;

/**
 * 请求接口的网络请求结果.
 */
public class TipOffCallback implements TipOffView {

    public final TipOffActivity activity;

    /**
     * Instantiates a new Tip off callback.
     *
     * @param activity the activity
     */
    public TipOffCallback(TipOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onSuccess(Object resp) {
        JSONObject response = (JSONObject) resp;
        // A null response or a missing tabLayout ends the call before the count is stored.
        if (response == null) {
            return;
        }
        if (activity.tabLayout == null) {
            return;
        }

        activity.pendingPromptCount = response.getIntValue("prosecutionCount");

        // showDot(1) is called only for a positive count, and nothing here reverses it at zero.
        if (activity.pendingPromptCount > 0) {
            activity.tabLayout.showDot(1);
        }
    }

    @Override
    public void onError(int code, String message) {

    }

}
