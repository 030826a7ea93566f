package app.main.module.task.feature.presenter.impl;

import java.math.BigDecimal;

import app.api.TaskApi;
import app.main.module.task.feature.presenter.view.InvitationView;
import app.presenter.BaseTaskPresenter;
import com.alibaba.fastjson.JSONObject;
import lib.util.AppUtils;
import net.rentarex.HttpObserver;

/**
 * The invite page's reward: on creation it asks whether an invite reward is waiting
 * (GET user/userReward, read by RewardObserver); claim() takes it (PUT user/receiveReward).
 */
public class InvitationPresenter extends BaseTaskPresenter<InvitationView> {
    /** The last answer of user/userReward: reward (the amount waiting) and its remark; null before. */
    public JSONObject reward;

    public InvitationPresenter(InvitationView view) {
        super(view);
        TaskApi api = model;
        if (api != null) {
            AppUtils.subscribe(api.getUserReward(), new RewardObserver(this));
        }
    }

    /** Claims the waiting reward; the view gets the amount through the result and then onFinish. */
    public void claim(final ClaimResult result) {
        TaskApi api = model;
        if (api == null) {
            return;
        }
        AppUtils.subscribe(api.receiveReward(), new HttpObserver<BigDecimal>() {
            @Override
            public void onSuccess2(BigDecimal money) {
                result.onClaimed(money);
                if (view != null) {
                    view.onFinish();
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                result.onClaimFailed(errorMsg);
            }
        });
    }

    /** What a claim brings: the amount, or the server's message. */
    public interface ClaimResult {
        void onClaimed(BigDecimal money);

        void onClaimFailed(String message);
    }
}
