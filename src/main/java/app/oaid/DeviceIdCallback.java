/*
 * Turns the result of a permission request into a device id: true reads the id through
 * DeviceIdHelper for the activity, and false passes an empty string, so the callback is called in
 * both cases.
 */
package app.oaid;

import android.app.Activity;

import app.callback.ResultCallback;
import app.util.DeviceIdHelper;

/**
 * 设备权限申请回调
 */
public final
class DeviceIdCallback implements ResultCallback {

    public final Activity activity;
    public final ResultCallback callback;

    public DeviceIdCallback(Activity activity, ResultCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onResult(Object isPermissionGranted) {
        // Unboxing throws NullPointerException if the result is null and ClassCastException if it
        // is not a Boolean.
        if ((boolean) isPermissionGranted) {
            String deviceId = DeviceIdHelper.getDeviceId(activity);
            callback.onResult(deviceId);
        } else {
            callback.onResult("");
        }
    }
}
