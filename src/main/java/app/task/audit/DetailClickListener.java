package app.task.audit;

import android.view.View;

import app.base.BaseRecyclerAdapter;

/**
 * Click on the re-edit button of an off-shelf task: the host loads the task to publish it again.
 * Sends the child event "eEdit" with the row's position and item to the adapter's listener;
 * nothing happens without a listener.
 */
public class DetailClickListener implements View.OnClickListener {
    public final TaskAuditAdapter adapter;
    public final int position;

    public DetailClickListener(TaskAuditAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        BaseRecyclerAdapter.OnItemEventListener listener = adapter.listener;
        if (listener != null) {
            listener.onChildClick(v, "eEdit", position, adapter.items.get(position));
        }
    }
}
