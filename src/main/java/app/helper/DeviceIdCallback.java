/*
 * Receives an OAID string, stores it on DeviceIdProvider and derives the device id from it. Below
 * API 29 the id joins the IMEI of slots 0 and 1 and the MEID with commas. From API 29 on, the OAID
 * itself is used.
 */
package app.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

import app.callback.ResultCallback;

public final class DeviceIdCallback implements ResultCallback {
    public final DeviceIdProvider holder;
    public final Activity activity;

    @SuppressLint("MissingPermission")
    @Override
    public final void onResult(Object result) {
        DeviceIdProvider holder = this.holder;
        Activity context = this.activity;
        String oaid = (String) result;
        holder.oaid = oaid;
        if (Build.VERSION.SDK_INT < 29) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String meid;
            try {
                // getMeid is looked up by reflection, so any failure, such as a missing method or
                // a denied call, falls back to an empty MEID instead of throwing.
                @SuppressLint("SoonBlockedPrivateApi") Method getMeid = tm.getClass().getDeclaredMethod("getMeid");
                meid = (String) getMeid.invoke(tm);
                // A null return becomes empty, so the text "null" never ends up in the MEID
                // position.
                if (meid == null) {
                    meid = "";
                }
            } catch (Throwable ignore) {
                meid = "";
            }
            // The builder adds both commas whatever the parts contain, so slot ids A and B with no
            // MEID give "A,B,".
            holder.deviceId = new StringBuilder()
                    .append(DeviceIdProvider.getImei(context, 0))
                    .append(",")
                    .append(DeviceIdProvider.getImei(context, 1))
                    .append(",")
                    .append(meid)
                    .toString();
        } else {
            // From API 29 no telephony identifier is read, and the OAID doubles as the device id.
            holder.deviceId = oaid;
        }
    }

    public DeviceIdCallback(DeviceIdProvider holder, Activity activity) {
        this.holder = holder;
        this.activity = activity;
    }

}
