package app.mvp.view

import app.base.view.BaseView
import app.model.RankInfo

/**
 * A ranking page: RankPresenter.loadRank shows the empty list's loading state, then either the
 * rank info (rows of T) or the request error.
 */
interface RankView<T> : BaseView {
    fun showEmptyLoading()

    fun showRankInfo(rankInfo: RankInfo<T>)

    fun onRequestError(code: Int, message: String?)
}
