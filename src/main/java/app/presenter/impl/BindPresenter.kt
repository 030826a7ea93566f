package app.presenter.impl

import app.presenter.BaseTaskPresenter
import app.presenter.view.BindView2
import com.alibaba.fastjson.JSONObject
import com.fenberel.android.darenbang.App
import common.util.CommonUtils
import io.reactivex.disposables.Disposable
import net.rentarex.HttpObserver

/**
 * Binds the real name (name + ID number) and the Alipay payee account of the signed-in user.
 * The ID number is checked first (GET user/checkIdCard: may it be used, is it bound elsewhere);
 * the screen then sends the bind: user/updateIdentityInfo or, with an Alipay account,
 * user/updateZfbAccount. One bind runs at a time.
 */
class BindPresenter(view: BindView2) : BaseTaskPresenter<BindView2>(view) {

    private var binding = false

    fun isBindingInProgress(): Boolean = binding

    fun checkIdCard(idCard: String) {
        val api = model ?: return
        view?.showLoading("努力加载中...")
        CommonUtils.subscribeOnMain(api.checkIdCard(idCard), object : HttpObserver<JSONObject>() {
            override fun onSuccess2(result: JSONObject?) {
                view?.onCheckResult(result)
            }

            override fun onFailure(code: Int, errorMsg: String?) {
                view?.onBindFailed(code, errorMsg)
            }
        })
    }

    /** Binds the Alipay account with the payee's name and ID number (POST user/updateZfbAccount). */
    fun bindRealNameAccount(name: String, zfbAccount: String, idCard: String) {
        val api = model ?: return
        val user = App.userInfo ?: return
        if (binding) {
            return
        }
        view?.showLoading("努力加载中...")
        CommonUtils.subscribeOnMain(api.ZfbAccount(user.id, zfbAccount, name, idCard), BindObserver(name, idCard))
    }

    /**
     * The reply of a bind. While it runs isBindingInProgress() is true; on success the signed-in
     * user's cached record takes the name and ID number at once (the screen also asks for a fresh one).
     */
    inner class BindObserver(private val name: String, private val idCard: String) : HttpObserver<String>() {
        override fun onSubscribe(d: Disposable) {
            binding = true
        }

        override fun onSuccess2(o: String?) {
            binding = false
            App.userInfo?.let {
                it.setRealName(name)
                it.setIdentityNum(idCard)
            }
            view?.onBindSuccess(SUCCESS_CODE)
        }

        override fun onFailure(code: Int, errorMsg: String?) {
            binding = false
            view?.onBindFailed(code, errorMsg)
        }
    }

    companion object {
        /** The HttpResult code of a bind the server accepted. */
        const val SUCCESS_CODE = 200
    }
}
