// Stand-in for the ShanYan one-key login SDK's init listener (com.chuanglan.shanyan_sdk.listener.InitListener; the
// SDK is not served by any registry). The manager (e.e.b.e.h_2.a_4) gets it; the init task answers it on the main thread.
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {

    /** code 1022 = ready; anything else = one-key login unavailable, result tells why. */
    void getInitStatus(int code, String result);
}
