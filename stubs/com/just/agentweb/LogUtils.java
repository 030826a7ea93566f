// Stand-in for AgentWeb's log helper (com.just.agentweb.LogUtils; the library, com.just.agentweb, is not served by any
// registry): a_4 = the prefix of its log tags (private in the library, so it keeps its made-up name).
package com.just.agentweb;

public final class LogUtils {

    public static String a_4 = " agentweb - ";

    private LogUtils() {
    }
}
