package com.zx.core.code.v2.activity

import android.view.View
import app.util.ActivityNavigator
import com.zx.core.code.v2.activity.rule.V2RuleUserRewardActivity

/** The rules button of a reward ranking page: opens the task grand prize rules. */
class RuleTitleClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        ActivityNavigator.start(view.context, V2RuleUserRewardActivity::class.java)
    }

    companion object {
        @JvmField
        val listener = RuleTitleClickListener()
    }
}
