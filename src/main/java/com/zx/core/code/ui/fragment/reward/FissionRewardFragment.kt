package com.zx.core.code.ui.fragment.reward

import android.view.View
import android.widget.TextView
import app.adapter.StageRewardAdapter
import app.base.BaseRecyclerAdapter
import app.model.StageRewardInfo
import app.util.AppHelper
import com.alibaba.fastjson.JSONObject
import com.fenberel.android.darenbang.R
import com.jojo.android.zxlib.view.EmptyRecyclerView
import com.jojo.android.zxlib.view.EmptyView
import lib.base.BaseFragment
import lib.base.mvp.BasePresenter

/**
 * 裂变奖励: the stages of the friend-withdrawal reward (a stage is reached when that many level-one
 * friends have withdrawn), the user's progress, and a claim button per reached stage.
 */
class FissionRewardFragment : BaseFragment<BasePresenter<*, *>>(), FissionRewardView {

    private val emptyView get() = view?.findViewById<EmptyView>(R.id.emptyView)
    private val emptyRecyclerView get() = view?.findViewById<EmptyRecyclerView>(R.id.emptyRecyclerView)
    private val progress_tv get() = view?.findViewById<TextView>(R.id.progress_tv)

    var adapter: StageRewardAdapter? = null

    override fun getLayoutId(): Int = R.layout.fragment_fission_reward

    override fun createPresenter(): BasePresenter<*, *> = FissionRewardPresenter(this)

    override fun initViews() {
        emptyRecyclerView?.setEmptyView(emptyView)
        activity?.let {
            adapter = StageRewardAdapter(it)
        }
        adapter?.listener = object : BaseRecyclerAdapter.OnItemEventListener {
            override fun onChildClick(view: View, tag: String, position: Int, item: Any) {
                // Only a stage the user has reached can be claimed.
                val stage = item as StageRewardInfo
                if (adapter!!.progress < stage.maxNum) {
                    AppHelper.showCenterInfoToast("还未达到该阶段哦~")
                } else {
                    (presenter as FissionRewardPresenter).claim(stage.stageNum)
                }
            }
        }
        emptyRecyclerView?.adapter = adapter
    }

    override fun showLoading() {
        emptyView?.showLoading()
        (presenter as FissionRewardPresenter).load()
    }

    /** info: friendWithdrawCount (progress), stage (the last stage claimed) and stageList. */
    override fun showStages(info: JSONObject) {
        val adapter = adapter ?: return
        // The empty text first: the list then hides the empty view again when it has rows.
        emptyView?.showEmpty("暂无裂变奖励")
        adapter.progress = info.getIntValue("friendWithdrawCount")
        adapter.stage = info.getIntValue("stage")
        adapter.items = info.getJSONArray("stageList")?.toJavaList(StageRewardInfo::class.java) ?: ArrayList()
        adapter.notifyDataSetChanged()
        progress_tv?.text = "已提现一级好友：${adapter.progress}人"
    }

    override fun onClaimed(stageNum: Int) {
        AppHelper.showCenterSuccessToast("领取成功！")
        showLoading()
    }

    override fun onError(code: Int, message: String?) {
        emptyView?.showError(message, true)
    }

    override fun onClaimFailed(message: String?) {
        AppHelper.showCenterErrorToast(message)
    }
}
