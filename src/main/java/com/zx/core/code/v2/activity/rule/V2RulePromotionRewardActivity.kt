package com.zx.core.code.v2.activity.rule

/** The rules of 推广奖励, from the config PromotionRewardRule. */
class V2RulePromotionRewardActivity : V2RuleActivity() {
    override val ruleType: String = "PromotionRewardRule"
}
