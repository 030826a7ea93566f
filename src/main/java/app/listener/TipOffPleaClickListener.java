package app.listener;

import android.view.View;

import com.zx.core.code.adapter.AA_TipOffAdapter;

import app.base.BaseRecyclerAdapter;
import app.entity.AppealRecord;

/**
 * The plea row of a report against the user ("我要辩诉"): sends the child event "plea" (the host
 * confirms and opens the plea dialog) with the row's position and record to the adapter's
 * listener. The holder is the row the click came from.
 */
public class TipOffPleaClickListener implements View.OnClickListener {
    public final AA_TipOffAdapter adapter;
    public final AA_TipOffAdapter.TipOffHolder holder;
    public final int position;
    public final AppealRecord record;

    public TipOffPleaClickListener(AA_TipOffAdapter adapter, AA_TipOffAdapter.TipOffHolder holder, int position, AppealRecord record) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.record = record;
    }

    @Override
    public void onClick(View v) {
        BaseRecyclerAdapter.OnItemEventListener listener = adapter.listener;
        if (listener != null) {
            listener.onChildClick(v, "plea", position, record);
        }
    }
}
