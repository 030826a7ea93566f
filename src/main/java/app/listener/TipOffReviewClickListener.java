package app.listener;

import android.view.View;

import com.zx.core.code.adapter.AA_TipOffAdapter;

import app.base.BaseRecyclerAdapter;
import app.entity.AppealRecord;

/**
 * The review row of a report: sends the child event "review" (the host opens the order to audit it
 * again) with the row's position and record to the adapter's listener.
 */
public class TipOffReviewClickListener implements View.OnClickListener {
    public final AA_TipOffAdapter adapter;
    public final int position;
    public final AppealRecord record;

    public TipOffReviewClickListener(AA_TipOffAdapter adapter, int position, AppealRecord record) {
        this.adapter = adapter;
        this.position = position;
        this.record = record;
    }

    @Override
    public void onClick(View v) {
        BaseRecyclerAdapter.OnItemEventListener listener = adapter.listener;
        if (listener != null) {
            listener.onChildClick(v, "review", position, record);
        }
    }
}
