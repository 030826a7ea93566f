/*
 * Opens the order image preview at index 1 of imgs. The clicked view is cast to ImageView, so any
 * other view type throws ClassCastException.
 */
package app.ui.listener

import android.view.View
import android.widget.ImageView
import com.zx.core.code.v2.activity.OrderDetailsActivity

/**
 * 第二张图片
 */
class OrderImageSecondClick(private val activity: OrderDetailsActivity, private val imgs: List<String>) : Function1<View, Unit> {
    override fun invoke(view: View) {
        OrderDetailsActivity.openImagePreview(activity, view as ImageView, imgs, 1)
    }

}
