package app.home.reward

import app.adapter.FriendRankAdapter
import app.model.RankInfo
import app.model.UserAssetInfo
import app.mvp.presenter.RankPresenter
import app.mvp.view.RankView
import com.fenberel.android.darenbang.R
import lib.base.BaseFragment
import lib.base.mvp.BasePresenter
import android.widget.TextView
import com.jojo.android.zxlib.view.EmptyRecyclerView
import com.jojo.android.zxlib.view.EmptyView

/**
 * 赚钱奖励 (task earnings): this ranking of rank type 2 (RankPresenter.loadCurrentRank), rows of UserAssetInfo.
 */
class MoneyRewardFragment : BaseFragment<BasePresenter<*, *>>(), RankView<UserAssetInfo> {

    private val emptyView get() = view?.findViewById<EmptyView>(R.id.emptyView)
    private val emptyRecyclerView get() = view?.findViewById<EmptyRecyclerView>(R.id.emptyRecyclerView)
    private val num_tv get() = view?.findViewById<TextView>(R.id.num_tv)

    val rankList = ArrayList<UserAssetInfo>()
    var adapter: FriendRankAdapter? = null

    override fun getLayoutId(): Int = R.layout.fragment_reward_rank

    override fun createPresenter(): BasePresenter<*, *> = RankPresenter(this)

    override fun initViews() {
        emptyRecyclerView?.setEmptyView(emptyView)
        activity?.let {
            // The adapter shares rankList, so showRankInfo updates it in place.
            adapter = FriendRankAdapter(it).apply { items = rankList }
        }
        emptyRecyclerView?.adapter = adapter
    }

    override fun showEmptyLoading() {
        emptyView?.showLoading()
    }

    @Suppress("UNCHECKED_CAST")
    override fun showLoading() {
        (presenter as RankPresenter<UserAssetInfo>).loadCurrentRank(2, UserAssetInfo::class.java)
    }

    override fun onRequestError(code: Int, message: String?) {
        emptyView?.showError(message, true)
    }

    override fun showRankInfo(rankInfo: RankInfo<UserAssetInfo>) {
        num_tv?.text = rankInfo.period
        // The empty text first: the list then hides the empty view again when it has rows.
        emptyView?.showEmpty("暂无排名数据")
        rankList.clear()
        rankInfo.rankAgent?.let { rankList.addAll(it) }
        adapter?.notifyDataSetChanged()
    }
}
