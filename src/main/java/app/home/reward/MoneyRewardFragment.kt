package app.home.reward

import android.content.Context
import app.adapter.FriendRankAdapter
import app.model.UserAssetInfo

/** 赚钱奖励 (task earnings): this ranking of rank type 2, rows of UserAssetInfo. */
class MoneyRewardFragment : CurrentRankFragment<UserAssetInfo>(2, UserAssetInfo::class.java) {
    override fun createAdapter(context: Context) = FriendRankAdapter(context)
}
