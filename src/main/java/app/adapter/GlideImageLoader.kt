/*
 * Supplies the nine-cell image grid with a loader that hands StrUtils.loadImage a Glide request
 * for each URL, along with the UI kit's default image drawable.
 */
package app.adapter

import android.content.Context
import android.widget.ImageView
import app.util.StrUtils
import com.jojo.android.zxlib.view.nine.NineGridImageViewAdapter
import com.bumptech.glide.Glide
import com.tencent.qcloud.tim.uikit.R

class GlideImageLoader : NineGridImageViewAdapter<String>() {
    override fun onDisplayImage(context: Context, imageView: ImageView, t: String) {
        StrUtils.loadImage(R.drawable.xui_ic_default_img, Glide.with(context).load(t), imageView)
    }
}
