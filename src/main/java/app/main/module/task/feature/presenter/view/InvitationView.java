package app.main.module.task.feature.presenter.view;

import app.base.view.BaseView;

/**
 * View of InvitationPresenter (the invite page): onRewardReady when an invite reward is waiting to
 * be claimed, onFinish once it has been claimed; onEvent passes a click on one of the page's views
 * (its id) with its data.
 */
public interface InvitationView extends BaseView {
    void onEvent(int layoutId, String data);

    void onRewardReady(boolean enabled);

    void onFinish();
}
