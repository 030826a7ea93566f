// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android, which is not among this build's
// dependencies; no Alipay app, cashier or account exists here). payV2 never pays: it answers as the SDK does when
// the user leaves the cashier without paying — resultStatus 6001 (用户中途取消) and an empty result — so an order
// stays unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static final String STATUS_CANCELLED = "6001";

    public PayTask(Activity activity) {
    }

    /** Pays orderInfo (the signed order string from the server); answers resultStatus, result and memo. */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", STATUS_CANCELLED);
        answer.put("result", "");
        answer.put("memo", "用户中途取消");
        return answer;
    }
}
