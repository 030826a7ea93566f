/*
 * Shows last issue's promotion ranking. showLoading asks the RankPresenter for rank type 1, parsed
 * as FriendRewardInfo. showRankInfo refills the one list the adapter was given, then shows the
 * period and sets the empty text.
 */
package app.reward.ui

import android.widget.TextView
import app.adapter.FriendRewardAdapter
import app.model.FriendRewardInfo
import app.model.RankInfo
import app.mvp.presenter.RankPresenter
import app.mvp.view.RankView
import com.fenberel.android.darenbang.R
import com.jojo.android.zxlib.view.EmptyRecyclerView
import com.jojo.android.zxlib.view.EmptyView
import lib.base.BaseFragment
import lib.base.mvp.BasePresenter

/**
 * 推广收益榜单: last issue's promotion ranking (rank type 1), rows of FriendRewardInfo.
 */
class PromotionRewardRankFragment : BaseFragment<BasePresenter<*, *>>(), RankView<FriendRewardInfo> {

    /**
     * These are getters, not stored views: each access looks the view up again and gives null
     * while the fragment has no view.
     */
    private val emptyView get() = view?.findViewById<EmptyView>(R.id.emptyView)
    private val emptyRecyclerView get() = view?.findViewById<EmptyRecyclerView>(R.id.emptyRecyclerView)
    private val num_tv get() = view?.findViewById<TextView>(R.id.num_tv)

    val rankList = ArrayList<FriendRewardInfo>()
    var adapter: FriendRewardAdapter? = null

    override fun getLayoutId(): Int = R.layout.fragment_task_reward_rank

    override fun createPresenter(): BasePresenter<*, *> = RankPresenter(this)

    override fun initViews() {
        emptyRecyclerView?.setEmptyView(emptyView)
        activity?.let {
            // The adapter shares rankList itself, so refilling that list and notifying is enough.
            // With no activity attached, no adapter is built.
            adapter = FriendRewardAdapter(it).apply { items = rankList }
        }
        emptyRecyclerView?.adapter = adapter
    }

    override fun bindListeners() {
    }

    override fun showEmptyLoading() {
        emptyView?.showLoading()
    }

    // Requests rank type 1, parsed as FriendRewardInfo.
    @Suppress("UNCHECKED_CAST")
    override fun showLoading() {
        (presenter as RankPresenter<FriendRewardInfo>).loadRank(1, FriendRewardInfo::class.java)
    }

    override fun onRequestError(code: Int, message: String?) {
        emptyView?.showError(message, true)
    }

    override fun showRankInfo(rankInfo: RankInfo<FriendRewardInfo>) {
        rankList.clear()
        // A null rankAgent leaves the list empty instead of keeping the previous rows.
        rankInfo.rankAgent?.let { rankList.addAll(it) }
        adapter?.notifyDataSetChanged()
        num_tv?.text = rankInfo.period
        emptyView?.showEmpty("暂无上期数据")
    }
}
