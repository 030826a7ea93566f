// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit.TUIKit; not served by any registry). It does not start the IM
// SDK (that needs its native library and Tencent's servers): messages are delivered in process instead. receiveMessage
// stands in for the SDK's new-message callback and forceOffline for its kicked-offline callback; the backend
// stand-in or a test calls them. A message from a SysUserConfig account reaches IMEventListener.onSystemMessage,
// any other is recorded in its conversation (ConversationManagerKit) and reaches onNewMessage.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.SysUserConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class TUIKit {
    private static final List<IMEventListener> listeners = new ArrayList<>();
    private static Context appContext;
    private static int sdkAppId;
    private static TUIKitConfigs configs;
    private static String loginUser;

    public static void init(Context context, int appId, TUIKitConfigs kitConfigs) {
        appContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        sdkAppId = appId;
        configs = kitConfigs;
    }

    public static TUIKitConfigs getConfigs() {
        if (configs == null) {
            configs = new TUIKitConfigs();
        }
        return configs;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void login(String userId, String userSig, IUIKitCallBack callBack) {
        if (TextUtils.isEmpty(userId)) {
            callBack.onError("TUIKit", 6017, "empty user id");
            return;
        }
        if (TextUtils.isEmpty(userSig)) {
            callBack.onError("TUIKit", 70001, "empty user sig");
            return;
        }
        loginUser = userId;
        callBack.onSuccess(null);
    }

    /** Signs out: the conversations and unread counts are forgotten. */
    public static void logout(IUIKitCallBack callBack) {
        loginUser = null;
        ConversationManagerKit.getInstance().clear();
        UnReadManager.getInstance().clear();
        callBack.onSuccess(null);
    }

    /** The signed-in user id, or null. */
    public static String getLoginUser() {
        return loginUser;
    }

    public static synchronized void addIMEventListener(IMEventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static synchronized void removeIMEventListener(IMEventListener listener) {
        listeners.remove(listener);
    }

    private static synchronized List<IMEventListener> listeners() {
        return new ArrayList<>(listeners);
    }

    /** A one-to-one message from another user arrives (delivered on the main thread). */
    public static void receiveMessage(final V2TIMMessage message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    receiveMessage(message);
                }
            });
            return;
        }
        String sender = message.getSender();
        String peer = TextUtils.isEmpty(message.getUserID()) ? sender : message.getUserID();
        String title = TextUtils.isEmpty(message.getNickName()) ? sender : message.getNickName();
        ConversationManagerKit.getInstance().addMessage(peer, title, MessageInfoUtil.createMessageInfo(message));
        SysUserConfig config = SysUserConfig.ofId(sender);
        for (IMEventListener listener : listeners()) {
            if (config != null) {
                listener.onSystemMessage(message, config);
            } else {
                listener.onNewMessage(message);
            }
        }
    }

    /** The account signed in on another device: the user is signed out here and the listeners are told. */
    public static void forceOffline() {
        loginUser = null;
        for (IMEventListener listener : listeners()) {
            listener.onForceOffline();
        }
    }
}
