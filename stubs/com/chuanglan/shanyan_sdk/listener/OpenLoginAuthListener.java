// Stand-in for the ShanYan one-key login SDK's open-authorisation-page listener
// (com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener; the SDK is not served by any registry). The app
// subclasses it with an empty body, so the callback has a default.
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {

    /** code 1000 = page shown; anything else = not shown, result tells why. */
    default void getOpenLoginAuthStatus(int code, String result) {
    }
}
