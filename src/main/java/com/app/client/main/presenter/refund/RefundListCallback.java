/*
 * Shows a task list for RefundPresenter, with listType choosing where it goes: 1 sends the list to
 * showPendingList, any other value sends it to showTaskList, and failures go to showError.
 */
package com.app.client.main.presenter.refund;

import app.entity.TaskStats;
import net.rentarex.HttpObserver;

import java.util.List;

public class RefundListCallback extends HttpObserver {

    public final RefundPresenter presenter;
    /**
     * Must be non-null, since onSuccess2 unboxes it with intValue(); for example, 2 lands in
     * showTaskList.
     */
    public final Integer listType;

    public RefundListCallback(RefundPresenter presenter, Integer listType) {

        this.presenter = presenter;
        this.listType = listType;
    }

    @Override
    public void onFailure(int code, String msg) {

        if (this.presenter.view != null) {
            this.presenter.view.showError(code, msg);
        }
    }

    @Override
    public void onSuccess2(Object data) {

        final List<TaskStats> list = (List<TaskStats>) data;
        if (this.presenter.view != null) {
            // list type 1 is the pending list, anything else the regular task list
            if (this.listType.intValue() == 1) {
                this.presenter.view.showPendingList(list);
            } else {
                this.presenter.view.showTaskList(list);
            }
        }
    }
}
