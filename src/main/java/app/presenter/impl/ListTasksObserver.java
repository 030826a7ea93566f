package app.presenter.impl;

import app.entity.Task2;
import net.rentarex.HttpObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of quality tasks (task/quality/page) for the money range asked for: page 1 replaces
 * the list, a later page is added to it. A failure goes to onRequestError.
 */
public class ListTasksObserver extends HttpObserver<List<? extends Task2>> {
    public final GameListPresenter presenter;
    public final String minMoney;
    public final String maxMoney;
    public final int current;
    public final int size;

    public ListTasksObserver(GameListPresenter presenter, String minMoney, String maxMoney, int current, int size) {
        this.presenter = presenter;
        this.minMoney = minMoney;
        this.maxMoney = maxMoney;
        this.current = current;
        this.size = size;
    }

    @Override
    public void onSuccess2(List<? extends Task2> tasks) {
        if (presenter.view != null) {
            presenter.view.showTasks(tasks == null ? null : new ArrayList<Task2>(tasks), current == 1);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.view != null) {
            presenter.view.onRequestError(code, msg);
        }
    }
}
