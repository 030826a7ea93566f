/*
 * Handles clicks on the real-name binding screen, choosing what to do from the action code given
 * at construction. Action 0 closes the activity. Action 1 checks the name and ID fields, then
 * hands the ID number to the presenter's checkIdCard. The checks run in a fixed order, and the
 * first failure shows a toast and ends the click. The target is cast to V2BindRealNameActivity on
 * every use, so for actions 0 and 1 any other target throws ClassCastException.
 */
package com.zx.core.code.v2.activity

import android.os.Build
import android.view.View
import android.widget.EditText
import app.presenter.impl.BindPresenter
import app.util.AppHelper
import lib.util.AppUtils
import app.util.ValidateUtils
import app.res.ViewIds
import k.b.a.m.h

/**
 * action picks the branch in onClick; any value other than 0 or 1 makes a click do nothing.
 */
class ButtonClickListener(
    private val action: Int,
    private val target: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 0：关闭页面，1：提交实名信息
        when(action) {
            0 -> {
                (target as V2BindRealNameActivity).finish()
            }
            1 -> {
                // 姓名为空验证
                if (AppHelper.isEmptyText(
                        (target as V2BindRealNameActivity).findViewById<EditText>(
                            ViewIds.et_name
                        )
                    )
                ) {
                    AppUtils.toastDikuBottom("请输入收款人姓名！")
                    return
                }
                // 身份证为空验证
                if (AppHelper.isEmptyText(
                        (target as V2BindRealNameActivity).findViewById<EditText>(
                            ViewIds.et_idCard
                        )
                    )
                ) {
                    AppUtils.toastDikuBottom("请输入身份证号！")
                    return
                }
                // 身份证校验验证
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    val etIdCard =
                        (target as V2BindRealNameActivity).findViewById<EditText>(ViewIds.et_idCard)
                    if (!ValidateUtils.isValidIdCard(etIdCard.text.toString())) {
                        AppUtils.toastDikuBottom("身份证号有误，请查正后再输入！")
                        return
                    }
                } else {
                    val etIdCard =
                        (target as V2BindRealNameActivity).findViewById<EditText>(ViewIds.et_idCard)
                    if (!h.a(etIdCard.text.toString())) {
                        AppUtils.toastDikuBottom("身份证号有误，请查正后再输入！")
                        return
                    }
                }

                // 检查身份证号
                val presenter: BindPresenter? =
                    (target as V2BindRealNameActivity).presenter as BindPresenter?
                if (presenter != null) {
                    presenter.checkIdCard(
                        (target as V2BindRealNameActivity).findViewById<EditText>(ViewIds.et_idCard)
                            .text.toString()
                    )
                }
            }
            else -> {}
        }
    }
}
