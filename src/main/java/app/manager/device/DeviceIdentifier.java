package app.manager.device;

import com.fenberel.android.darenbang.DeviceInfoCallback;

import app.oaid.OaidHelper;

/**
 * The device's advertising id (OAID) as OaidHelper reads and keeps it. refresh() reads it again,
 * as after a login; it does nothing before the app has made its OaidHelper.
 */
public final class DeviceIdentifier {
    private static final DeviceIdentifier INSTANCE = new DeviceIdentifier();

    private DeviceIdentifier() {}

    public static DeviceIdentifier getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        OaidHelper helper = OaidHelper.instance;
        if (helper != null) {
            helper.initOaid(DeviceInfoCallback.INSTANCE);
        }
    }
}
