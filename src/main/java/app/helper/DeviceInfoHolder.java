package app.helper;

import android.app.Activity;

import app.util.AppHelper;

/**
 * Device data of the XW game wall, kept for the activity that opens it (instance, set by the game
 * page). Building it asks for the OAID; AdInitCallback stores it and initialises the ad SDK.
 */
public class DeviceInfoHolder {
    public static DeviceInfoHolder instance;

    public final Activity activity;
    /** The OAID (or the device id where no OAID is known); null until it arrives. */
    public String oaid;

    public DeviceInfoHolder(Activity activity) {
        this.activity = activity;
        AppHelper.fetchOaid(activity, new AdInitCallback(this));
    }
}
