package app.biz.core.common.listener;

import android.view.View;

import com.zx.core.code.adapter.AA_SystemAnnouncementAdapter;

import app.base.BaseRecyclerAdapter;

/**
 * The "more" control of a long announcement: sends the child event "more" with the row's position
 * and announcement to the adapter's listener, which shows the whole text.
 */
public class MoreClickListener implements View.OnClickListener {
    public final AA_SystemAnnouncementAdapter adapter;
    public final int position;

    public MoreClickListener(AA_SystemAnnouncementAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        BaseRecyclerAdapter.OnItemEventListener listener = adapter.listener;
        if (listener != null) {
            listener.onChildClick(v, "more", position, adapter.items.get(position));
        }
    }
}
