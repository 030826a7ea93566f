package app.project.core.main.api.promotion;

import app.model.FriendRewardInfo;
import app.mvp.view.RankView;

/**
 * The old promotion reward page: this promotion ranking (rows of FriendRewardInfo) and the
 * answer to claiming last issue's rank reward (user/getRankReward).
 */
public interface PromotionRewardView extends RankView<FriendRewardInfo> {
    /** reward: what the server answers, the amount moved into the balance. */
    void onRewardReceived(Object reward);

    void onRewardFailed(String message);
}
