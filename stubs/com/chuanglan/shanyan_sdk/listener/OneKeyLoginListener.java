// Stand-in for the ShanYan one-key login SDK's login-result listener
// (com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener; the SDK is not served by any registry). The app
// subclasses it with an empty body, so the callback has a default.
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {

    /** code 1000 = logged in, result holds the token JSON; anything else = failed or cancelled. */
    default void getOneKeyLoginStatus(int code, String result) {
    }
}
