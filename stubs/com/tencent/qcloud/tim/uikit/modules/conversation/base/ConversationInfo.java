// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo; not served by any
// registry): one one-to-one conversation. id is the other user's id, conversationId "c2c_" + id.
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class ConversationInfo {
    private final String id;
    private String title;
    private int unRead;
    private MessageInfo lastMessage;

    public ConversationInfo(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getConversationId() {
        return "c2c_" + id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    public MessageInfo getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(MessageInfo lastMessage) {
        this.lastMessage = lastMessage;
    }

    /** Seconds since the epoch of the last message, or 0. */
    public long getLastMessageTime() {
        return lastMessage == null ? 0 : lastMessage.getMsgTime();
    }
}
