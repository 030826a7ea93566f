package com.zx.core.code.ui.fragment.reward

import android.content.Context
import app.adapter.FriendRewardAdapter
import app.home.reward.CurrentRankFragment
import app.model.FriendRewardInfo

/** 推广奖励 (promotion: what friends brought in): this ranking of rank type 1, rows of FriendRewardInfo. */
class RewardFragment : CurrentRankFragment<FriendRewardInfo>(1, FriendRewardInfo::class.java) {
    override fun createAdapter(context: Context) = FriendRewardAdapter(context)
}
