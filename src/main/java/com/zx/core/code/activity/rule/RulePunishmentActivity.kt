/*
 * Shows a rules image loaded with Glide and, when it is tapped, opens the same image full screen
 * in PreviewActivity; the back button closes the screen. No presenter is used, so createPresenter
 * returns null and onInitData does nothing. Both clicks go through one nested listener class that
 * switches on an integer code. That listener relies on the activity's views, which initView and
 * initListener look up by id.
 */
package com.zx.core.code.activity.rule

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.jojo.android.zxlib.view.preview.enitity.ImageViewInfo
import com.jojo.android.zxlib.view.preview.ui.PreviewActivity
import com.zx.core.R
import com.zx.core.code.activity.BaseActivity
import lib.base.mvp.BasePresenter
import lib.view.preview.helper.PreviewHelper

class RulePunishmentActivity : BaseActivity<BasePresenter<*, *>?>() {
    override fun onInitData() {}

    public override fun createPresenter(): BasePresenter<*, *>? {
        return null
    }

    override fun initView() {
        loadRulesImage()
    }

    private fun loadRulesImage() {
        // The same URL is written again in the listener for the preview, so both must change
        // together.
        Glide.with(this).load("http://images.example/commonImages/rules.png").into(
            findViewById<ImageView>(R.id.rules_iv)
        )
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.rules_iv)
            .setOnClickListener(RulePunishmentClickListener(0, this))
        findViewById<FrameLayout?>(R.id.back)
            ?.setOnClickListener(RulePunishmentClickListener(1, this))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_rule_punishment
    }

    /**
     * what selects the action (0 opens the preview, 1 closes the screen); context is typed Any and
     * is cast back to RulePunishmentActivity inside onClick.
     */
    private class RulePunishmentClickListener(
        private val what: Int,
        private val context: Any
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            when (what) {
                // 0: open the rules image in the full-screen preview
                0 -> {
                    val url = "http://images.example/commonImages/rules.png"
                    val imageInfo = ImageViewInfo(url)
                    // Fills the info's bounds with the tapped view's visible rectangle in screen
                    // coordinates, which gives the preview its start position.
                    view.getGlobalVisibleRect(imageInfo.bounds)
                    val startActivity = context as RulePunishmentActivity
                    // Builds a one-item image list with position 0 and the drag flag off.
                    val extraParams = Bundle().apply {
                        putInt("com.xuexiang.xui.widget.preview.KEY_POSITION", 0)
                        putParcelableArrayList(
                            "com.xuexiang.xui.widget.preview.KEY_IMAGE_PATHS", ArrayList<ImageViewInfo>().apply {
                                add(imageInfo)
                            })
                        putBoolean("com.xuexiang.xui.widget.preview.KEY_DRAG", false)
                    }
                    val intent = Intent()
                    intent.setClass(startActivity, PreviewActivity::class.java)
                    intent.putExtras(extraParams)
                    // Clears any listener left on PreviewHelper before this preview opens.
                    PreviewHelper.actionListener = null
                    startActivity.startActivity(intent)
                    // Passing 0 for both resources turns off the default window transition
                    // animation.
                    startActivity.overridePendingTransition(0, 0)
                }
                // Code 1 comes from the back button and closes this screen.
                1 -> (context as RulePunishmentActivity).finish()
                else -> throw NullPointerException()
            }
        }

    }

}
