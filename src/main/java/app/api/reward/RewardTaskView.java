package app.api.reward;

import app.base.view.BaseView;
import app.entity.TaskInfo;

import java.util.List;

/**
 * The list of the new users' reward task list (task/hall/{sortBy}) as its presenter sees it: page 1 replaces the rows, a later page is added;
 * a failed load goes to onRequestError.
 */
public interface RewardTaskView extends BaseView {
    void replaceItems(List<TaskInfo> data);

    void appendItems(List<TaskInfo> data);

    void onRequestError(int code, String message);
}
