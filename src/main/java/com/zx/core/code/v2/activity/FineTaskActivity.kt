/*
 * Hosts a game list fragment and lets the user filter it by a money range picked from a dropdown
 * popup. onInitData reads two intent extras: "moneys" is a JSON array of ranges and "tips" is HTML
 * help text. If there are no ranges, the right title button is hidden. Otherwise a
 * MoneyPopupWindow is built, and its listener writes the chosen range into the fragment, reloads
 * it and records the position. Opening the popup passes that position back so the last choice
 * stays marked. Tapping the help icon or the title shows the tips in the base alert dialog.
 */
package com.zx.core.code.v2.activity

import android.text.Html
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import games.home.GameListFragment
import app.client.module.common.popup.MoneyPopupWindow
import com.zx.core.code.util.throttleClick
import app.res.ViewIds
import lib.base.mvp.BasePresenter
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.google.android.material.R
import com.zx.core.code.activity.BaseActivity

class FineTaskActivity : BaseActivity<BasePresenter<*, *>?>() {

    /**
     * This one fragment instance is placed in the container by initView and later changed and
     * reloaded by the popup listener, so both must use the same object.
     */
    private val tipsFragment = GameListFragment()
    /**
     * Stays null when the intent has no "moneys" extra, and that null is what hides the range
     * button in onInitData.
     */
    private var moneyList: List<JSONObject>? = null
    /**
     * Starts at 0 and is updated on each pick, so reopening the popup highlights the range chosen
     * last time.
     */
    private var selectedPosition = 0
    /**
     * Built only when ranges exist, so without them the right title click does nothing.
     */
    private var popupWindow: MoneyPopupWindow? = null
    private var tips: String?=null
    override fun getLayoutId(): Int  = 2131492924

    override fun createPresenter(): BasePresenter<*, *>? = null

    override fun initListener() {
        findViewById<FrameLayout>(ViewIds.back)?.throttleClick { finish() }
        findViewById<TextView>(ViewIds.title_right_tv)?.throttleClick {
            popupWindow?.apply {
                // The dropdown hangs below the whole title bar, not below the tapped text.
                val anchorView: View? = this@FineTaskActivity.findViewById<ConstraintLayout>(ViewIds.title_layout)
                // The popup highlights the currently chosen range
                selectedPosition = this@FineTaskActivity.selectedPosition
                showAsDropDown(anchorView)
            }
        }
        findViewById<ImageView>(ViewIds.what_iv)?.throttleClick {
            showTipsDialog(this)
        }

        findViewById<TextView>(ViewIds.title_tv)?.throttleClick {
            showTipsDialog(this)
        }


    }

    companion object {
        @JvmStatic
        fun showTipsDialog(activity : FineTaskActivity) {
            // The tips extra holds markup, which is turned into styled text for the dialog body.
            val html = Html.fromHtml(activity.tips)
            activity.alertDialog.apply {
                setTitle("精选悬赏")
                setContent(html)
                setContentTextSize(13f)
                setCancelText("")
                setCancelText("")
                setContainerHeight(135)

            }.show()
        }
    }

    override fun initView() {
        // replace leaves exactly one fragment in the container, whatever it held before.
        val fragmentManager = supportFragmentManager.beginTransaction()
        fragmentManager.replace(R.id.container,tipsFragment)
        fragmentManager.commit()
    }

    override fun onInitData() {
        intent?.let {
            // Each parsed object is expected to carry minMoney, maxMoney and title, which the
            // selection listener reads.
            it.getStringExtra("moneys")?.let { moneysJson ->
                moneyList = JSON.parseArray(moneysJson).toJavaList(JSONObject::class.java)
            }
        }
        tips = intent?.getStringExtra("tips")

        if (moneyList == null){
            findViewById<TextView>(ViewIds.title_right_tv)?.visibility = View.GONE
        }else{

            // Inside this branch moneyList has just been checked to be non-null.
            popupWindow = MoneyPopupWindow(this, moneyList!!)
            popupWindow?.listener = object : MoneyPopupWindow.OnMoneySelectedListener {
                override fun onItemClick(json: JSONObject, position: Int) {
                    // The bounds are read as strings and passed on unchanged: the minimum goes
                    // into searchKey and the maximum into sortKey. The fragment then reloads with
                    // its current pageSize and page.
                    val min = json.getString("minMoney")
                    val max = json.getString("maxMoney")
                    tipsFragment?.apply {
                        searchKey = min
                        sortKey = max
                        loadData(pageSize, page)
                    }
                    selectedPosition = position
                    val title = json.getString("title")
                    // The button text becomes the chosen range's title, so the active filter stays
                    // visible after the popup closes.
                    findViewById<TextView>(ViewIds.title_right_tv)?.text = title
                    popupWindow?.dismiss()
                }
            }
        }
    }

}
