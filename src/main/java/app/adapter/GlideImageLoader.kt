package app.adapter

import android.content.Context
import android.widget.ImageView
import app.util.StrUtils
import app.widget.BaseImageLoader
import com.bumptech.glide.Glide
import com.tencent.qcloud.tim.uikit.R

class GlideImageLoader : BaseImageLoader<String>() {
    override fun loadImage(context: Context, imageView: ImageView, t: String) {
        // The default image comes from the chat UI kit's resources, not the app's own R.
        StrUtils.loadImage(R.drawable.xui_ic_default_img, Glide.with(context).load(t), imageView)
    }
}
