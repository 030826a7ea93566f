/*
 * Builds one padded grey TextView per CommentType for the rating dialog's tag layout, and stores
 * the CommentType as the view's tag so click handling can read its star value. Padding is 8 units
 * on each side and 3 units top and bottom, e.g. 24 px and 9 px at 3 px per unit.
 */
package app.feedback.ui

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.fenberel.android.darenbang.R
import app.model.CommentType
import com.jojo.android.zxlib.view.flowlayout.FlowLayout
import com.jojo.android.zxlib.view.flowlayout.TagAdapter

class KeywordTagAdapter(private val owner: RatingDialog, private val paddingUnit: Int, tags: List<CommentType>): TagAdapter<CommentType>(tags) {

    override fun getView(parent: FlowLayout?, position: Int, t: CommentType): View? {
        val view = TextView(owner.activity)
        view.text = t.content
        view.setTag(t)
        view.setTextColor(Color.parseColor("#999999"))
        view.background = owner.activity.getDrawable(R.drawable.bg_comment_type)
        view.textSize = 14f
        view.setPadding(8 * paddingUnit, 3 * paddingUnit, 8 * paddingUnit, 3 * paddingUnit)
        return view
    }

}
