/*
 * Opens the publish-task screen for a stored task once a result arrives, ignoring the result
 * itself. The task's category id is mapped to a category through CategoryHelper, and that category
 * is passed with the fixed value 1 and the task data to AppHelper.openPublishTask.
 */
package app.activity.callback;

import com.zx.core.code.activity.ManagerCenterActivity;

import app.callback.ResultCallback;
import app.config.CategoryHelper;
import app.entity.TaskDetail;
import app.entity.TaskWithSteps;
import app.util.AppHelper;

public final class TaskCategoryCallback implements ResultCallback {
  public final ManagerCenterActivity activity;
  public final TaskDetail task;

  public TaskCategoryCallback(ManagerCenterActivity activity, TaskDetail task) {
    this.activity = activity;
    this.task = task;
  }

  @Override
  public final void onResult(Object o) {
    ManagerCenterActivity managerActivity = this.activity;
    TaskWithSteps data = this.task;

    AppHelper.openPublishTask(managerActivity, CategoryHelper.INSTANCE.getCategory(data.getTask().getCategoryId()), 1, data);
  }
}
