// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider; not served by any
// registry): the conversations a list shows, newest first. ConversationManagerKit keeps it up to date and the
// adapters showing it redraw on each change.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ConversationProvider {
    /** The conversation ids ("c2c_" + user id) this provider is limited to, or null for all. */
    final Set<String> conversationIds;
    private final List<ConversationInfo> dataSource = new ArrayList<>();
    private final List<ConversationListAdapter> adapters = new ArrayList<>();

    ConversationProvider(Set<String> conversationIds) {
        this.conversationIds = conversationIds;
    }

    public List<ConversationInfo> getDataSource() {
        return dataSource;
    }

    void setDataSource(List<ConversationInfo> conversations) {
        dataSource.clear();
        dataSource.addAll(conversations);
        for (ConversationListAdapter adapter : new ArrayList<>(adapters)) {
            adapter.notifyDataSetChanged();
        }
    }

    void attach(ConversationListAdapter adapter) {
        if (!adapters.contains(adapter)) {
            adapters.add(adapter);
        }
    }

    void detach(ConversationListAdapter adapter) {
        adapters.remove(adapter);
    }
}
