package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

import common.util.CommonUtils;

/**
 * The device id sent with logins. Below API 29 it is "imei0,imei1,meid" (each part "" when it
 * cannot be read, which needs READ_PHONE_STATE); from 29 on, hardware ids are closed to apps and
 * the OAID that OaidHelper cached ("OAID_VALUE") is used, "" while there is none.
 */
public final class DeviceIdHelper {

    private DeviceIdHelper() {}

    public static String getDeviceId(Context context) {
        if (Build.VERSION.SDK_INT < 29) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return readId(tm, "getImei", 0) + "," + readId(tm, "getImei", 1) + "," + readId(tm, "getMeid", null);
        }
        Object oaid = CommonUtils.getSp(context, "OAID_VALUE", "");
        return oaid == null ? "" : oaid.toString();
    }

    @SuppressLint("SoonBlockedPrivateApi")
    private static String readId(TelephonyManager tm, String getter, Integer slot) {
        try {
            String id;
            if (slot == null) {
                Method method = tm.getClass().getMethod(getter);
                id = (String) method.invoke(tm);
            } else {
                Method method = tm.getClass().getMethod(getter, int.class);
                id = (String) method.invoke(tm, slot);
            }
            return id == null ? "" : id;
        } catch (Throwable e) {
            return "";
        }
    }
}
