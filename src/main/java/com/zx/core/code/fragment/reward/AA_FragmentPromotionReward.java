package com.zx.core.code.fragment.reward;

import android.content.Context;
import android.view.View;

import com.fenberel.android.darenbang.R;

import app.adapter.FriendRewardAdapter;
import app.base.BaseRecyclerAdapter;
import app.feedback.ui.ConfirmDialog;
import app.home.reward.CurrentRankFragment;
import app.model.FriendRewardInfo;
import app.project.core.main.api.promotion.PromotionRewardPresenter;
import app.project.core.main.api.promotion.PromotionRewardView;
import app.reward.countdown.PromotionRewardCallback;
import app.util.AppHelper;
import lib.base.mvp.BasePresenter;

/**
 * 推广奖励 (old version): this promotion ranking (rank type 1) and a button that, after a
 * confirmation, claims the user's rank reward of type rewardId (PromotionRewardCallback).
 */
public class AA_FragmentPromotionReward extends CurrentRankFragment<FriendRewardInfo> implements PromotionRewardView {
    /** The rank reward this page claims: the promotion ranking's type. */
    public Integer rewardId = 1;

    public AA_FragmentPromotionReward() {
        super(1, FriendRewardInfo.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_promotion_reward;
    }

    @Override
    public BasePresenter<?, ?> createPresenter() {
        return new PromotionRewardPresenter(this);
    }

    @Override
    public BaseRecyclerAdapter<FriendRewardInfo> createAdapter(Context context) {
        return new FriendRewardAdapter(context);
    }

    @Override
    public void initViews() {
        super.initViews();
        getView().findViewById(R.id.receive_reward_tv).setOnClickListener(v -> {
            ConfirmDialog dialog = new ConfirmDialog(getActivity());
            dialog.titleView.setText("领取奖励");
            dialog.setContent("确定领取上期推广排名奖励吗？");
            dialog.listener = new PromotionRewardCallback(this, dialog);
            dialog.show();
        });
    }

    @Override
    public void onRewardReceived(Object reward) {
        AppHelper.showCenterSuccessToast("领取成功！奖励" + reward + "元已存入余额");
    }

    @Override
    public void onRewardFailed(String message) {
        AppHelper.showCenterErrorToast(message);
    }
}
