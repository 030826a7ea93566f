/*
 * On every tap, posts REQUEST_MAIN_SWITCH_FRAGMENT with value 1 on the default EventBus, leaving
 * the fragment switch to the subscribers of that event.
 */
package app.home.helper;

import org.greenrobot.eventbus.EventBus;
import android.view.View;

import app.helper.EventMessage;

import com.zx.core.code.fragment.HomeFragment;

public class MainSwitchClickListener implements View.OnClickListener {
    public MainSwitchClickListener(HomeFragment.TaskListAdapter holder) {
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new EventMessage("REQUEST_MAIN_SWITCH_FRAGMENT", 1));
    }
}
