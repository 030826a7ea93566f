// Stand-in for the app's TUIKit fork (com.tencent.qcloud.tim.uikit.Observer; TUIKit is not served by any registry):
// told by UnReadManager when an unread count changes. type is one of UnReadManager.TYPE_*, data the new count.
package com.tencent.qcloud.tim.uikit;

public interface Observer {
    void update(int type, Object data);
}
