package app.helper;

import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import app.callback.ResultCallback;

/** Runtime permission requests. */
public final class PermissionHelper {

    private PermissionHelper() {}

    /**
     * Requests the permissions; callback gets one Boolean, true only when every one of them is
     * granted.
     */
    public static void requestPermission(Activity activity, ResultCallback<Boolean> callback, String... permissions) {
        new RxPermissions(activity).request(permissions).subscribe(new BooleanConsumer(callback));
    }
}
