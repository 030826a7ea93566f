/*
 * Receives task counts for MyTaskActivity. onSuccess copies successCount and failCount into the
 * activity and puts a dot on tab 2 or tab 3 when the matching count is positive. onWantDoCount
 * stores the want-to-sign-up count and reveals its layout. showLoading and onError do nothing.
 */
package app.activity.callback;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.zx.core.code.activity.MyTaskActivity;

import app.main.core.code.common.contract.view.MyTaskView;

public class MyTaskListener implements MyTaskView {
    public final MyTaskActivity activity;

    public MyTaskListener(MyTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onSuccess(Object resp) {
        JSONObject response = (JSONObject) resp;
        if (response == null) {
            return;
        }
        // Returning before the counts are read leaves the activity's previous successCount and
        // failCount in place while the tab layout is not available.
        if (activity.tabLayout == null) return;

        // getIntValue gives 0 for a missing key, so an absent count adds no dot.
        activity.successCount = response.getIntValue("successCount");

        activity.failCount = response.getIntValue("failCount");

        // showDot(2) and showDot(3) are called only for positive counts, and nothing here undoes them when a
        // count is zero.
        if (activity.successCount > 0) {
            activity.tabLayout.showDot(2);
        }
        if (activity.failCount > 0) {
            activity.tabLayout.showDot(3);
        }

    }

    @Override
    public void onError(int code, String message) {

    }

    @Override
    public void onWantDoCount(int count) {
        // 想报名数量
        activity.wantDoCount = count;
        // With a count of 0 or less the layout is neither shown nor hidden and its text keeps its
        // earlier value. For a count of 3 the label reads 想报名3.
        if (count > 0) {
            activity.want_do_layout.setVisibility(View.VISIBLE);
            activity.want_do_tv.setText("想报名" + count);
        }
    }
}
