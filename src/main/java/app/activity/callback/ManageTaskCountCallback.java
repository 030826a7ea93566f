/*
 * Receives per-status task counts as a fastjson JSONObject and stores them in the activity's count
 * fields. It marks the matching tabs with a dot: stop on tab 2, fail on 3, leave-market on 4 and
 * frozen on 5. Failure and completion are ignored.
 */
package app.activity.callback;

import com.alibaba.fastjson.JSONObject;
import com.zx.core.code.activity.ManageTaskActivity;

import app.module.view.TaskCountListener;

public class ManageTaskCountCallback implements TaskCountListener {

    public final ManageTaskActivity activity;

    public ManageTaskCountCallback(ManageTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        JSONObject lblObj = (JSONObject) data;
        // Returns before touching any field when data is null or the tab layout is not yet
        // available, so the earlier counts stay.
        if(lblObj == null || activity.tabLayout == null){
            return;
        }
        // getIntValue gives 0 for a missing key, so an absent count is stored as 0 and adds no
        // dot.
        activity.stopCount = lblObj.getIntValue("stopCount");
        activity.failCount = lblObj.getIntValue("failCount");
        activity.leaveCount = lblObj.getIntValue("leaveMarketCount");
        activity.frozenCount = lblObj.getIntValue("frozenCount");
        if(activity.stopCount > 0) activity.tabLayout.showDot(2);
        if(activity.failCount > 0) activity.tabLayout.showDot(3);
        if(activity.leaveCount > 0) activity.tabLayout.showDot(4);
        if(activity.frozenCount > 0) activity.tabLayout.showDot(5);
    }

    @Override
    public void onFailure(int code, String message) {}

    @Override
    public void onComplete() {}
}
