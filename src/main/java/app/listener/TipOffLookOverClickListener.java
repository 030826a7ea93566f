package app.listener;

import android.view.View;

import com.zx.core.code.adapter.AA_TipOffAdapter;

import app.base.BaseRecyclerAdapter;
import app.entity.AppealRecord;

/**
 * The look-over button of a report row: sends the child event "lookOver" (the host opens the
 * report's content) with the row's position and record to the adapter's listener.
 */
public class TipOffLookOverClickListener implements View.OnClickListener {
    public final AA_TipOffAdapter adapter;
    public final int position;
    public final AppealRecord record;

    public TipOffLookOverClickListener(AA_TipOffAdapter adapter, int position, AppealRecord record) {
        this.adapter = adapter;
        this.position = position;
        this.record = record;
    }

    @Override
    public void onClick(View v) {
        BaseRecyclerAdapter.OnItemEventListener listener = adapter.listener;
        if (listener != null) {
            listener.onChildClick(v, "lookOver", position, record);
        }
    }
}
