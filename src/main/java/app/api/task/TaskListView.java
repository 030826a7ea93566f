package app.api.task;

import java.util.List;

import app.base.view.BaseView;
import app.entity.TaskSubmission;

/**
 * The my-task lists (app.task.list): page 1 replaces the rows (onRefreshSuccess), later pages are
 * appended (onMoreLoaded). onError gets failures and also the success texts of cancel and delete.
 */
public interface TaskListView extends BaseView {

    void onMoreLoaded(List<TaskSubmission> result);

    void onRefreshSuccess(List<TaskSubmission> result);

    void onError(String msg);
}
