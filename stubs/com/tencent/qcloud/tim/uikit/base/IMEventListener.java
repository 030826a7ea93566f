// Stand-in for the app's TUIKit fork (com.tencent.qcloud.tim.uikit.base.IMEventListener; TUIKit is not served by any
// registry): told by TUIKit about IM events. A message from one of the SysUserConfig accounts comes as
// onSystemMessage, any other as onNewMessage.
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.config.SysUserConfig;

public abstract class IMEventListener {
    /** The account signed in somewhere else. */
    public void onForceOffline() {
    }

    public void onNewMessage(V2TIMMessage message) {
    }

    public void onSystemMessage(V2TIMMessage message, SysUserConfig config) {
    }
}
