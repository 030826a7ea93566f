package app.home.reward

import android.content.Context
import app.adapter.RankAdapter
import app.model.UserRewardInfo

/** 游戏奖励 (game rewards): this ranking of rank type 3, rows of UserRewardInfo. */
class GameRewardFragment : CurrentRankFragment<UserRewardInfo>(3, UserRewardInfo::class.java) {
    override fun createAdapter(context: Context) = RankAdapter(context)
}
