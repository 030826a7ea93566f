package com.zx.core.code.v2.activity.rule

/** The rules of 裂变奖励, from the config FissionRewardRule. */
class V2RuleFissionRewardActivity : V2RuleActivity() {
    override val ruleType: String = "FissionRewardRule"
}
