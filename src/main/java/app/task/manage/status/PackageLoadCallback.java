/*
 * Result callback for the off-shelf task page. Once the result arrives, it opens the publish-task
 * screen for this task in mode 2, from the fragment's activity. The screen's category comes from
 * the task's category id through CategoryHelper. The list passed in as the result is cast and does
 * not change the call.
 */
package app.task.manage.status;

import androidx.fragment.app.Fragment;

import app.callback.ResultCallback;
import app.config.CategoryHelper;
import app.entity.TaskWithSteps;
import app.util.AppHelper;

import java.util.List;

public final class PackageLoadCallback implements ResultCallback {
    public final OffShelfTaskPage fragment;
    public final TaskWithSteps task;

    public PackageLoadCallback(OffShelfTaskPage fragment, TaskWithSteps task) {
        this.fragment = fragment;
        this.task = task;
    }

    @Override
    public final void onResult(Object obj) {
        Fragment frag = fragment;
        TaskWithSteps t = task;
        List p1 = (List) obj;
        // The page title comes from the task's category id, looked up through
        // CategoryHelper.
        AppHelper.openPublishTask(frag.getActivity(),
                CategoryHelper.getCategory(t.getTask().getCategoryId()), 2, t);
    }
}
