package app.verify

/** The outcome of a face verification (SdkLog.startVerify): passed, failed, or could not run. */
interface VerifyCallback {
    fun onSuccess()

    fun onFail(s: String?)

    fun onError(s: String?)
}
