// Stand-in for the CMCC one-key login SDK's auth helper (obfuscated com.cmic.gen.sdk.auth.c), bundled by
// the ShanYan SDK: only the debug-log switch is used.
package com.cmic.gen.sdk.auth;

public class c {

    static boolean debug;

    public static void setDebugMode(boolean enabled) {
        debug = enabled;
    }
}
