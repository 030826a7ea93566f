/*
 * Pairs a Tencent IM UIKit MessageInfo with a separate content string and time, stored as a
 * BaseEntity bean.
 */
package app.entity;

import com.jojo.android.zxlib.base.BaseEntity;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.Date;

public class ChatMessage extends BaseEntity {
    /**
     * The content and time fields are kept apart from messageInfo; nothing here copies values
     * between them, so each must be set on its own.
     */
    private String content;
    private MessageInfo messageInfo;
    private Date time;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public MessageInfo getMessageInfo() {
        return messageInfo;
    }

    public void setMessageInfo(MessageInfo messageInfo) {
        this.messageInfo = messageInfo;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }
}
