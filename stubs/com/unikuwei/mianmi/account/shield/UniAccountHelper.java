// Stand-in for the CUCC one-key login SDK's helper (com.unikuwei.mianmi.account.shield.UniAccountHelper),
// bundled by the ShanYan SDK: only the log switch is used.
package com.unikuwei.mianmi.account.shield;

public final class UniAccountHelper {

    private static final UniAccountHelper INSTANCE = new UniAccountHelper();

    boolean logEnabled;

    private UniAccountHelper() {
    }

    public static UniAccountHelper getInstance() {
        return INSTANCE;
    }

    public void setLogEnable(boolean enabled) {
        logEnabled = enabled;
    }
}
