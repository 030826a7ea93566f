/*
 * Keeps its own list of MessageInfo and draws each one as a single text bubble. The user's own
 * messages sit at the end side on green, the other side's at the start on white. setData replaces
 * the whole list and redraws everything, while addData appends one message and announces only the
 * new last position. getText turns a message into its row text and is static, so it can be called
 * without an adapter.
 */
package com.zx.core.code.adapter;

import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenberel.android.darenbang.R;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of one chat (AA_ChatFragment), oldest first: the user's own on the right, the other
 * side's on the left. A task card (jb://task?…&title=…) shows as "[任务] " and its title.
 */
public class ChatMessageAdapter extends RecyclerView.Adapter<ChatMessageAdapter.Holder> {
    /**
     * The list is public and mutable; changes made outside setData and addData are not announced
     * to the RecyclerView.
     */
    public final List<MessageInfo> dataList = new ArrayList<>();

    public void setData(List<MessageInfo> list) {
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(MessageInfo message) {
        dataList.add(message);
        // After the add, size minus one is the new item's index: a list of 3 grows to 4 and
        // position 3 is announced.
        notifyItemInserted(dataList.size() - 1);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MessageInfo message = dataList.get(position);
        ((LinearLayout) holder.itemView).setGravity(message.isSelf() ? Gravity.END : Gravity.START);
        holder.msgTv.setBackgroundColor(message.isSelf() ? 0xFFA0E75A : 0xFFFFFFFF);
        holder.msgTv.setText(getText(message));
    }

    /** What a row shows for the message. */
    public static String getText(MessageInfo message) {
        String text = message.getExtra() == null ? "" : message.getExtra().toString();
        if (message.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM && text.startsWith("jb://task")) {
            String title = Uri.parse(text).getQueryParameter("title");
            return "[任务] " + (title == null ? "" : title);
        }
        return text;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public TextView msgTv;

        public Holder(View itemView) {
            super(itemView);
            msgTv = itemView.findViewById(R.id.chat_msg_tv);
        }
    }
}
