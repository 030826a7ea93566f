/*
 * Shows the membership tiers as swipeable pages and a header with the current user's avatar, tier
 * name and expiry, and lets the user buy a tier. onInitData asks a lazily built ConfigPresenter
 * for the "MemberTab" config, and onArrayLoaded stores the returned JSONArray in vipList. It then
 * fills the header and attaches VipPagerAdapter, which reads vipList live for its count, titles
 * and pages. Balance payments go through the VipPayPresenter from createPresenter, whose onSuccess
 * posts a user-update request. The header is redrawn only when a USER_UPDATE_OK event reaches
 * eventMsg.
 */
package com.zx.core.code.v2.activity

import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.api.VipPayPresenter
import app.api.VipPayView
import lib.base.mvp.BasePresenter
import app.helper.EventMessage
import app.mvp.view.ConfigCallback
import app.mvp.presenter.ConfigPresenter
import app.util.AppHelper
import app.util.DateUtils
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jojo.android.zxlib.view.CircleImageView
import com.qmuiteam.qmui.widget.QMUITabSegment
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.fenberel.android.darenbang.App
import com.fenberel.android.darenbang.R
import com.zx.core.code.activity.BaseActivity
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.sufficientlysecure.htmltextview.HtmlTextView

class V2VipActivity : BaseActivity<BasePresenter<*, *>?>(), ConfigCallback, VipPayView {

    private val presenter = lazy {
        ConfigPresenter(this@V2VipActivity)
    }

    /**
     * The adapter reads vipList each time it is asked, so it stays empty until onArrayLoaded has
     * stored the array.
     */
    private val pagerAdapter = VipPagerAdapter()
    /**
     * Stays null until onArrayLoaded runs. Each element is read as a "tab" title plus a "content"
     * object holding vipLevel, name, day, rule, tip, originPrice, price and vipPrice.
     */
    private var vipList: JSONArray? = null

    override fun onInitData() {
        presenter.value.loadConfig("MemberTab")
    }

    override fun createPresenter(): BasePresenter<V2VipActivity, *> {
        return VipPayPresenter(this)
    }

