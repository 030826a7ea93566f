/*
 * Opens the image preview screen when a grid image is tapped. It passes the tapped index, preview
 * entries built from the URL list and the clicked view, and a disabled drag flag.
 */
package app.adapter

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import lib.view.preview.helper.PreviewHelper
import app.util.AppHelper
import app.widget.OnItemImageClickListener
import com.jojo.android.zxlib.view.preview.ui.PreviewActivity

class ImageClickListener<T>(private val adapter: CaseDetailAdapter) : OnItemImageClickListener<String> {
    override fun onItemImageClick(imageView: ImageView?, position: Int, list: List<String>?) {
        val previewInfos = AppHelper.buildPreviewInfos(list, imageView)
        // The adapter must be built with an Activity context, because this cast fails for any
        // other Context.
        val activity = adapter.context as Activity
        val intent = Intent()
        intent.putExtra("com.xuexiang.xui.widget.preview.KEY_POSITION", position)
        // The entries are copied into an ArrayList because this extra accepts only that type.
        intent.putParcelableArrayListExtra("com.xuexiang.xui.widget.preview.KEY_IMAGE_PATHS", ArrayList(previewInfos))
        intent.putExtra("com.xuexiang.xui.widget.preview.KEY_DRAG", false)
        intent.setClass(activity, PreviewActivity::class.java)
        // The pending preview listener is read and cleared before the preview opens
        val previousListener = PreviewHelper.actionListener
        PreviewHelper.actionListener = null
        activity.startActivity(intent)
        // Passing 0 for both animations opens the preview without a transition.
        activity.overridePendingTransition(0, 0)
    }
}
