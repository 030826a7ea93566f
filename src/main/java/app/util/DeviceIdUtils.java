package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * The device id once the phone-state permission is granted: the IMEI below API 29, where apps may
 * still read it; otherwise, or when it is empty, the ANDROID_ID.
 */
public class DeviceIdUtils {

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceId(Context context) {
        if (Build.VERSION.SDK_INT < 29) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String imei = Build.VERSION.SDK_INT >= 26 ? tm.getImei() : tm.getDeviceId();
                if (!TextUtils.isEmpty(imei)) {
                    return imei;
                }
            } catch (SecurityException ignored) {
            }
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }
}
