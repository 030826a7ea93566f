/*
 * Response observer for the newcomer tasks. Each success replaces presenter.tasks with whatever
 * arrived, and a failure keeps the earlier list, so tasks stays null until the first success.
 */
package com.zx.core.code.helper;

import java.util.List;

import app.entity.FreshUserTask;
import app.util.Logger;
import net.rentarex.HttpObserver;

/** Puts the newcomer tasks into the presenter; a failure only logs. */
public class NewUserStatusCallback extends HttpObserver<List<FreshUserTask>> {
    public final NewUserPresenter presenter;

    public NewUserStatusCallback(NewUserPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(List<FreshUserTask> tasks) {
        presenter.tasks = tasks;
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        Logger.error(Logger.TAG, "newcomer tasks: " + code + " " + errorMsg);
    }
}
