// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit.base.IUIKitCallBack; not served by any registry): the result of a
// TUIKit call.
package com.tencent.qcloud.tim.uikit.base;

public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
