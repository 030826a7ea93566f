package com.zx.core.code.presenter.hall;

import app.entity.Task2;
import net.rentarex.HttpObserver;

import java.util.List;

/**
 * One page of the hall's task list. The page asked for is handed back with the tasks, so page 1
 * replaces the list and later pages add to it; a failure goes to showError.
 */
public class HallTaskListCallback extends HttpObserver<List<Task2>> {
    public final HallPresenter presenter;
    public final int page;

    public HallTaskListCallback(HallPresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void onSuccess2(List<Task2> tasks) {
        if (presenter.view != null) {
            presenter.view.showHallTasks(tasks, page);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.view != null) {
            presenter.view.showError(code, msg);
        }
    }
}
