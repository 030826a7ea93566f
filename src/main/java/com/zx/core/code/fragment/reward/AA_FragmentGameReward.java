package com.zx.core.code.fragment.reward;

import android.content.Context;

import app.adapter.RankAdapter;
import app.base.BaseRecyclerAdapter;
import app.home.reward.CurrentRankFragment;
import app.model.UserRewardInfo;

/** 游戏奖励 of the old task grand prize: this ranking of rank type 3 (game rewards). */
public class AA_FragmentGameReward extends CurrentRankFragment<UserRewardInfo> {
    public AA_FragmentGameReward() {
        super(3, UserRewardInfo.class);
    }

    @Override
    public BaseRecyclerAdapter<UserRewardInfo> createAdapter(Context context) {
        return new RankAdapter(context);
    }
}
