/*
 * Handles the answer to a promotion-reward confirm dialog. The dialog is closed on every answer,
 * and only choice 2 asks for the reward. For that request it takes the fragment's presenter and
 * reward id, shows the presenter's loading state if its view is still attached, and then calls the
 * task API's getRankReward. RewardResultCallback receives the result on the main thread.
 */
package app.reward.countdown;

import com.zx.core.code.fragment.reward.AA_FragmentPromotionReward;

import app.base.view.BaseView;
import app.util.AppHelper;
import app.api.TaskApi;
import app.project.core.main.api.promotion.PromotionRewardPresenter;
import app.project.core.main.api.promotion.PromotionRewardView;
import app.project.core.main.api.promotion.RewardResultCallback;
import app.feedback.ui.ConfirmDialog;

public class PromotionRewardCallback implements ConfirmDialog.ConfirmListener {
    public final AA_FragmentPromotionReward reward;
    public final ConfirmDialog dialog;

    public PromotionRewardCallback(AA_FragmentPromotionReward reward, ConfirmDialog dialog) {
        this.reward = reward;
        this.dialog = dialog;
    }

    @Override
    public void onDialogChoice(int choice) {
        // The dialog is cancelled before the choice is checked, so it closes whichever button was
        // pressed.
        dialog.cancel();

        if (choice == 2) {
            PromotionRewardPresenter presenter = (PromotionRewardPresenter) reward.presenter;
            Integer rewardId = reward.rewardId;

            // The presenter's view can be null, for example once the page has detached, so the
            // loading indicator is only shown when a view exists.
            BaseView view = presenter.view;
            if (null != view) {
                ((PromotionRewardView) view).showLoading();
            }
            // model
            TaskApi api = (TaskApi) presenter.model;

            // The request still goes out even when no view is attached; only the loading indicator
            // depends on the view.
            AppHelper.subscribeOnMain(api.getRankReward(rewardId), new RewardResultCallback(presenter));
        }
    }
}
