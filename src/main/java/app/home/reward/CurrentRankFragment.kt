package app.home.reward

import android.content.Context
import android.widget.TextView
import app.base.BaseRecyclerAdapter
import app.model.RankInfo
import app.mvp.presenter.RankPresenter
import app.mvp.view.RankView
import com.fenberel.android.darenbang.R
import com.jojo.android.zxlib.view.EmptyRecyclerView
import com.jojo.android.zxlib.view.EmptyView
import lib.base.BaseFragment
import lib.base.mvp.BasePresenter

/**
 * This ranking of one rank type (RankPresenter.loadCurrentRank), rows of T drawn by the subclass's adapter.
 */
abstract class CurrentRankFragment<T>(private val rankType: Int, private val rowClass: Class<T>) :
    BaseFragment<BasePresenter<*, *>>(), RankView<T> {

    private val emptyView get() = view?.findViewById<EmptyView>(R.id.emptyView)
    private val emptyRecyclerView get() = view?.findViewById<EmptyRecyclerView>(R.id.emptyRecyclerView)
    private val num_tv get() = view?.findViewById<TextView>(R.id.num_tv)

    val rankList = ArrayList<T>()
    var adapter: BaseRecyclerAdapter<T>? = null

    abstract fun createAdapter(context: Context): BaseRecyclerAdapter<T>

    override fun getLayoutId(): Int = R.layout.fragment_reward_rank

    override fun createPresenter(): BasePresenter<*, *> = RankPresenter(this)

    override fun initViews() {
        emptyRecyclerView?.setEmptyView(emptyView)
        activity?.let {
            // The adapter shares rankList, so showRankInfo updates it in place.
            adapter = createAdapter(it).apply { items = rankList }
        }
        emptyRecyclerView?.adapter = adapter
    }

    override fun showEmptyLoading() {
        emptyView?.showLoading()
    }

    @Suppress("UNCHECKED_CAST")
    override fun showLoading() {
        (presenter as RankPresenter<T>).loadCurrentRank(rankType, rowClass)
    }

    override fun onRequestError(code: Int, message: String?) {
        emptyView?.showError(message, true)
    }

    override fun showRankInfo(rankInfo: RankInfo<T>) {
        num_tv?.text = rankInfo.period
        // The empty text first: the list then hides the empty view again when it has rows.
        emptyView?.showEmpty("暂无排名数据")
        rankList.clear()
        rankInfo.rankAgent?.let { rankList.addAll(it) }
        adapter?.notifyDataSetChanged()
    }
}
