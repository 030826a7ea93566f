// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider; not served by any registry): the
// messages of one chat, oldest first.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class ChatProvider {
    private final List<MessageInfo> dataSource;

    public ChatProvider(List<MessageInfo> dataSource) {
        this.dataSource = new ArrayList<>(dataSource);
    }

    public List<MessageInfo> getDataSource() {
        return dataSource;
    }
}
