/*
 * On a tap, opens the task detail screen for one task-list row, taking the context from the
 * holder's fragment and the id from the row's TaskInfo.
 */
package app.home.helper;

import android.view.View;

import app.entity.TaskInfo;
import app.util.AppHelper;

import com.zx.core.code.fragment.HomeFragment;

public class OpenItemClickListener implements View.OnClickListener {

    public final HomeFragment.TaskListAdapter holder;
    public final TaskInfo item;

    public OpenItemClickListener(HomeFragment.TaskListAdapter holder, TaskInfo item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Opens the detail screen for this task id (view mode).
        AppHelper.openTaskDetailView(holder.fragment.getContext(), item.getId());
    }
}
