// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListAdapter; not served by any
// registry): one row per conversation of its ConversationProvider: title, last message and unread count. A tap and
// a long press go to the listeners with the row's position and conversation.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationListAdapter extends RecyclerView.Adapter<ConversationListAdapter.Holder> {
    private ConversationProvider provider;
    private ConversationListLayout.OnItemClickListener onItemClickListener;
    private ConversationListLayout.OnItemLongClickListener onItemLongClickListener;

    public void setDataProvider(ConversationProvider provider) {
        if (this.provider != null) {
            this.provider.detach(this);
        }
        this.provider = provider;
        if (provider != null) {
            provider.attach(this);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ConversationListLayout.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(ConversationListLayout.OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    private List<ConversationInfo> items() {
        return provider == null ? new ArrayList<ConversationInfo>() : provider.getDataSource();
    }

    public ConversationInfo getItem(int position) {
        return items().get(position);
    }

    @Override
    public int getItemCount() {
        return items().size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTextColor(Color.BLACK);
        texts.addView(title);
        TextView message = new TextView(context);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        message.setTextColor(Color.GRAY);
        message.setSingleLine(true);
        texts.addView(message);
        TextView unread = new TextView(context);
        unread.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        unread.setTextColor(Color.WHITE);
        unread.setBackgroundColor(Color.RED);
        unread.setPadding(pad / 2, 0, pad / 2, 0);
        row.addView(unread, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(row, title, message, unread);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        ConversationInfo conversation = getItem(position);
        holder.title.setText(conversation.getTitle());
        MessageInfo last = conversation.getLastMessage();
        holder.message.setText(last == null || last.getExtra() == null ? "" : last.getExtra().toString());
        int unread = conversation.getUnRead();
        holder.unread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        holder.unread.setText(unread > 99 ? "99+" : String.valueOf(unread));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, pos, getItem(pos));
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = holder.getAdapterPosition();
                if (onItemLongClickListener == null || pos == RecyclerView.NO_POSITION) {
                    return false;
                }
                onItemLongClickListener.OnItemLongClick(v, pos, getItem(pos));
                return true;
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView message;
        final TextView unread;

        Holder(View itemView, TextView title, TextView message, TextView unread) {
            super(itemView);
            this.title = title;
            this.message = message;
            this.unread = unread;
        }
    }
}
