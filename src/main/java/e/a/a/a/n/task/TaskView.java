/*
 * Lists the updates that the task presenter and its callbacks drive; showError comes from
 * BaseView.
 */
package e.a.a.a.n.task;

import app.entity.TaskDetail;
import app.entity.TaskStats;
import app.base.view.BaseView;

public interface TaskView extends BaseView {

    void showTask(TaskStats task);

    void showDone();

    void showDetail(TaskDetail taskDetail, int position);

    void showLoading(String message);
}
