package app.task.audit;

import android.view.View;

import app.base.BaseRecyclerAdapter;

/**
 * Click on the delete button of an off-shelf task: the host confirms and deletes it. Sends the
 * child event "delete" with the row's position and item to the adapter's listener; nothing happens
 * without a listener.
 */
public class ContactClickListener implements View.OnClickListener {
    public final TaskAuditAdapter adapter;
    public final int position;

    public ContactClickListener(TaskAuditAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        BaseRecyclerAdapter.OnItemEventListener listener = adapter.listener;
        if (listener != null) {
            listener.onChildClick(v, "delete", position, adapter.items.get(position));
        }
    }
}
