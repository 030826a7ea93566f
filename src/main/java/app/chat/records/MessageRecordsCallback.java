/*
 * Turns a chat SDK load result into ChatMessage objects ordered newest first and hands them to the
 * presenter's view. onSuccess casts the result to ChatProvider and copies each MessageInfo's extra
 * text, its time and the info itself into a ChatMessage. It then sorts the list by time,
 * descending, and calls showMessages with the refresh flag given at construction. onError forwards
 * the code and message to showError, and both callbacks skip the view when it is null.
 */
package app.chat.records;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import app.entity.ChatMessage;
import app.util.StrUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class MessageRecordsCallback implements IUIKitCallBack {
    public final MessageRecordsPresenter presenter;
    /**
     * Not used to choose any behavior here; it is passed unchanged to showMessages.
     */
    public final boolean refresh;
    public MessageRecordsCallback(MessageRecordsPresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void onError(String module, int errCode, String errMsg) {
        if (presenter.view != null) {
            presenter.view.showError(errCode, errMsg);
        }
    }

    @Override
    public void onSuccess(Object data) {
        ChatProvider provider = (ChatProvider) data;
        List<ChatMessage> messages = new ArrayList<>();
        // A null provider yields an empty list, which is still sorted and still shown.
        if (provider != null) {
            List<MessageInfo> dataSource = provider.getDataSource();
            for (MessageInfo info : dataSource) {
                ChatMessage message = new ChatMessage();
                message.setContent(StrUtils.newBuilder("").append(info.getExtra()).toString());
                // getMsgTime is treated as seconds, so 1700000000 becomes 1700000000000 ms; the
                // long literal makes the product long rather than int.
                message.setTime(new Date(info.getMsgTime() * 1000L));
                message.setMessageInfo(info);
                messages.add(message);
            }
        }
        // 从大到小排序
        Collections.sort(messages, new Comparator<ChatMessage>() {
            @Override
            public int compare(ChatMessage o1, ChatMessage o2) {
                long t1 = o1.getTime().getTime();
                long t2 = o2.getTime().getTime();
                // Reversed comparison: with t1 = 5 and t2 = 9 it returns 1, so the later message
                // sorts first; equal times return 0, and Collections.sort is stable, so such
                // messages keep provider order.
                return (t1 < t2) ? 1 : ((t1 > t2) ? -1 : 0);
            }
        });
        if (presenter.view != null) {
            presenter.view.showMessages(messages, refresh);
        }
    }
}
