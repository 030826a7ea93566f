package app.core.main.task.api.service.presenter;

import app.base.view.BaseView;
import app.entity.Task;

import java.util.List;

/**
 * Receives a new batch of tasks for the detail page's "换一个" (replace) button.
 */
public interface ReplaceView extends BaseView {
    void showReplaceTasks(List<Task> tasks);
}
