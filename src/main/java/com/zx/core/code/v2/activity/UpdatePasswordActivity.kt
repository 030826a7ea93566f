/*
 * Changes the user's password. On OK, the old, new and repeated fields are checked for emptiness
 * in that order. The new and repeated passwords must then match exactly, and the new one must pass
 * ValidateUtils.checkPassword. After that the loading dialog shows and
 * SetPasswordPresenter.updatePassword(old, new) runs. Success arrives in onPasswordUpdated, which
 * posts REQUEST_USER_UPDATE, closes the screen and shows a toast. Failure arrives in onError,
 * which keeps the screen open.
 */
package com.zx.core.code.v2.activity

import android.text.TextUtils
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import lib.base.mvp.BasePresenter
import app.helper.EventMessage
import app.helper.ViewUtils
import app.res.ViewIds
import app.presenter.SetPasswordPresenter
import app.presenter.view.SetPasswordView
import app.util.ActivityNavigator
import app.util.AppHelper
import app.util.ValidateUtils
import com.zx.core.code.activity.BaseActivity
import org.greenrobot.eventbus.EventBus

// com.zx.core.code.v2.activity.UpdatePasswordActivity
class UpdatePasswordActivity : BaseActivity<BasePresenter<*, *>?>(), SetPasswordView {
    override fun getLayoutId(): Int = 2131493029

    override fun initView() {
    }

    override fun initListener() {
        findViewById<FrameLayout>(ViewIds.back)?.let { backView ->
            ViewUtils.setDebouncedClickListener(backView) {
                finish()
            }
        }
        findViewById<LinearLayout>(ViewIds.ok_button)?.let { okButton ->
            ViewUtils.setDebouncedClickListener(okButton) {
                // Each value is null if its view is missing; TextUtils.isEmpty treats null as
                // empty, so a missing field is reported like an empty one.
                val newPassword = findViewById<EditText>(ViewIds.input_password_et)?.text
                val confirmPassword = findViewById<EditText>(ViewIds.repeat_password_et)?.text
                val oldPassword = findViewById<EditText>(ViewIds.old_password_et)?.text
                // Only the first empty field, in the order old, new, repeat, is reported per tap.
                if (TextUtils.isEmpty(oldPassword)) {
                    AppHelper.showCenterLightLongToast("请输入旧密码")
                    return@setDebouncedClickListener
                } else if (TextUtils.isEmpty(newPassword)) {
                    AppHelper.showCenterLightLongToast("请输入新密码")
                    return@setDebouncedClickListener
                } else if (TextUtils.isEmpty(confirmPassword)) {
                    AppHelper.showCenterLightLongToast("请重复输入新密码")
                    return@setDebouncedClickListener
                }
                val password = newPassword.toString()
                // The comparison is exact with no trimming; for example, "abc " and "abc" are
                // treated as different.
                if (password != confirmPassword.toString()) {
                    AppHelper.showCenterLightLongToast("两次输入的密码不相同")
                    return@setDebouncedClickListener
                }
                // A null result means the password is accepted; any non-null string is shown as
                // the error toast.
                val passwordError = ValidateUtils.checkPassword(password)
                if (passwordError != null) {
                    AppHelper.showCenterLightLongToast(passwordError)
                } else {
                    // The message is set before show, so the dialog opens with this text.
                    loadingDialog?.setMessage("正在修改...")
                    loadingDialog?.show()
                    (this.presenter as SetPasswordPresenter?)?.updatePassword(
                        oldPassword.toString(),
                        password
                    )
                }
            }
        }
        val forgetPasswordTv = findViewById<TextView>(ViewIds.forget_tv)
        if (forgetPasswordTv != null) {
            // Opens ForgetPasswordActivity; this screen stays on the back stack.
            ViewUtils.setDebouncedClickListener(forgetPasswordTv) {
                ActivityNavigator.start(
                    this,
                    ForgetPasswordActivity::class.java
                )
            }
        }
    }

    override fun onInitData() {
    }

    override fun createPresenter(): BasePresenter<*, *>? {
        return SetPasswordPresenter(this)
    }

    /**
     * The screen stays open with its fields filled, so the user can correct them and try again.
     */
    override fun onError(code: Int, msg: String?) {
        loadingDialog?.cancel()
        AppHelper.showCenterLightLongToast(msg)
    }

    override fun onPasswordUpdated() {
        loadingDialog?.cancel()
        // Posted before finish, so the user data refresh is requested even though this screen
        // closes.
        EventBus.getDefault()
            .post(EventMessage("REQUEST_USER_UPDATE", null))
        finish()
        AppHelper.showCenterSuccessToast("密码修改成功！")
    }
}
