package app.project.core.main.api.promotion;

import app.model.FriendRewardInfo;
import app.mvp.presenter.RankPresenter;

/**
 * Presenter of the old promotion reward page: loads the promotion ranking as RankPresenter does;
 * the claim is sent by PromotionRewardCallback through this presenter's model and answered to its
 * view by RewardResultCallback.
 */
public class PromotionRewardPresenter extends RankPresenter<FriendRewardInfo> {
    public PromotionRewardPresenter(PromotionRewardView view) {
        super(view);
    }
}
