package com.zx.core.code.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenberel.android.darenbang.R;
import com.tencent.qcloud.tim.uikit.UnReadManager;
import com.tencent.qcloud.tim.uikit.config.SysUserConfig;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.zx.core.code.adapter.AA_SystemNoticeAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.chat.records.MessageRecordsCallback;
import app.chat.records.MessageRecordsPresenter;
import app.chat.records.MessageView;
import app.entity.ChatMessage;
import lib.base.BaseFragment;

/**
 * 消息通知: the messages of the system notice accounts (SysUserConfig: system, report, audit and
 * task notices), newest first. Showing them clears those four unread counts.
 */
public class AA_MsgNoticeFragment extends BaseFragment<MessageRecordsPresenter> implements MessageView {
    public RecyclerView recyclerView;
    public AA_SystemNoticeAdapter adapter;
    public final List<ChatMessage> messages = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_msg_notice;
    }

    @Override
    public MessageRecordsPresenter createPresenter() {
        return new MessageRecordsPresenter(this);
    }

    @Override
    public void initViews() {
        View root = getView();
        recyclerView = root.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AA_SystemNoticeAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bindListeners() {
        View back = getView().findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Loads each notice account's messages; the first load replaces the list, the others add to
     * it. The chat that was open before is put back afterwards.
     */
    @Override
    public void showLoading() {
        C2CChatManagerKit kit = C2CChatManagerKit.getInstance();
        ChatInfo openChat = kit.getCurrentChatInfo();
        SysUserConfig[] configs = SysUserConfig.values();
        for (int i = 0; i < configs.length; i++) {
            ChatInfo chat = new ChatInfo();
            chat.setType(1);
            chat.setId(configs[i].getId());
            kit.setCurrentChatInfo(chat);
            kit.loadChatMessages(null, new MessageRecordsCallback(presenter, i == 0));
        }
        kit.setCurrentChatInfo(openChat);
        UnReadManager unReadManager = UnReadManager.getInstance();
        unReadManager.setUnreadSys(0);
        unReadManager.setUnreadReport(0);
        unReadManager.setUncheck(0);
        unReadManager.setUnreadTask(0);
    }

    @Override
    public void showMessages(List<ChatMessage> list, boolean refresh) {
        if (refresh) {
            messages.clear();
        }
        messages.addAll(list);
        // newest first across all accounts
        Collections.sort(messages, new Comparator<ChatMessage>() {
            @Override
            public int compare(ChatMessage o1, ChatMessage o2) {
                return Long.compare(o2.getTime().getTime(), o1.getTime().getTime());
            }
        });
        if (adapter != null) {
            adapter.setData(messages);
            adapter.notifyDataSetChanged();
        }
    }
}
