package app.biz.core.common.listener;

import android.view.View;

import com.zx.core.code.adapter.AA_NewcomerWelfareAdapter;

import app.base.BaseRecyclerAdapter;
import app.entity.FreshUserTask;

/**
 * The button of a newcomer task (go and do it, or claim its red pack): sends the child event
 * "redPack" with the row's position and task to the adapter's listener, which does the task's
 * action by its type and state.
 */
public class RedPackClickListener implements View.OnClickListener {
    public final AA_NewcomerWelfareAdapter adapter;
    public final int position;
    public final FreshUserTask task;

    public RedPackClickListener(AA_NewcomerWelfareAdapter adapter, int position, FreshUserTask task) {
        this.adapter = adapter;
        this.position = position;
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        BaseRecyclerAdapter.OnItemEventListener listener = adapter.listener;
        if (listener != null) {
            listener.onChildClick(v, "redPack", position, task);
        }
    }
}
