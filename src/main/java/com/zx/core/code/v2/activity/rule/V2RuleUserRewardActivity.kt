package com.zx.core.code.v2.activity.rule

/** The rules of 任务大奖 (赚钱奖励 and 游戏奖励), from the config UserRewardRule. */
class V2RuleUserRewardActivity : V2RuleActivity() {
    override val ruleType: String = "UserRewardRule"
}
