// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit; not served by any registry): the
// one-to-one chat a chat screen has open. Sending records the message in the conversation (ConversationManagerKit),
// so it shows in the chat and the conversation lists; loading gives the chat's messages.
package com.tencent.qcloud.tim.uikit.modules.chat;

import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.LocalMessage;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

public class C2CChatManagerKit {
    private static final String MODULE = "C2CChatManagerKit";
    private static final C2CChatManagerKit INSTANCE = new C2CChatManagerKit();

    private ChatInfo currentChatInfo;

    public static C2CChatManagerKit getInstance() {
        return INSTANCE;
    }

    /** Opens a chat; its conversation is read from now on. */
    public void setCurrentChatInfo(ChatInfo chatInfo) {
        currentChatInfo = chatInfo;
        ConversationManagerKit.getInstance().setCurrentChat(chatInfo == null ? null : chatInfo.getId());
    }

    public ChatInfo getCurrentChatInfo() {
        return currentChatInfo;
    }

    /** Closes the open chat. */
    public void destroyChat() {
        setCurrentChatInfo(null);
    }

    /**
     * Sends a message built by MessageInfoUtil to the open chat. On success the same MessageInfo is given to the
     * callback, now carrying the sent message, its sender (the signed-in user) and time.
     */
    public void sendMessage(MessageInfo message, boolean retry, IUIKitCallBack callBack) {
        ChatInfo chat = currentChatInfo;
        if (chat == null) {
            callBack.onError(MODULE, -1, "no chat is open");
            return;
        }
        if (TUIKit.getLoginUser() == null) {
            callBack.onError(MODULE, 6014, "not logged in");
            return;
        }
        V2TIMMessage draft = message.getTimMessage();
        V2TIMElem elem = draft == null ? null
                : draft.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM ? draft.getCustomElem() : draft.getTextElem();
        LocalMessage sent = new LocalMessage(chat.getId(), TUIKit.getLoginUser(), null, true, elem);
        message.setTimMessage(sent);
        message.setId(sent.getMsgID());
        message.setFromUser(sent.getSender());
        message.setSelf(true);
        message.setMsgTime(sent.getTimestamp());
        ConversationManagerKit.getInstance().addMessage(chat.getId(), chat.getChatName(), message);
        callBack.onSuccess(message);
    }

    /**
     * Gives the callback a ChatProvider with the open chat's messages, oldest first; with lastMessage, only those
     * before it.
     */
    public void loadChatMessages(MessageInfo lastMessage, IUIKitCallBack callBack) {
        ChatInfo chat = currentChatInfo;
        if (chat == null) {
            callBack.onError(MODULE, -1, "no chat is open");
            return;
        }
        List<MessageInfo> all = ConversationManagerKit.getInstance().getMessages(chat.getId());
        int end = lastMessage == null ? all.size() : all.indexOf(lastMessage);
        if (end < 0) {
            end = all.size();
        }
        callBack.onSuccess(new ChatProvider(all.subList(0, end)));
    }
}
