package app.api.history;

import app.base.view.BaseView;
import app.entity.TaskInfo;

import java.util.List;

/**
 * The list of a user's publish history (task/pubHistory) as its presenter sees it: page 1 replaces the rows, a later page is added;
 * a failed load goes to onRequestError.
 */
public interface PubHistoryView extends BaseView {
    void replaceItems(List<TaskInfo> data);

    void appendItems(List<TaskInfo> data);

    void onRequestError(int code, String message);
}
