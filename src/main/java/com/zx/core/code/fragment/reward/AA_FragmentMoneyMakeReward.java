package com.zx.core.code.fragment.reward;

import android.content.Context;

import app.adapter.FriendRankAdapter;
import app.base.BaseRecyclerAdapter;
import app.home.reward.CurrentRankFragment;
import app.model.UserAssetInfo;

/** 赚钱奖励 of the old task grand prize: this ranking of rank type 2 (task earnings). */
public class AA_FragmentMoneyMakeReward extends CurrentRankFragment<UserAssetInfo> {
    public AA_FragmentMoneyMakeReward() {
        super(2, UserAssetInfo.class);
    }

    @Override
    public BaseRecyclerAdapter<UserAssetInfo> createAdapter(Context context) {
        return new FriendRankAdapter(context);
    }
}
