package com.zx.core.code.activity

import com.jojo.android.zxlib.mvp.core.RequestCallback
import app.helper.EventMessage
import org.greenrobot.eventbus.EventBus

class UpdateCallback : RequestCallback<Any?> {
    override fun onSuccess(result: Any?) {
        EventBus.getDefault().post(EventMessage("REQUEST_USER_UPDATE", null))
    }

    override fun onError(code: Int, msg: String) {}
    override fun onFinish() {}
}
