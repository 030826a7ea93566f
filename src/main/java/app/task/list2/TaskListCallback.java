/*
 * Forwards a task-list response to the presenter's TaskListView: the result is cast to a list of
 * JSON objects and shown, and a failure goes to showError. Nothing happens when the view is null.
 */
package app.task.list2;

import com.alibaba.fastjson.JSONObject;

import net.rentarex.HttpObserver;

import java.util.List;

public class TaskListCallback extends HttpObserver {
    public final TaskListPresenter presenter;

    public TaskListCallback(TaskListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.view != null) {
            presenter.view.showError(code, msg);
        }
    }

    @Override
    public void onSuccess2(Object o) {
        // Unchecked cast; a result that is not a List throws ClassCastException here.
        List<JSONObject> tasks = (List<JSONObject>) o;
        if (presenter.view != null) {
            presenter.view.showTasks(tasks);
        }
    }
}
