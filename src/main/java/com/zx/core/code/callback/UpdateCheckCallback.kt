package com.zx.core.code.callback

import app.entity.AppVersion
import app.util.Logger
import com.zx.core.code.helper.UpdateChecker
import net.rentarex.HttpObserver

/** Hands the latest version to the checker; a failed check is only logged. */
class UpdateCheckCallback(val checker: UpdateChecker) : HttpObserver<AppVersion>() {
    override fun onSuccess2(version: AppVersion?) {
        checker.onVersion(version)
    }

    override fun onFailure(code: Int, errorMsg: String?) {
        Logger.error(Logger.TAG, "update check: $code $errorMsg")
    }
}
