/*
 * Receives the advertising identifier as a String and stores it on the shared DeviceInfoHolder.
 * Only after that does it initialise XWAdSdk with the application context and turn that SDK's
 * logging off.
 */
package app.helper;

import com.jojo.android.zxlib.base.BaseApplication;
import com.xianwan.sdklibrary.helper.XWAdSdk;

import app.callback.ResultCallback;

public final class AdInitCallback implements ResultCallback {
    public final DeviceInfoHolder holder;

    @Override
    public final void onResult(Object result) {
        DeviceInfoHolder holder = this.holder;
        String adId = (String) result;
        holder.oaid = adId;
        XWAdSdk.init(BaseApplication.appContext, "YOUR_APP_ID", "YOUR_APP_SECRET");
        XWAdSdk.showLOG(false);
    }

    public AdInitCallback(DeviceInfoHolder holder) {
        this.holder = holder;
    }

}
