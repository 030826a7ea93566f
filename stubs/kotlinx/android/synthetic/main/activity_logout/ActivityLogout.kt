// Stands in for the Kotlin Android Extensions synthetic views of layout activity_logout (the compiler
// plugin is gone from Kotlin 1.8+): each property looks its view up by the same id.
package kotlinx.android.synthetic.main.activity_logout

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fenberel.android.darenbang.R
import org.sufficientlysecure.htmltextview.HtmlTextView

val Activity.protocol_tv: TextView get() = findViewById(R.id.protocol_tv)
val Activity.check_iv: ImageView get() = findViewById(R.id.check_iv)
val Activity.confirm_tv: TextView get() = findViewById(R.id.confirm_tv)
val Activity.protocol: View get() = findViewById(R.id.protocol)
val Activity.back: View get() = findViewById(R.id.back)
val Activity.tips_tv: HtmlTextView get() = findViewById(R.id.tips_tv)
