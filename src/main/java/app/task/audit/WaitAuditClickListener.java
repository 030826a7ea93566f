package app.task.audit;

import android.view.View;

import app.base.BaseRecyclerAdapter;

/**
 * Click on the wait-audit button (shown for a violation task): the host opens the task's detail.
 * Sends the child event "check" with the row's position and item to the adapter's listener;
 * nothing happens without a listener.
 */
public class WaitAuditClickListener implements View.OnClickListener {
    public final TaskAuditAdapter adapter;
    public final int position;

    public WaitAuditClickListener(TaskAuditAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        BaseRecyclerAdapter.OnItemEventListener listener = adapter.listener;
        if (listener != null) {
            listener.onChildClick(v, "check", position, adapter.items.get(position));
        }
    }
}
