/*
 * Recolours every tag after a click and keeps the star bar in step with the selection.
 */
package app.feedback.ui

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.fenberel.android.darenbang.R
import app.model.CommentType
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.jojo.android.zxlib.view.flowlayout.FlowLayout
import com.jojo.android.zxlib.view.flowlayout.TagFlowLayout
import com.jojo.android.zxlib.view.flowlayout.TagView

class RatingTagClickListener(private val owner: RatingDialog): TagFlowLayout.OnTagClickListener {

    /**
     * Scans all children, not just the clicked one: checked tags turn white and set the bar to
     * their star, and unchecked tags turn grey. When several tags are checked, the last one in
     * order sets the rating; e.g. tags with stars 5 then 2 leave the bar at 2.
     */
    override fun onTagClick(v: View?, position: Int, parent: FlowLayout?): Boolean {
        val count = parent!!.childCount
        for (i in 0 until count) {
            val view = parent.getChildAt(i) as TagView
            if (view.isChecked) {
                owner.findViewById<SimpleRatingBar>(R.id.simpleRatingBar)
                    .setRating((view.getTagView().getTag() as CommentType).star.toFloat())
                (view.getTagView() as TextView).setTextColor(Color.WHITE)
            } else {
                (view.getTagView() as TextView).setTextColor(Color.parseColor("#999999"))
            }
        }
        return true
    }

}
