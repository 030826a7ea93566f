/*
 * Shows a ranking of UserAssetInfo rows with the period it covers. initViews wires the empty view,
 * builds a FriendRankAdapter over the shared rankList and requests the "OldTaskReward" config.
 * showLoading asks RankPresenter for the rank, and showRankInfo swaps in the new rows, sets num_tv
 * to the period and sets the empty-state text. onConfigLoaded labels the rank, money and reward
 * columns.
 */
package app.reward.ui

import app.adapter.FriendRankAdapter
import app.model.RankInfo
import app.model.UserAssetInfo
import app.mvp.presenter.ConfigPresenter
import app.mvp.presenter.RankPresenter
import app.mvp.view.ConfigCallback
import app.mvp.view.RankView
import app.util.createLoadingDialog
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.fenberel.android.darenbang.R
import lib.base.BaseFragment
import lib.base.mvp.BasePresenter
import lib.widget.dialog.LoadingDialog
import android.widget.TextView
import com.jojo.android.zxlib.view.EmptyRecyclerView
import com.jojo.android.zxlib.view.EmptyView

/**
 * 做任务收益榜单
 */
class TaskRewardRankFragment : BaseFragment<BasePresenter<*, *>>(), RankView<UserAssetInfo>, ConfigCallback {

    /**
     * Every access repeats findViewById, returning null before the view exists or after it is
     * destroyed.
     */
    private val emptyView get() = view?.findViewById<EmptyView>(R.id.emptyView)
    private val emptyRecyclerView get() = view?.findViewById<EmptyRecyclerView>(R.id.emptyRecyclerView)
    private val colRank_tv get() = view?.findViewById<TextView>(R.id.colRank_tv)
    private val colMoney_tv get() = view?.findViewById<TextView>(R.id.colMoney_tv)
    private val colReward_tv get() = view?.findViewById<TextView>(R.id.colReward_tv)
    private val num_tv get() = view?.findViewById<TextView>(R.id.num_tv)

    val tracker by lazy { ConfigPresenter(this) }
    /**
     * The adapter holds this exact list as its items, so it is updated in place rather than
     * replaced.
     */
    val rankList = ArrayList<UserAssetInfo>()
    var adapter: FriendRankAdapter? = null
    // Holds the loading dialog. Rank requests go through presenter, not this field.
    var loadingDialog: LoadingDialog? = null

    override fun getLayoutId(): Int = R.layout.fragment_task_reward_rank

    override fun createPresenter(): BasePresenter<*, *> = RankPresenter(this)

    override fun initViews() {
        emptyView?.showLoading()
        emptyRecyclerView?.setEmptyView(emptyView)
        activity?.let {
            // If no activity is attached, the adapter stays null.
            adapter = FriendRankAdapter(it).apply { items = rankList }
        }
        emptyRecyclerView?.adapter = adapter
        loadingDialog = createLoadingDialog(context)
        tracker.loadConfig("OldTaskReward")
    }

    override fun bindListeners() {
    }

    override fun showEmptyLoading() {
        emptyView?.showLoading()
    }

    /**
     * The value 2 is passed through as it stands, along with the class used to parse each row.
     */
    override fun showLoading() {
        (presenter as RankPresenter<UserAssetInfo>).loadRank(2, UserAssetInfo::class.java)
    }

    @Suppress("UNUSED_PARAMETER")
    override fun onRequestError(code: Int, message: String?) {
        emptyView?.showError(message, true)
    }

    override fun onArrayLoaded(data: JSONArray?) {
    }

    /**
     * The list is emptied before copying, so a null rankAgent leaves no rows and skips the adapter
     * notify.
     */
    override fun showRankInfo(rankInfo: RankInfo<UserAssetInfo>) {
        rankList.clear()
        rankInfo.rankAgent?.let {
            rankList.addAll(it)
            adapter?.notifyDataSetChanged()
        }
        num_tv?.text = rankInfo.period
        emptyView?.showEmpty("暂无上期数据")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Does nothing for null config; an absent key yields null header text.
     */
    override fun onConfigLoaded(data: JSONObject?) {
        data?.apply {
            colRank_tv?.text = getString("colRank")
            colMoney_tv?.text = getString("colMoney")
            colReward_tv?.text = getString("colReward")
        }
    }
}
