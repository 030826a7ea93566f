package app.oaid.im;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import app.util.Logger;

/** Result of the IM logout of imManager's session on sign-out; it is only logged. */
public final class ImLogoutCallback implements IUIKitCallBack {
    public final ImManager imManager;

    public ImLogoutCallback(ImManager imManager) {
        this.imManager = imManager;
    }

    @Override
    public void onSuccess(Object data) {
        Logger.debug(Logger.TAG, "IM登出成功");
    }

    @Override
    public void onError(String module, int errCode, String errMsg) {
        Logger.error(Logger.TAG, "IM登出失败 " + module + " code:" + errCode + " msg:" + errMsg);
    }
}
