/*
 * Click listener for the red-pack dialog's task link: it opens the task with the red pack's task
 * id and leaves the dialog open, unlike ConfirmTaskListener, which dismisses it first.
 */
package app.core.common.logic.callback;

import android.view.View;

import com.zx.core.code.activity.EverydayMoneyActivity;

import app.entity.RedPackDetail;
import app.project.core.main.helper.TaskHelper;

/** The red-pack dialog's quick-task link: opens the red pack's task. */
public final class TaskActionListener implements View.OnClickListener {
    public final EverydayMoneyActivity activity;
    public final RedPackDetail task;

    public TaskActionListener(EverydayMoneyActivity activity, RedPackDetail task) {
        this.activity = activity;
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        TaskHelper.openTask(activity, task.getTaskId(), null);
    }
}
