/*
 * Handles clicks for V2BindAliPayActivity, with the constructor's type choosing the action.
 * TYPE_FINISH closes the activity. TYPE_NOTICE validates the bind form and passes it to the
 * activity's BindPresenter. The target is cast to V2BindAliPayActivity on every use, so it must be
 * that activity. Name and ID number come from App.userInfo when already stored, and from the form
 * fields otherwise; the Alipay account always comes from its field. Any failed check shows a toast
 * and returns without reaching the presenter.
 */
package com.zx.core.code.v2.activity

import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import app.helper.CommonHelper
import app.presenter.impl.BindPresenter
import com.fenberel.android.darenbang.App
import com.fenberel.android.darenbang.R
import app.util.AppHelper
import app.util.ValidateUtils
import k.b.a.m.h

class BindClickListener(val type:Int,val target:Any):View.OnClickListener{
    override fun onClick(p0: View?) {
        when(type){
            TYPE_FINISH -> {
                (target as V2BindAliPayActivity).finish()
            }
            TYPE_NOTICE -> {
                val userInfo = App.userInfo
                // A stored real name is used as is; only when it is empty must the et_name field
                // be filled in.
                var realName = if (TextUtils.isEmpty(userInfo?.realName)) {
                    if (CommonHelper.isEditTextEmpty((target as V2BindAliPayActivity).findViewById(R.id.et_name))){
                        AppHelper.showBottomDarkToast("请输入收款人姓名！")
                        return
                    }
                    (target as V2BindAliPayActivity).findViewById<EditText>(R.id.et_name).text.toString()
                }else{
                    userInfo?.realName ?: ""
                }
                var idCard = if (TextUtils.isEmpty(userInfo?.identityNum)){

                    if (CommonHelper.isEditTextEmpty((target as V2BindAliPayActivity).findViewById(R.id.et_idCard))){
                        AppHelper.showBottomDarkToast("请输入身份证号！")
                        return
                    }
                    // Below Android N the typed ID number goes through
                    // ValidateUtils.isValidIdCard, and on N and later through h.a; a rejection
                    // from either shows the same toast.
                    if (Build.VERSION.SDK_INT< Build.VERSION_CODES.N){
                        if (!ValidateUtils.isValidIdCard((target as V2BindAliPayActivity).findViewById<EditText>(R.id.et_idCard).text.toString())){
                            AppHelper.showBottomDarkToast("身份证号有误，请查正后再输入！")
                            return
                        }
                    }else{
                        if (!h.a((target as V2BindAliPayActivity).findViewById<EditText>(R.id.et_idCard).text.toString())){
                            AppHelper.showBottomDarkToast("身份证号有误，请查正后再输入！")
                            return
                        }
                    }

                    (target as V2BindAliPayActivity).findViewById<EditText>(R.id.et_idCard).text.toString()
                }else{
                    userInfo?.identityNum ?: ""
                }
                if (CommonHelper.isEditTextEmpty(
                        (target as V2BindAliPayActivity).findViewById(
                            R.id.et_zfb
                        )
                    )){
                    AppHelper.showBottomDarkToast("请输入支付宝账号！")
                    return
                }
                // The account must be a mobile number or contain "@"
                if (!ValidateUtils.isValidPhone((target as V2BindAliPayActivity).findViewById<EditText>(R.id.et_zfb).text.toString())
                    && !(target as V2BindAliPayActivity).findViewById<EditText>(R.id.et_zfb).text.toString().contains("@") ){
                    AppHelper.showBottomDarkToast("请输入正确的支付宝账号！")
                    return
                }
                val alipayAccount = (target as V2BindAliPayActivity).findViewById<EditText>(R.id.et_zfb).text.toString()

                // With no ID number on file, the typed ID goes to checkIdCard and the activity's
                // onCheckResult continues the bind. Otherwise the bind request is sent at once
                // with the stored name and ID.
                if (TextUtils.isEmpty(userInfo?.identityNum)){
                    (target as V2BindAliPayActivity).presenter?.let {
                        (it as BindPresenter).checkIdCard(idCard)
                    }
                }else{
                    (target as V2BindAliPayActivity).presenter?.let {
                        (it as BindPresenter).bindRealNameAccount(realName,alipayAccount,idCard)
                    }
                }

            }

            else -> {
                // Any type other than the two constants throws NullPointerException.
                throw NullPointerException()
            }
        }
    }

    /**
     * The only values the type parameter handles.
     */
    companion object{
        const val TYPE_FINISH = 0
        const val TYPE_NOTICE = 1
    }
}
