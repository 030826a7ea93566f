package app.api.timer;

import java.util.List;

import app.base.view.BaseView;
import app.entity.TimerItem;

/** The timer list screen (TimerListActivity). */
public interface TimerListView extends BaseView {
    /** refleshMode: the list was loaded from page 1 and replaces what is shown. */
    void showTimers(List<TimerItem> list, boolean refleshMode);

    /** A failed load; code -2 means a load-more page failed. */
    void onRequestError(int code, String msg);

    /** A state change failed: the row goes back to the state before requestedState. */
    void onTimerStateUpdated(int code, String msg, int adapterPosition, int requestedState);

    /** A state change went through; code is the state sent (2 = deleted). */
    void onTimerRemoved(int adapterPosition, int code);
}
