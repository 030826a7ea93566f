package app.mvp.presenter

import app.model.RankInfo
import app.mvp.view.RankView
import app.presenter.BaseTaskPresenter
import app.util.UiUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import net.rentarex.HttpObserver

/**
 * Loads last issue's ranking (loadRank) or this (loadCurrentRank) of one type (2 task earnings, 3 game rewards) from
 * user/rankAgentInfo: {period, rankAgent: [rows]}, the rows read as T.
 */
open class RankPresenter<T>(view: RankView<T>) : BaseTaskPresenter<RankView<T>>(view) {

    fun loadRank(type: Int, cls: Class<T>) {
        val api = model
        show(api?.getRankAgentInfo(type), cls)
    }

    /**
     * This ranking of one type (1 promotion, 2 task earnings, 3 game rewards) from
     * user/getNewRankList (rankPeriod 0 = the issue running now), in the same shape.
     */
    fun loadCurrentRank(type: Int, cls: Class<T>) {
        val api = model
        show(api?.getNewRankList(type, CURRENT_PERIOD), cls)
    }

    private fun show(request: io.reactivex.Observable<*>?, cls: Class<T>) {
        view?.showEmptyLoading()
        request ?: return
        UiUtils.subscribeOnMain(request, object : HttpObserver<Any?>() {
            override fun onSuccess2(o: Any?) {
                val json = JSON.toJSON(o) as? JSONObject ?: JSONObject()
                val rankInfo = RankInfo<T>()
                rankInfo.period = json.getString("period")
                rankInfo.rankAgent = json.getJSONArray("rankAgent")?.toJavaList(cls)
                view?.showRankInfo(rankInfo)
            }

            override fun onFailure(code: Int, errorMsg: String?) {
                view?.onRequestError(code, errorMsg)
            }
        })
    }

    companion object {
        const val CURRENT_PERIOD = 0
    }
}
