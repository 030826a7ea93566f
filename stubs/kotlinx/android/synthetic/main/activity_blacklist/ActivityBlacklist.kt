// Stands in for the Kotlin Android Extensions synthetic views of layout activity_blacklist (the compiler
// plugin is gone from Kotlin 1.8+): each property looks its view up by the same id.
package kotlinx.android.synthetic.main.activity_blacklist

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fenberel.android.darenbang.R
import com.jojo.android.zxlib.view.EmptyRecyclerView
import com.jojo.android.zxlib.view.EmptyView

val Activity.emptyRecyclerView: EmptyRecyclerView get() = findViewById(R.id.emptyRecyclerView)
val Activity.emptyView: EmptyView get() = findViewById(R.id.emptyView)
val Activity.item_blacklist: View get() = findViewById(R.id.item_blacklist)
val Activity.head_iv: ImageView get() = findViewById(R.id.head_iv)
val Activity.name_tv: TextView get() = findViewById(R.id.name_tv)
val Activity.state_tv: TextView get() = findViewById(R.id.state_tv)
val Activity.back: View get() = findViewById(R.id.back)
