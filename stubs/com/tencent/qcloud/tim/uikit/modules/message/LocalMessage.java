// Part of the TUIKit stand-in (TUIKit is not served by any registry): a one-to-one IM message held in memory. It
// stands in for the messages the IM SDK would create natively, so it answers the V2TIMMessage getters from its own
// fields. Its element is a V2TIMTextElem or a V2TIMCustomElem.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMTextElem;

import java.util.UUID;

public class LocalMessage extends V2TIMMessage {
    private final String msgID = UUID.randomUUID().toString();
    private final long timestamp = System.currentTimeMillis() / 1000L;
    private final String userID;
    private final String sender;
    private final String nickName;
    private final boolean self;
    private final V2TIMElem elem;
    private boolean read;

    /**
     * @param userID   the other party of the conversation
     * @param sender   the user id of the sender
     * @param nickName the sender's nickname, or null
     * @param self     whether the signed-in user sent it
     * @param elem     a V2TIMTextElem or a V2TIMCustomElem
     */
    public LocalMessage(String userID, String sender, String nickName, boolean self, V2TIMElem elem) {
        this.userID = userID;
        this.sender = sender;
        this.nickName = nickName;
        this.self = self;
        this.elem = elem;
        this.read = self;
    }

    @Override
    public String getMsgID() {
        return msgID;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String getSender() {
        return sender;
    }

    @Override
    public String getNickName() {
        return nickName;
    }

    @Override
    public String getUserID() {
        return userID;
    }

    @Override
    public int getElemType() {
        if (elem instanceof V2TIMTextElem) {
            return V2TIM_ELEM_TYPE_TEXT;
        }
        if (elem instanceof V2TIMCustomElem) {
            return V2TIM_ELEM_TYPE_CUSTOM;
        }
        return V2TIM_ELEM_TYPE_NONE;
    }

    @Override
    public V2TIMTextElem getTextElem() {
        return elem instanceof V2TIMTextElem ? (V2TIMTextElem) elem : null;
    }

    @Override
    public V2TIMCustomElem getCustomElem() {
        return elem instanceof V2TIMCustomElem ? (V2TIMCustomElem) elem : null;
    }

    @Override
    public boolean isSelf() {
        return self;
    }

    @Override
    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
