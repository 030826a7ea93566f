/*
 * Shows one titled image in a large-image view, loading it with Glide behind a loading dialog.
 * Title and URL live in the arguments, and both getters read them on every call, so both are null
 * for a page built with the no-argument constructor. A button opens the image viewer for the same
 * URL at index 0. Views are found through a per-view cache that onDestroyView clears.
 */
package games.home

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.helper.ViewUtils
import com.zx.core.code.util.throttleClick
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.shizhefei.view.largeimage.LargeImageView
import com.fenberel.android.darenbang.R
import lib.base.BaseFragment
import lib.base.mvp.BasePresenter
import lib.widget.dialog.LoadingDialog
import core.widget.dialog.MinLoadingDialog
import app.res.ViewIds

class LargeImageFragment() : BaseFragment<BasePresenter<*, *>>() {
    companion object{
        const val initialIndex = 0
    }

    // Kept in the arguments, so that a page the system rebuilds from saved state still has them.
    constructor(title: String, imageUrl: String) : this() {
        arguments = Bundle().apply { putString("title", title); putString("imageUrl", imageUrl) }
    }

    private val title: String? get() = arguments?.getString("title")
    private val imageUrl: String? get() = arguments?.getString("imageUrl")

    private lateinit var loadingDialog: LoadingDialog
    private var viewCache: HashMap<Int, View?>? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_large_image
    }

    override fun createPresenter(): BasePresenter<*, *>? {
        return null
    }

    override fun getTitle(): CharSequence? {
        return title
    }

    override fun showLoading() {}

    /**
     * The dialog is cancelled on both success and failure, so a failed load does not leave it
     * showing. After success, the image is set only if the view still exists, since
     * findCachedViewById returns null when there is no view.
     */
    override fun initViews() {
        loadingDialog = MinLoadingDialog(this)
        loadingDialog.show()
        Glide.with(this).load(imageUrl).into(object : CustomTarget<Drawable>(){
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                loadingDialog.cancel()
                (findCachedViewById(ViewIds.content_image_iv) as LargeImageView?)?.setImage(resource)

            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                loadingDialog.cancel()
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }


    override fun onDestroyView() {
        super.onDestroyView()
        viewCache?.clear()
    }

    /**
     * Opens the viewer with the URL, which may be null, at initialIndex.
     */
    override fun bindListeners() {
        (findCachedViewById(ViewIds.btn_tv) as TextView?)?.throttleClick { ViewUtils.openImageViewer(activity, imageUrl, initialIndex) }
    }

    // Looks views up once per view lifecycle; returns null while there is no view
    fun findCachedViewById(id: Int): View? {
        // The cache is created on first lookup and emptied in onDestroyView, so a rebuilt view is
        // looked up fresh.
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            val root = getView() ?: return null
            view = root.findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }
}
