package app.home.reward

import app.adapter.RankAdapter
import app.model.RankInfo
import app.model.UserRewardInfo
import app.mvp.presenter.RankPresenter
import app.mvp.view.RankView
import com.fenberel.android.darenbang.R
import lib.base.BaseFragment
import lib.base.mvp.BasePresenter
import android.widget.TextView
import com.jojo.android.zxlib.view.EmptyRecyclerView
import com.jojo.android.zxlib.view.EmptyView

/**
 * 游戏奖励 (game rewards): this ranking of rank type 3 (RankPresenter.loadCurrentRank), rows of UserRewardInfo.
 */
class GameRewardFragment : BaseFragment<BasePresenter<*, *>>(), RankView<UserRewardInfo> {

    private val emptyView get() = view?.findViewById<EmptyView>(R.id.emptyView)
    private val emptyRecyclerView get() = view?.findViewById<EmptyRecyclerView>(R.id.emptyRecyclerView)
    private val num_tv get() = view?.findViewById<TextView>(R.id.num_tv)

    val rankList = ArrayList<UserRewardInfo>()
    var adapter: RankAdapter? = null

    override fun getLayoutId(): Int = R.layout.fragment_reward_rank

    override fun createPresenter(): BasePresenter<*, *> = RankPresenter(this)

    override fun initViews() {
        emptyRecyclerView?.setEmptyView(emptyView)
        activity?.let {
            // The adapter shares rankList, so showRankInfo updates it in place.
            adapter = RankAdapter(it).apply { items = rankList }
        }
        emptyRecyclerView?.adapter = adapter
    }

    override fun showEmptyLoading() {
        emptyView?.showLoading()
    }

    @Suppress("UNCHECKED_CAST")
    override fun showLoading() {
        (presenter as RankPresenter<UserRewardInfo>).loadCurrentRank(3, UserRewardInfo::class.java)
    }

    override fun onRequestError(code: Int, message: String?) {
        emptyView?.showError(message, true)
    }

    override fun showRankInfo(rankInfo: RankInfo<UserRewardInfo>) {
        num_tv?.text = rankInfo.period
        // The empty text first: the list then hides the empty view again when it has rows.
        emptyView?.showEmpty("暂无排名数据")
        rankList.clear()
        rankInfo.rankAgent?.let { rankList.addAll(it) }
        adapter?.notifyDataSetChanged()
    }
}
