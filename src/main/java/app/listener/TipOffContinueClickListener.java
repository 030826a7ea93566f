package app.listener;

import android.view.View;

import com.zx.core.code.adapter.AA_TipOffAdapter;

import app.base.BaseRecyclerAdapter;
import app.entity.AppealRecord;

/**
 * The continue row of a report: sends the child event "continue" (the host opens the plea dialog
 * again) with the row's position and record to the adapter's listener.
 */
public class TipOffContinueClickListener implements View.OnClickListener {
    public final AA_TipOffAdapter adapter;
    public final int position;
    public final AppealRecord record;

    public TipOffContinueClickListener(AA_TipOffAdapter adapter, int position, AppealRecord record) {
        this.adapter = adapter;
        this.position = position;
        this.record = record;
    }

    @Override
    public void onClick(View v) {
        BaseRecyclerAdapter.OnItemEventListener listener = adapter.listener;
        if (listener != null) {
            listener.onChildClick(v, "continue", position, record);
        }
    }
}
