/*
 * Result callback for the failed-task page. When the result arrives, it opens the publish-task
 * screen for this task in mode 1, from the fragment's activity, with the category found for the
 * task's category id. The list that arrives as the result is cast, but it does not affect what is
 * opened.
 */
package app.task.manage.status;

import androidx.fragment.app.Fragment;

import app.callback.ResultCallback;
import app.config.CategoryHelper;
import app.entity.TaskWithSteps;
import app.util.AppHelper;

import java.util.List;

public final class CategoryLoadCallback implements ResultCallback {
    public final FailedTaskPage fragment;
    public final TaskWithSteps task;

    public CategoryLoadCallback(FailedTaskPage fragment, TaskWithSteps task) {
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
                CategoryHelper.getCategory(t.getTask().getCategoryId()), 1, t);
    }
}
