/*
 * Lets the user choose a task device filter: 0 for all, 1 for Android, 2 for iOS. The choice is
 * stored through ViewUtils.setFilterType. initView marks the saved choice. Each tap saves the new
 * value, moves the check icon and posts a TASK_DEVICE_FILTER_SUCCESS event, while the screen stays
 * open. The screen has no presenter, and onInitData only loads an image into ad_iv.
 */
package com.zx.core.code.v2.activity

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import lib.base.mvp.BasePresenter
import app.helper.EventMessage
import app.helper.ViewUtils
import app.res.ViewIds
import com.bumptech.glide.Glide
import com.zx.core.code.activity.BaseActivity
import org.greenrobot.eventbus.EventBus

// com.zx.core.code.v2.activity.TaskFilterActivity

class TaskFilterActivity : BaseActivity<BasePresenter<*, *>?>() {
    companion object {
        const val DEFAULT_FILTER = 0
    }

    /**
     * The event has a null payload, so the chosen value is not in the message; only the stored
     * filter type holds it.
     */
    private fun postFilterSuccess() {
        EventBus.getDefault().post(EventMessage("TASK_DEVICE_FILTER_SUCCESS", null))
    }

    override fun getLayoutId(): Int = 2131493024

    override fun initView() {
        // Any saved value other than 0 to 2 matches no branch, so the icons stay as the layout
        // sets them.
        when (ViewUtils.getFilterType()) {
            0 -> updateFilterSelection(findViewById<LinearLayout>(ViewIds.all_layout))
            1 -> updateFilterSelection(findViewById<LinearLayout>(ViewIds.android_layout))
            2 -> updateFilterSelection(findViewById<LinearLayout>(ViewIds.ios_layout))
        }
    }

    override fun initListener() {
        findViewById<FrameLayout>(ViewIds.back)?.let { backView ->
            ViewUtils.setDebouncedClickListener(backView) { finish() }
        }
        findViewById<LinearLayout>(ViewIds.all_layout)?.let { allLayout ->
            ViewUtils.setDebouncedClickListener(allLayout) {
                // The value is saved before the event is posted, so a receiver that reads the
                // filter type sees the new one.
                ViewUtils.setFilterType(0)
                updateFilterSelection(it)
                postFilterSuccess()
            }
        }
        findViewById<LinearLayout>(ViewIds.android_layout)?.let { androidLayout ->
            ViewUtils.setDebouncedClickListener(androidLayout) {
                ViewUtils.setFilterType(1)
                updateFilterSelection(it)
                postFilterSuccess()
            }
        }
        findViewById<LinearLayout>(ViewIds.ios_layout)?.let { iosLayout ->
            ViewUtils.setDebouncedClickListener(iosLayout) {
                ViewUtils.setFilterType(2)
                updateFilterSelection(it)
                postFilterSuccess()
            }
        }
    }

    override fun onInitData() {
        Glide.with(this)
            .load("https://cdn.example/commonImages/task_open_tips.png")
            .into(findViewById<ImageView>(ViewIds.ad_iv))
    }

    /**
     * A null presenter is returned because this screen makes no requests.
     */
    override fun createPresenter(): BasePresenter<*, *>? {
        return null
    }

    /**
     * Resets all three icons to the unselected image, then sets the selected image on the icon
     * whose layout equals view; a null or unmatched view leaves all three unselected.
     */
    fun updateFilterSelection(view: View?) {
        // The !! throws if any of the three icons is missing from the layout.
        findViewById<ImageView>(ViewIds.all_iv)!!.setImageResource(2131558666)
        findViewById<ImageView>(ViewIds.android_iv)!!.setImageResource(2131558666)
        findViewById<ImageView>(ViewIds.ios_iv)!!.setImageResource(2131558666)

        if (view != null) {
            when (view) {
                findViewById<LinearLayout>(ViewIds.all_layout) ->
                    findViewById<ImageView>(ViewIds.all_iv)!!.setImageResource(2131558665)
                findViewById<LinearLayout>(ViewIds.android_layout) ->
                    findViewById<ImageView>(ViewIds.android_iv)!!.setImageResource(2131558665)
                findViewById<LinearLayout>(ViewIds.ios_layout) ->
                    findViewById<ImageView>(ViewIds.ios_iv)!!.setImageResource(2131558665)
            }
        }
    }
}
