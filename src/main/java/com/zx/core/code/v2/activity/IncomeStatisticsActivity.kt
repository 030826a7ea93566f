/*
 * Shows three earnings totals fetched once when the screen starts. onInitData shows the loading
 * dialog and asks the presenter's model for the statistics. IncomeStatisticsConsumer then calls
 * onIncomeLoaded on success or onRequestError on failure, and both close the dialog. Every amount
 * passes through formatMoney before it is displayed.
 */
package com.zx.core.code.v2.activity

import android.widget.FrameLayout
import android.widget.TextView
import app.client.module.common.feature.account.presenter.IncomeStatisticsConsumer
import app.client.module.common.feature.account.presenter.IncomeStatisticsPresenter
import app.client.module.common.feature.account.view.IncomeStatisticsView
import com.zx.core.code.util.throttleClick
import app.res.ViewIds
import lib.base.mvp.BasePresenter
import common.util.CommonUtils
import com.alibaba.fastjson.JSONObject
import com.zx.core.code.activity.BaseActivity
import java.math.BigDecimal
import java.math.RoundingMode

class IncomeStatisticsActivity : BaseActivity<BasePresenter<*, *>?>(), IncomeStatisticsView {
    override fun getLayoutId(): Int {
        return 2131492931
    }

    override fun initView() {
    }

    override fun initListener() {
        findViewById<FrameLayout>(ViewIds.back)?.throttleClick { finish() }
    }

    /**
     * The presenter receives this activity as its view, which is how the consumer reaches
     * onIncomeLoaded.
     */
    override fun createPresenter(): BasePresenter<*, *> {
        return IncomeStatisticsPresenter(this)
    }

    override fun onInitData() {
        loadingDialog?.show()
        (presenter as IncomeStatisticsPresenter?)?.apply {
            model?.run {
                CommonUtils.subscribeOnMain(getIncomeStatistics(), IncomeStatisticsConsumer(this@apply))
            }
        }
    }

    override fun onIncomeLoaded(data: JSONObject?) {
        loadingDialog?.cancel()
        // A null response leaves the three text views unchanged.
        data?.apply {
            findViewById<TextView>(ViewIds.total_tv)?.text = formatMoney(getBigDecimal("totalEarnings"))
            findViewById<TextView>(ViewIds.task_tv)?.text = formatMoney(getBigDecimal("totalReward"))
            findViewById<TextView>(ViewIds.game_tv)?.text = formatMoney(getBigDecimal("totalGame"))
        }
    }

    /**
     * A missing amount shows as "0.00". Other amounts are cut to two decimals toward zero: 12.349
     * becomes "12.34", -1.239 becomes "-1.23" and 5 becomes "5.00". toPlainString keeps large
     * values such as 1E+3 from appearing in exponent form.
     */
    fun formatMoney(money:BigDecimal?) : String {
        if(money == null){
            return "0.00"
        }
        return money.setScale(2, RoundingMode.DOWN).toPlainString()
    }

    override fun onRequestError(errorCode: Int, errorMsg: String) {
        CommonUtils.showBottomLightLongToast(errorMsg)
        loadingDialog?.cancel()
    }
}
