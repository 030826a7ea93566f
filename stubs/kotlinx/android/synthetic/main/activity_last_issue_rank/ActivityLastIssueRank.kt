// Stands in for the Kotlin Android Extensions synthetic views of layout activity_last_issue_rank (the
// compiler plugin is gone from Kotlin 1.8+): each property looks its view up by the same id.
package kotlinx.android.synthetic.main.activity_last_issue_rank

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.fenberel.android.darenbang.R
import com.jojo.android.zxlib.view.tablayout.SegmentTabLayout

val Activity.segmentTabLayout: SegmentTabLayout get() = findViewById(R.id.segmentTabLayout)
val Activity.viewpager: ViewPager get() = findViewById(R.id.viewpager)
val Activity.back: View get() = findViewById(R.id.back)
val Activity.title_right_tv: TextView get() = findViewById(R.id.title_right_tv)
