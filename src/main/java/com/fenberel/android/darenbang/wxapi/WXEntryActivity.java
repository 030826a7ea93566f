/*
 * Receives the intents the WeChat SDK sends back to the app and passes each one to the shared
 * IWXAPI held in ViewUtils.wxApi. onCreate throws if ViewUtils.wxApi has not been set, so that
 * instance must exist before WeChat can call back. Incoming requests just close the screen. A
 * response is posted on EventBus under type "USER_WX_RESULT" with the raw BaseResp before the
 * activity finishes.
 */
package com.fenberel.android.darenbang.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.helper.EventMessage;
import app.helper.ViewUtils;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI iwxapi = ViewUtils.wxApi;
        if (iwxapi == null) {
            throw new RuntimeException("请先regToWx");
        }
        wxApi = iwxapi;
        try {
            Intent intent = getIntent();
            wxApi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent() in step with the intent just handled when
        // the activity is reused.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        EventBus.getDefault().post(new EventMessage("USER_WX_RESULT", baseResp));
        finish();
    }
}
