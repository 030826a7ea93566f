package app.main.module.task.feature.presenter.impl;

import java.math.BigDecimal;

import com.alibaba.fastjson.JSONObject;
import net.rentarex.HttpObserver;

/**
 * Reads user/userReward for InvitationPresenter: keeps the answer, and tells the view a reward is
 * ready when its amount ("reward") is above zero. Otherwise, or on a failure, the view hears nothing.
 */
public class RewardObserver extends HttpObserver<JSONObject> {
    public final InvitationPresenter presenter;

    public RewardObserver(InvitationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(JSONObject data) {
        presenter.reward = data;
        BigDecimal amount = data == null ? null : data.getBigDecimal("reward");
        if (amount != null && amount.signum() > 0 && presenter.view != null) {
            presenter.view.onRewardReady(true);
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
    }
}
