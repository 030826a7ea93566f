package app.core.client.common.manager.oaid;

import app.oaid.OaidHelper;

/**
 * The device's OAID as the signed-in account uses it: start() takes it (once) from the OAID lookup
 * after a login, reset() forgets it so that the next start takes it again.
 */
public final class OaidManager {
    private static OaidManager instance;

    public String oaid;
    public boolean started;

    private OaidManager() {}

    public static synchronized OaidManager getInstance() {
        if (instance == null) instance = new OaidManager();
        return instance;
    }

    public synchronized void start() {
        if (started) return;
        started = true;
        oaid = OaidHelper.oaid;
    }

    public synchronized void reset() {
        started = false;
        oaid = null;
    }
}
