// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit; not served by any
// registry): keeps the one-to-one conversations and their messages in memory. A message received or sent moves its
// conversation to the top and updates the lists showing it; a received message counts as unread until its chat is
// opened, and UnReadManager is recounted. The system notice accounts (SysUserConfig) keep their messages too but
// show in no list and count nowhere here.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.text.TextUtils;

import com.tencent.qcloud.tim.uikit.UnReadManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.SysUserConfig;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ConversationManagerKit {
    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();

    /** Newest first. */
    private final List<ConversationInfo> conversations = new ArrayList<>();
    private final Map<String, List<MessageInfo>> messages = new HashMap<>();
    private final List<WeakReference<ConversationProvider>> providers = new ArrayList<>();
    private String currentChatId;

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    /** Gives the callback a ConversationProvider with every conversation. */
    public void loadConversation(IUIKitCallBack callBack) {
        callBack.onSuccess(newProvider(null));
    }

    /** Gives the callback a ConversationProvider with the conversations of these ids ("c2c_" + user id) that exist. */
    public void loadConversationByIdList(List<String> conversationIds, IUIKitCallBack callBack) {
        callBack.onSuccess(newProvider(new HashSet<>(conversationIds)));
    }

    /** Removes the conversation and its messages. position is its row in the list it was picked from. */
    public void deleteConversation(int position, ConversationInfo conversation) {
        if (conversation == null) {
            return;
        }
        synchronized (this) {
            conversations.remove(find(conversation.getId()));
            messages.remove(conversation.getId());
        }
        changed();
    }

    /**
     * Records a message of the conversation with userId (titled title when it is new). It counts as unread when it
     * was received and its chat is not the one open.
     */
    public void addMessage(String userId, String title, MessageInfo message) {
        synchronized (this) {
            ConversationInfo conversation = find(userId);
            if (conversation == null) {
                conversation = new ConversationInfo(userId, TextUtils.isEmpty(title) ? userId : title);
            } else {
                conversations.remove(conversation);
            }
            conversations.add(0, conversation);
            conversation.setLastMessage(message);
            if (!message.isSelf() && !userId.equals(currentChatId)) {
                conversation.setUnRead(conversation.getUnRead() + 1);
            }
            List<MessageInfo> list = messages.get(userId);
            if (list == null) {
                list = new ArrayList<>();
                messages.put(userId, list);
            }
            list.add(message);
        }
        changed();
    }

    /** The messages of the conversation with userId, oldest first. */
    public synchronized List<MessageInfo> getMessages(String userId) {
        List<MessageInfo> list = messages.get(userId);
        return list == null ? new ArrayList<MessageInfo>() : new ArrayList<>(list);
    }

    /** The chat now open (null when none); its conversation is read. */
    public void setCurrentChat(String userId) {
        synchronized (this) {
            currentChatId = userId;
            ConversationInfo conversation = userId == null ? null : find(userId);
            if (conversation == null || conversation.getUnRead() == 0) {
                return;
            }
            conversation.setUnRead(0);
        }
        changed();
    }

    /** Forgets every conversation (on logout). */
    public void clear() {
        synchronized (this) {
            conversations.clear();
            messages.clear();
            currentChatId = null;
        }
        changed();
    }

    private ConversationInfo find(String userId) {
        for (ConversationInfo conversation : conversations) {
            if (conversation.getId().equals(userId)) {
                return conversation;
            }
        }
        return null;
    }

    private ConversationProvider newProvider(java.util.Set<String> conversationIds) {
        ConversationProvider provider = new ConversationProvider(conversationIds);
        synchronized (this) {
            providers.add(new WeakReference<>(provider));
            provider.setDataSource(visible(conversationIds));
        }
        return provider;
    }

    private List<ConversationInfo> visible(java.util.Set<String> conversationIds) {
        List<ConversationInfo> list = new ArrayList<>();
        for (ConversationInfo conversation : conversations) {
            if (SysUserConfig.ofId(conversation.getId()) != null) {
                continue;
            }
            if (conversationIds == null || conversationIds.contains(conversation.getConversationId())) {
                list.add(conversation);
            }
        }
        return list;
    }

    private void changed() {
        List<ConversationInfo> all;
        synchronized (this) {
            for (Iterator<WeakReference<ConversationProvider>> it = providers.iterator(); it.hasNext(); ) {
                ConversationProvider provider = it.next().get();
                if (provider == null) {
                    it.remove();
                } else {
                    provider.setDataSource(visible(provider.conversationIds));
                }
            }
            all = visible(null);
        }
        UnReadManager.getInstance().recount(all);
    }
}
