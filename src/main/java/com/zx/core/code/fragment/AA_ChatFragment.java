package com.zx.core.code.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenberel.android.darenbang.R;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.zx.core.code.activity.BlacklistActivity;
import com.zx.core.code.adapter.ChatMessageAdapter;

import app.util.UiUtils;
import lib.base.BaseFragment;
import lib.base.mvp.BasePresenter;

/**
 * 聊天界面: the one-to-one chat with chatInfo's user. Shows the chat's messages, oldest first, and
 * sends the text of the input box; 黑名单 opens the IM blacklist with this chat's user. ChatActivity
 * sets the public fields before adding it.
 */
public class AA_ChatFragment extends BaseFragment {
    public ChatInfo chatInfo;
    /** 0 plain, 1 from a task's page, 4 contact the reporter, 6 share a task (AppHelper.openChat callers). */
    public int entranceType;
    /** A task card (jb://task?id=…&title=…) to send when the chat opens, or null. */
    public String extraData;

    public TextView titleTv;
    public RecyclerView recyclerView;
    public EditText inputEt;
    public View sendView;
    public ChatMessageAdapter adapter;

    /** Reloads the chat when a message arrives while it is open. */
    public final IMEventListener messageListener = new IMEventListener() {
        @Override
        public void onNewMessage(V2TIMMessage message) {
            showLoading();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initViews() {
        View root = getView();
        titleTv = root.findViewById(R.id.chat_title_tv);
        recyclerView = root.findViewById(R.id.chat_message_list);
        inputEt = root.findViewById(R.id.chat_input_et);
        sendView = root.findViewById(R.id.chat_send_tv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ChatMessageAdapter();
        recyclerView.setAdapter(adapter);
        if (chatInfo != null) {
            titleTv.setText(chatInfo.getChatName());
            // the open chat is the one messages are sent to and whose unread count is cleared
            C2CChatManagerKit.getInstance().setCurrentChatInfo(chatInfo);
        }
    }

    @Override
    public void bindListeners() {
        getView().findViewById(R.id.chat_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        // the IM blacklist, showing this chat's user to block or remove
        getView().findViewById(R.id.chat_blacklist_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BlacklistActivity.class);
                if (chatInfo != null) {
                    intent.putExtra("userId", chatInfo.getId());
                }
                startActivity(intent);
            }
        });
        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = inputEt.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                send(MessageInfoUtil.buildTextMessage(text), true);
            }
        });
        TUIKit.addIMEventListener(messageListener);
    }

    /** Loads the chat's messages; on the first load a task card in extraData is sent once. */
    @Override
    public void showLoading() {
        if (chatInfo == null) {
            return;
        }
        C2CChatManagerKit.getInstance().loadChatMessages(null, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (adapter == null) {
                    return;
                }
                adapter.setData(((ChatProvider) data).getDataSource());
                scrollToLast();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                UiUtils.showBottomErrorToast(errMsg);
            }
        });
        if (!TextUtils.isEmpty(extraData)) {
            String card = extraData;
            extraData = null;
            send(MessageInfoUtil.buildCustomMessage(card), false);
        }
    }

    /** Sends to the open chat; the sent message is added to the list, a failure is shown as a toast. */
    public void send(MessageInfo message, final boolean clearInput) {
        C2CChatManagerKit.getInstance().sendMessage(message, false, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (adapter == null) {
                    return;
                }
                adapter.addData((MessageInfo) data);
                scrollToLast();
                if (clearInput) {
                    inputEt.setText("");
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                UiUtils.showBottomErrorToast(errMsg);
            }
        });
    }

    public void scrollToLast() {
        if (adapter.getItemCount() > 0) {
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    public void onDestroyView() {
        TUIKit.removeIMEventListener(messageListener);
        // a newer chat screen may already have opened its own chat
        C2CChatManagerKit kit = C2CChatManagerKit.getInstance();
        if (kit.getCurrentChatInfo() == chatInfo) {
            kit.destroyChat();
        }
        adapter = null;
        super.onDestroyView();
    }
}
