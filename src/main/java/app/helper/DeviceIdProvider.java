package app.helper;

import android.app.Activity;
import android.content.Context;

import app.util.AppHelper;

/**
 * Device ids of the PCEggs game wall, kept for the activity that opens it (instance, set by the
 * game page). Building it asks for the OAID; DeviceIdCallback stores it and the device id.
 */
public class DeviceIdProvider {
    public static DeviceIdProvider instance;

    public final Activity activity;
    public String oaid;
    /** Below API 29 "imei0,imei1,meid", from 29 on the OAID; null until it arrives. */
    public String deviceId;

    public DeviceIdProvider(Activity activity) {
        this.activity = activity;
        AppHelper.fetchOaid(activity, new DeviceIdCallback(this, activity));
    }

    /** The id the wall knows the device by: the OAID. */
    public String getXwDeviceId() {
        return oaid;
    }

    /** The IMEI of a SIM slot; "" when it cannot be read. */
    public static String getImei(Context context, int slot) {
        return AppHelper.getImei(context, slot);
    }
}
