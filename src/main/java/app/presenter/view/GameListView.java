package app.presenter.view;

import app.base.view.BaseView;
import app.entity.Task2;

import java.util.List;

/** The quality-task list as its presenter sees it. */
public interface GameListView extends BaseView {
    /** isRefresh: the first page, which replaces the list. */
    void showTasks(List<Task2> tasks, boolean isRefresh);

    void onRequestError(int code, String message);
}
