package app.listener;

import android.widget.CompoundButton;

import com.zx.core.code.adapter.AA_TimerAdapter;

import app.base.BaseRecyclerAdapter;
import app.entity.TimerItem;

/**
 * The on/off switch of a timed topping: any change is sent as the child event "switch" with the
 * row's position and timer to the adapter's listener, which asks the server to flip the state.
 */
public class TimerSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final AA_TimerAdapter adapter;
    public final int position;
    public final TimerItem timerItem;

    public TimerSwitchListener(AA_TimerAdapter adapter, int position, TimerItem timerItem) {
        this.adapter = adapter;
        this.position = position;
        this.timerItem = timerItem;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        BaseRecyclerAdapter.OnItemEventListener listener = adapter.listener;
        if (listener != null) {
            listener.onChildClick(buttonView, "switch", position, timerItem);
        }
    }
}
