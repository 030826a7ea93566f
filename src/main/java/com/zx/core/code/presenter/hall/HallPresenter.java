package com.zx.core.code.presenter.hall;

import app.presenter.BaseTaskPresenter;

/**
 * Presenter of the reward hall. Its TaskApi service is read as model; the hall asks for each page
 * of task/hallList and the answer goes back through HallTaskListCallback.
 */
public class HallPresenter extends BaseTaskPresenter<HallView> {

    public HallPresenter(HallView view) {
        super(view);
    }
}
