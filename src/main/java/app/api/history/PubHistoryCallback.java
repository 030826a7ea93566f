package app.api.history;

import app.entity.Task2;
import app.entity.TaskInfo;
import net.rentarex.HttpObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a user's publish history (task/pubHistory): page 1 replaces the rows, a later page is added to them. A null list
 * arrives as an empty one.
 */
public class PubHistoryCallback extends HttpObserver<List<Task2>> {
    public final PubHistoryPresenter presenter;
    public final int page;

    public PubHistoryCallback(PubHistoryPresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void onSuccess2(List<Task2> tasks) {
        if (presenter.view == null) {
            return;
        }
        List<TaskInfo> rows = new ArrayList<>();
        if (tasks != null) {
            rows.addAll(tasks);
        }
        if (page == 1) {
            presenter.view.replaceItems(rows);
        } else {
            presenter.view.appendItems(rows);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.view != null) {
            presenter.view.onRequestError(code, msg);
        }
    }
}
