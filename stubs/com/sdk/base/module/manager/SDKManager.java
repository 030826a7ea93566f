// Stand-in for a carrier one-key login SDK's manager (com.sdk.base.module.manager.SDKManager), bundled by
// the ShanYan SDK: only the debug-log switch is used.
package com.sdk.base.module.manager;

public final class SDKManager {

    static boolean debug;

    private SDKManager() {
    }

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }
}
