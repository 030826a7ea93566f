/*
 * Passes the result or failure message of the rank-reward claim to the promotion reward page; the
 * server's error code is not passed on.
 */
package app.project.core.main.api.promotion;

import net.rentarex.HttpObserver;

/**
 * Answer of user/getRankReward: passed on to the presenter's view, when it still has one.
 */
public class RewardResultCallback extends HttpObserver<Object> {
    public final PromotionRewardPresenter presenter;

    public RewardResultCallback(PromotionRewardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(Object o) {
        // The presenter's view is cast to PromotionRewardView, the type that presenter's
        // constructor takes.
        if (presenter.view != null) {
            ((PromotionRewardView) presenter.view).onRewardReceived(o);
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) {
            ((PromotionRewardView) presenter.view).onRewardFailed(errorMsg);
        }
    }
}
