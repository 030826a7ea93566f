package app.listener;

import android.view.View;

import com.zx.core.code.adapter.AA_TipOffAdapter;

import app.base.BaseRecyclerAdapter;
import app.entity.AppealRecord;

/**
 * The second button of a report waiting for a plea. Its event is the label it shows: "撤销举报"
 * (revoke) on the reporter's side, "联系举报人" (contact the reporter) on the reported side; it goes
 * with the row's position and record to the adapter's listener.
 */
public class TipOffButtonClickListener implements View.OnClickListener {
    public final AA_TipOffAdapter adapter;
    public final int position;
    public final AppealRecord record;

    public TipOffButtonClickListener(AA_TipOffAdapter adapter, int position, AppealRecord record) {
        this.adapter = adapter;
        this.position = position;
        this.record = record;
    }

    @Override
    public void onClick(View v) {
        BaseRecyclerAdapter.OnItemEventListener listener = adapter.listener;
        if (listener != null) {
            listener.onChildClick(v, adapter.isReporter ? "撤销举报" : "联系举报人", position, record);
        }
    }
}