    override fun initListener() {

        findViewById<FrameLayout>(R.id.back)?.setOnClickListener {
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_v2_vip
    }

    override fun initView() {
        findViewById<QMUITabSegment>(R.id.tabLayout)?.setDefaultNormalColor(
            resources.getColor(R.color.color_01f)
        )
        findViewById<QMUITabSegment>(R.id.tabLayout)?.setDefaultSelectedColor(
            resources.getColor(R.color.color_fff)
        )
    }

    /**
     * The object form is ignored here, and the tier list is taken only from onArrayLoaded.
     */
    override fun onConfigLoaded(data: JSONObject?) {

    }

    override fun onError(code: Int, message: String?) {
        // Cancelling here stops a spinner started by showLoading from staying open after a failed
        // request.
        loadingDialog.cancel()
        AppHelper.showBottomInfoToast(message)
    }

    /**
     * vipList must be set before the header refresh and before the adapter is attached, so that
     * getCount and getPageTitle see the new tiers. Tabs are linked after the adapter so that they
     * take its page titles.
     */
    override fun onArrayLoaded(jsonArray: JSONArray?) {
        vipList = jsonArray
        refreshVipInfo()

        findViewById<ViewPager>(R.id.viewpager)?.adapter = pagerAdapter

        findViewById<QMUITabSegment>(R.id.tabLayout)?.setupWithViewPager(
            findViewById(
                R.id.viewpager
            )
        )
    }

    /**
     * The tier label comes from the first entry whose content.vipLevel equals the user's level.
     * For example, with levels [1,2,3] and a user level of 2, the loop stops at index 1 and shows
     * that entry's name. If no entry matches, "普通会员" is written on the last pass. An empty or null
     * list leaves the label unchanged. Any exception is swallowed, which can leave the header
     * partly updated.
     */
    private fun refreshVipInfo() {
        try {
            val userInfo = App.userInfo
            if (userInfo != null) {

                Glide.with(this)
                    .load(userInfo.avatar)
                    .apply(RequestOptions().placeholder(R.mipmap.icon_avatar_100))
                    .into(findViewById<CircleImageView>(R.id.user_head_iv))

                if (vipList != null) {
                    for (index in vipList!!.indices) {
                        val data = vipList!!.getJSONObject(index)?.getJSONObject("content")
                        val vipLevel = data?.getIntValue("vipLevel")

                        if (vipLevel == userInfo.vipLevel) {
                            findViewById<TextView>(R.id.user_type_tv)?.text =
                                data?.getString("name")
                            break
                        } else {
                            if (index == vipList!!.lastIndex) {
                                findViewById<TextView>(R.id.user_type_tv)?.text = "普通会员"
                            }
                        }
                    }
                }
                // Level 0 shows no expiry. Other levels show vipEndTime with a four-digit year.
                if (userInfo.vipLevel == 0) {
                    findViewById<TextView>(R.id.expired_date_tv).text = "到期时间：无"
                } else {
                    findViewById<TextView>(R.id.expired_date_tv).text =
                        "到期时间：" + DateUtils.format(userInfo.vipEndTime.time, "yyyy年MM月dd日")
                }
            }
        } catch (e: Exception) {

        }
    }

    override fun showLoading() {
        loadingDialog.show()
    }

    /**
     * Only a request for a user refresh is posted here. The header itself changes later, when the
     * USER_UPDATE_OK reply arrives in eventMsg.
     */
    override fun onSuccess(data: Any?) {
        loadingDialog.cancel()
        // 更新个人信息
        EventBus.getDefault()
            .post(EventMessage("REQUEST_USER_UPDATE", null))
        AppHelper.showBottomSuccessToast("开通成功！")
    }

    /**
     * Runs on the main thread and redraws only the header. Pager pages that are already built keep
     * the expiry text they were given.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMsg(msg: EventMessage) {
        if (msg.type === "USER_UPDATE_OK") {
            refreshVipInfo()
        }
    }

    companion object {
        private const val defaultIndex = 0
    }

    /**
     * An inner class, so it can read the activity's vipList and reach its presenter.
     */
    inner class VipPagerAdapter : PagerAdapter() {
        override fun getCount(): Int {
            return if (vipList == null) 0 else vipList!!.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return vipList?.getJSONObject(position)?.getString("tab")
        }

        /**
         * Each page's key object is its root view, as returned by instantiateItem.
         */
        override fun isViewFromObject(view: View, item: Any): Boolean {
            return view === item
        }

        /**
         * A new page is inflated for every position, with no reuse. If the entry has no "content",
         * a blank page is still added, so the page count stays equal to vipList.size.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = LayoutInflater.from(this@V2VipActivity).inflate(R.layout.layout_v2_vip, null, false)

            val data = vipList?.getJSONObject(position)?.getJSONObject("content")

            if (data != null) {

                // This tier level is used for the balance purchase and for the expiry comparison
                // with the user's own level.
                val vipId = data.getIntValue("vipLevel")

                view.findViewById<TextView>(R.id.name_tv).text = data.getString("name")
                // A missing "day" value is shown as "永久".
                view.findViewById<TextView>(R.id.date_tv).text =
                    data.getString("day") ?: "永久"

                val ruleTextView = view.findViewById<HtmlTextView>(2131296621)
                // The rule is HTML, and HtmlHttpImageGetter loads its remote images into this same
                // view.
                ruleTextView.setHtml(
                    data.getString("rule"),
                    HtmlHttpImageGetter(ruleTextView)
                )

                view.findViewById<TextView>(R.id.tips_tv).text = data.getString("tip")

                val originPriceTextView = view.findViewById<TextView>(R.id.origin_price_tv)
                // An empty or missing original price hides the view with INVISIBLE, which keeps
                // its layout space. Otherwise the strike-through flag is OR'd into the paint, so
                // the other paint flags are kept.
                if (TextUtils.isEmpty(data.getString("originPrice"))) {
                    originPriceTextView.visibility = View.INVISIBLE
                } else {
                    originPriceTextView.visibility = View.VISIBLE
                    originPriceTextView.paint.flags =
                        originPriceTextView.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                    originPriceTextView.text = data.getString("originPrice")
                }


                val submitTextView = view.findViewById<TextView>(2131297350)

                val priceText = data.getString("price")
                val vipPrice = data.getString("vipPrice")

                // With no price the button is hidden and gets no listener, so that tier cannot be
                // bought from its page.
                if (TextUtils.isEmpty(priceText)) {
                    submitTextView.visibility = View.INVISIBLE
                } else {
                    submitTextView.visibility = View.VISIBLE
                    submitTextView.text = priceText
                    submitTextView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // Sheet positions follow the order the items were added: 0 is the
                            // balance payment and 1 is the recharge flow.
                            QMUIBottomSheet.BottomListSheetBuilder(this@V2VipActivity, false)
                                .addItem(2131558731, "余额支付", "yue")
                                .addItem(2131558730, "支付宝/微信支付", "pay")
                                .setTitle("付款方式")
                                .setOnSheetItemClickListener(object : QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener {
                                    override fun onClick(dialog: QMUIBottomSheet, itemView: View?, position: Int, tag: String?) {
                                        if (position == 0) {
                                            (super@V2VipActivity.presenter as VipPayPresenter<*>).let {
                                                it.payWithBalance(vipId)
                                            }
                                            dialog.dismiss()
                                        } else if (position == 1) {
                                            // The recharge flow receives this tier's vipPrice, not
                                            // the displayed price text.
                                            AppHelper.openRecharge(
                                                this@V2VipActivity,
                                                4,
                                                vipPrice,
                                                true
                                            )
                                            dialog.dismiss()
                                        }
                                    }
                                }).build().show()
                        }
                    })
                }

                // If App.userInfo is null, the label keeps its layout default.
                val expiredTextView = view.findViewById<TextView>(R.id.expired_tv)
                val userInfo = App.userInfo
                userInfo?.let {
                    // Example with a user at level 2: the page for tier 2 shows the date with a
                    // two-digit year, the page for tier 3 shows "未开通", and the page for tier 0
                    // shows no expiry.
                    if (it.vipLevel == vipId) {
                        if (App.userInfo!!.vipLevel == 0) {
                            expiredTextView.setText("到期时间：无")
                        } else {
                            expiredTextView.setText(
                                "到期时间：" + DateUtils.format(
                                    it.vipEndTime.time,
                                    "yy年MM月dd日"
                                )
                            )
                        }
                    } else {
                        if (vipId == 0) {
                            expiredTextView.setText("到期时间：无")
                        } else {
                            expiredTextView.setText("未开通")
                        }
                    }
                }
            }


            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }
}
