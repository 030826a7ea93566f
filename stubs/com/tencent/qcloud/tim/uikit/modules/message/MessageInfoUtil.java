// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil; not served by any registry):
// turns IM messages into MessageInfo and builds the messages the signed-in user sends.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMTextElem;

import java.nio.charset.StandardCharsets;

public class MessageInfoUtil {

    /** Text messages become MSG_TYPE_TEXT with the text as extra; custom ones MSG_TYPE_CUSTOM with their description (or data). */
    public static MessageInfo createMessageInfo(V2TIMMessage message) {
        MessageInfo info = new MessageInfo();
        info.setTimMessage(message);
        info.setId(message.getMsgID());
        info.setFromUser(message.getSender());
        info.setSelf(message.isSelf());
        info.setMsgTime(message.getTimestamp());
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            V2TIMCustomElem custom = message.getCustomElem();
            info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
            if (custom.getDescription() != null) {
                info.setExtra(custom.getDescription());
            } else {
                info.setExtra(custom.getData() == null ? "" : new String(custom.getData(), StandardCharsets.UTF_8));
            }
        } else {
            V2TIMTextElem text = message.getTextElem();
            info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
            info.setExtra(text == null || text.getText() == null ? "" : text.getText());
        }
        return info;
    }

    /** A text message to send in the current chat (see C2CChatManagerKit.sendMessage). */
    public static MessageInfo buildTextMessage(String text) {
        V2TIMTextElem elem = new V2TIMTextElem();
        elem.setText(text);
        return createMessageInfo(new LocalMessage(null, null, null, true, elem));
    }

    /** A custom message (for example a task card link) to send in the current chat. */
    public static MessageInfo buildCustomMessage(String data) {
        V2TIMCustomElem elem = new V2TIMCustomElem();
        elem.setData(data.getBytes(StandardCharsets.UTF_8));
        return createMessageInfo(new LocalMessage(null, null, null, true, elem));
    }
}
