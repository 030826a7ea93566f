/*
 * Click handler shared by the back button and the title's right text of LastIssueRankActivity. It
 * reads the pager position only when clicked, so the rules screen matches the tab showing at that
 * moment.
 */
package com.zx.core.code.v2.activity

import android.view.View
import app.util.ActivityNavigator
import com.zx.core.code.v2.activity.rule.V2RulePromotionRewardActivity
import com.zx.core.code.v2.activity.rule.V2RuleUserRewardActivity
import kotlinx.android.synthetic.main.activity_last_issue_rank.*

// mode 0 closes the page, mode 1 opens the rules page of the selected tab
internal class BackOrRuleClickListener(private val mode: Int, private val activity: LastIssueRankActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any mode other than 0 or 1 throws a NullPointerException on the click.
        when (mode) {
            0 -> activity.finish()
            1 -> {
                when (activity.viewpager.getCurrentItem()) {
                    0 -> ActivityNavigator.start(activity, V2RulePromotionRewardActivity::class.java)
                    1 -> ActivityNavigator.start(activity, V2RuleUserRewardActivity::class.java)
                    // Tabs 1 and 2 both open the user reward rules, and any other position does
                    // nothing.
                    2 -> ActivityNavigator.start(activity, V2RuleUserRewardActivity::class.java)
                    else -> {
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }
}
