package app.listener;

import android.view.View;

import com.zx.core.code.adapter.AA_TipOffAdapter;

import app.base.BaseRecyclerAdapter;
import app.entity.AppealRecord;

/**
 * The reason button of a judged report: sends the child event "reason" (the host shows the
 * judgement's reason) with the row's position and record to the adapter's listener.
 */
public class TipOffReasonClickListener implements View.OnClickListener {
    public final AA_TipOffAdapter adapter;
    public final int position;
    public final AppealRecord record;

    public TipOffReasonClickListener(AA_TipOffAdapter adapter, int position, AppealRecord record) {
        this.adapter = adapter;
        this.position = position;
        this.record = record;
    }

    @Override
    public void onClick(View v) {
        BaseRecyclerAdapter.OnItemEventListener listener = adapter.listener;
        if (listener != null) {
            listener.onChildClick(v, "reason", position, record);
        }
    }
}
