package app.core.main.task.model.presenter;

import app.api.TaskApi;
import app.task.submit.TaskSubmitPresenter;
import app.task.submit.TaskSubmitView;
import app.task.submit.TipsCallback;
import app.util.UiUtils;

/**
 * Presenter of the task detail page. Besides the submit flow of TaskSubmitPresenter, it loads
 * everything the page shows about one task in one call, and its model (TaskApi, a TaskModel)
 * serves the page's want-to-sign-up toggles.
 */
public class TaskDetailPresenter extends TaskSubmitPresenter {
    /** Comments shown on the detail page itself; the rest are behind "more". */
    public static final int COMMENT_PAGE_SIZE = 5;

    public TaskDetailPresenter(TaskSubmitView view) {
        super(view);
    }

    /**
     * Loads the task with its steps (view.onSuccess), the user's order on it (showDetailInfo, only
     * when logged in), whether the user blocked it (showTaskInfo), its sign-up tips
     * (showTipsList) and its first comments (showItemList).
     */
    public void loadDetail(String taskId) {
        loadProgress(taskId);
        loadUserInfo(taskId);
        loadSummary(taskId);
        if (model != null) {
            UiUtils.subscribeOnMain(((TaskApi) model).getFetchTaskLog(taskId), new TipsCallback(this));
        }
        loadPage(taskId, 1, COMMENT_PAGE_SIZE);
    }
}
