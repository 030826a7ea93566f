/*
 * Lets the user set a new password: the stored phone number is shown, the two password entries are
 * checked on the confirm click, and the password is then handed to SetPasswordPresenter while a
 * loading dialog is up. The presenter replies through onSuccess or onError, and both cancel the
 * dialog. On success a user-update event is also posted on EventBus and the screen closes. Views
 * are found through getView, which caches lookups by id in viewCache.
 */
package com.zx.core.code.v2.activity

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.fenberel.android.darenbang.App
import com.zx.core.code.activity.BaseActivity
import app.presenter.SetPasswordPresenter
import app.presenter.view.SetPasswordView
import app.helper.EventMessage
import app.util.ValidateUtils
import com.zx.core.code.util.throttleClick
import app.res.ViewIds
import lib.base.mvp.BasePresenter
import app.util.AppHelper
import org.greenrobot.eventbus.EventBus
import java.util.HashMap

class SetPasswordActivity : BaseActivity<BasePresenter<*, *>?>(), SetPasswordView {

    /**
     * Created lazily by getView on first use; it maps view ids to whatever findViewById returned.
     */
    var viewCache: HashMap<Int, View?>? = null

    override fun initView() {
        getView<TextView>(ViewIds.phone_tv)?.let {
            it.text = App.userInfo?.phone
        }
    }

    override fun createPresenter(): BasePresenter<*, *> = SetPasswordPresenter(this)

    override fun getLayoutId(): Int = 2131493007

    override fun onInitData() {

    }

    override fun initListener() {
        getView<FrameLayout>(ViewIds.back)?.let {
            it.throttleClick {
                finish()
            }
        }

        getView<LinearLayout>(ViewIds.ok_button)?.throttleClick {
            val password = getView<EditText>(ViewIds.input_password_et)?.text
            val repeatPassword = getView<EditText>(ViewIds.repeat_password_et)?.text

            // The checks run in order: empty password, empty repeat, mismatch, then the
            // ValidateUtils rules. The first failure shows a toast and returns from the click
            // lambda without reaching the presenter.
            if (TextUtils.isEmpty(password)) {
                AppHelper.showCenterLightLongToast("请输入密码")
                return@throttleClick
            }
            if (TextUtils.isEmpty(repeatPassword)) {
                AppHelper.showCenterLightLongToast("请重复密码")
                return@throttleClick
            }
            // Both Editable values are turned into strings so that their text contents are
            // compared.
            if (password.toString() != repeatPassword.toString()) {
                AppHelper.showCenterLightLongToast("两次输入的密码不相同")
                return@throttleClick
            }
            val passwordError = ValidateUtils.checkPassword(password.toString())

            if (passwordError != null) {
                AppHelper.showCenterLightLongToast(passwordError)
                return@throttleClick
            }

            // The dialog opens before the request so that onSuccess or onError can cancel it when
            // the presenter answers.
            loadingDialog?.setMessage("正在设置...")
            loadingDialog?.show()

            (presenter as SetPasswordPresenter?)?.setPassword(null, password.toString())
        }
    }

    override fun onSuccess() {
        loadingDialog?.cancel()
        // Posts a REQUEST_USER_UPDATE EventMessage with no payload on the default bus before the
        // activity finishes.
        EventBus.getDefault().post(EventMessage("REQUEST_USER_UPDATE", null))
        finish()
        AppHelper.showCenterSuccessToast("密码设置成功！")
    }

    override fun onError(code: Int, message: String?) {
        loadingDialog?.cancel()
        AppHelper.showCenterLightLongToast(message)
    }

    // Looks up a view by id, caching the result
    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(id: Int): T? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A stored null counts as a miss, so an id that is not found is looked up again on every
        // call.
        if (view == null) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        }
        // The cast to T is unchecked. A wrong T fails only where the caller uses the result as
        // that type.
        return view as T?
    }
}
