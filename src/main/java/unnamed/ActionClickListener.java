/*
 * One click listener serves the buttons of a sign-up record row. The action code fixed at
 * construction picks the event name (delete, sign or more), which is reported with the row
 * position and data to the SignUpRecordAdapter's listener.
 */
package unnamed;

import android.view.View;

import com.alibaba.fastjson.JSONObject;

import app.adapter.SignUpRecordAdapter;
import app.base.BaseRecyclerAdapter.OnItemEventListener;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final int position;
    /**
     * Typed as Object, but on each handled click it is cast to SignUpRecordAdapter, and data is
     * cast to JSONObject; other types fail with ClassCastException.
     */
    public final Object presenter;
    public final Object data;

    @Override
    public final void onClick(View it) {
        // Codes 0, 1 and 2 map to delete, sign and more; any other code throws a
        // NullPointerException.
        int i = this.action;
        if (i == 0) {
            // The listener is read at click time, so one set on the adapter after this object was
            // built is still used; a null listener makes the click do nothing.
            OnItemEventListener listener = ((SignUpRecordAdapter) this.presenter).listener;
            if (listener != null) {
                listener.onChildClick(it, "delete", this.position, (JSONObject) this.data);
            }
        } else if (i == 1) {
            OnItemEventListener listener2 = ((SignUpRecordAdapter) this.presenter).listener;
            if (listener2 != null) {
                listener2.onChildClick(it, "sign", this.position, (JSONObject) this.data);
            }
        } else if (i == 2) {
            OnItemEventListener listener3 = ((SignUpRecordAdapter) this.presenter).listener;
            if (listener3 != null) {
                listener3.onChildClick(it, "more", this.position, (JSONObject) this.data);
            }
        } else {
            throw null;
        }
    }

    public ActionClickListener(int action, int position, Object presenter, Object data) {
        this.action = action;
        this.position = position;
        this.presenter = presenter;
        this.data = data;
    }
}
