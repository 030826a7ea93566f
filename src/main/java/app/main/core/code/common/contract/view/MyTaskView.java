package app.main.core.code.common.contract.view;

import app.base.view.BaseView;

/**
 * MyTaskActivity's view: onSuccess gets the red-dot counts {successCount, failCount}, onWantDoCount
 * the number of tasks on the want-to-sign-up list.
 */
public interface MyTaskView extends BaseView {
    void onSuccess(Object resp);

    void onWantDoCount(int count);
}
