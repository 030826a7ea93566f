package app.core.common.base.util;

import app.helper.ViewUtils;

/** Binding WeChat to the account: asks WeChat for an auth code (answer: the USER_WX_RESULT event). */
public final class WeChatHelper {
    private WeChatHelper() {}

    public static void bindWeChat() {
        ViewUtils.startLogin();
    }
}
