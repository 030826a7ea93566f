package com.zx.core.code.presenter.hall;

import app.entity.Task2;
import net.rentarex.HttpObserver;

import java.util.List;

/** The hall's recommended tasks (the first rows of the hall in its default order); a failure goes to showError. */
public class HallRecommendCallback extends HttpObserver<List<Task2>> {
    public final HallPresenter presenter;

    public HallRecommendCallback(HallPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(List<Task2> tasks) {
        if (presenter.view != null) {
            presenter.view.showRecommendTasks(tasks);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.view != null) {
            presenter.view.showError(code, msg);
        }
    }
}
