package com.zx.core.code.v2.activity

import android.widget.Button
import android.widget.EditText
import app.presenter.impl.ModifyRealNamePresenter
import app.presenter.view.ModifyRealNameView
import app.sdk.SdkLog
import app.ui.listener.ModifyRealNameCallback
import app.util.AppHelper
import app.util.ValidateUtils
import com.fenberel.android.darenbang.R
import com.jingmeng.sdk.android.alive.ui.api.AliveUiEngine
import com.zx.core.code.activity.BaseActivity
import i.w.s
import lib.base.mvp.BasePresenter

/**
 * 修改实名: the user gives the new real name and ID number, passes a face check for a token, and then
 * ModifyRealNameCallback submits the change with that token.
 */
class ModifyRealNameActivity : BaseActivity<BasePresenter<*, *>?>(), ModifyRealNameView {

    /** The real name and ID number of the last submit that passed the local checks. */
    var name: String = ""
    var idcard: String = ""

    /** One face check: the screen and the token it was started with. */
    class Callback(val activity: ModifyRealNameActivity, val authToken: String)

    override fun getLayoutId(): Int = R.layout.activity_modify_real_name

    override fun createPresenter(): BasePresenter<*, *> = ModifyRealNamePresenter(this)

    override fun initView() {
        s.L0(application, "YOUR_ALIVE_APP_KEY")
    }

    override fun initListener() {
        findViewById<Button>(R.id.confirm_btn)?.setOnClickListener { submit() }
    }

    private fun submit() {
        val nameText = findViewById<EditText>(R.id.et_name).text.toString().trim()
        val idText = findViewById<EditText>(R.id.et_idCard).text.toString().trim()
        if (nameText.isEmpty()) {
            AppHelper.showBottomErrorToast("请输入真实姓名！")
            return
        }
        if (!ValidateUtils.isValidIdCard(idText)) {
            AppHelper.showBottomErrorToast("身份证号有误，请查正后再输入！")
            return
        }
        name = nameText
        idcard = idText
        loadingDialog.show()
        (presenter as ModifyRealNamePresenter?)?.requestAuthToken("YOUR_ALIVE_APP_KEY")
    }

    override fun startFaceVerify(authToken: String) {
        SdkLog.startVerify(this, authToken, ModifyRealNameCallback(Callback(this, authToken)))
    }

    override fun onRealNameUpdated() {
        loadingDialog.cancel()
        AppHelper.showCenterDarkToast("实名信息修改成功！")
        requestUserUpdate()
        setResult(RESULT_OK)
        finish()
    }

    override fun onError(code: Int, message: String?) {
        loadingDialog.cancel()
        AppHelper.showBottomErrorToast(message)
    }

    override fun onDestroy() {
        super.onDestroy()
        AliveUiEngine.getInstance().release()
    }
}
