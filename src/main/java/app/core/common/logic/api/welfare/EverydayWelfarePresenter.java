package app.core.common.logic.api.welfare;

import app.presenter.BaseTaskPresenter;

/**
 * Presenter of the daily welfare screen. Its TaskApi service is read as model; the screen asks for
 * today's daily tasks and claims rewards through it, and the answers come back through
 * TaskListCallback and ClaimRewardCallback.
 */
public class EverydayWelfarePresenter extends BaseTaskPresenter<EverydayWelfareView> {

    public EverydayWelfarePresenter(EverydayWelfareView view) {
        super(view);
    }
}
