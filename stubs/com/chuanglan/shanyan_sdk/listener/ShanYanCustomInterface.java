// Stand-in for the ShanYan one-key login SDK's click listener of custom views on the authorisation page
// (com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface; the SDK is not served by any registry), as given to
// ShanYanUIConfig.Builder.addCustomView(View, boolean, boolean, ShanYanCustomInterface).
package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

public interface ShanYanCustomInterface {

    void onClick(Context context, View view);
}
