/*
 * Click handler for UserRewardActivityV2 whose type picks the action: TYPE_FINISH closes the
 * activity, and TYPE_START_ACTIVITY opens V2RuleUserRewardActivity through ActivityNavigator. Any
 * other type throws NullPointerException, and target must be that activity.
 */
package com.zx.core.code.v2.activity

import android.view.View
import com.zx.core.code.v2.activity.rule.V2RuleUserRewardActivity
import app.util.ActivityNavigator

class RewardClickListener(val type:Int,val target:Any):View.OnClickListener{
    override fun onClick(p0: View?) {
        when(type){
            TYPE_FINISH -> {
                (target as UserRewardActivityV2).finish()
            }
            TYPE_START_ACTIVITY -> {
                ActivityNavigator.start(target as UserRewardActivityV2, V2RuleUserRewardActivity::class.java)
            }

            else -> {
                throw NullPointerException()
            }
        }
    }

    companion object{
        const val TYPE_FINISH = 0
        const val TYPE_START_ACTIVITY = 1
    }
}
