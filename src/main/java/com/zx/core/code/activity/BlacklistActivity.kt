/*
 * Shows the IM blacklist and, when started with a "userId" extra, a header row for that user with
 * a button to add or remove them. onInitData asks the IM SDK for the blacklist, and the callback
 * goes through the presenter to showBlacklist, which refills the list and then fetches the extra
 * user's profile for showUserInfo. Add and remove results arrive in onOperationResult, which
 * reloads everything; failures reach onError or showLoadError.
 */
package com.zx.core.code.activity

import android.graphics.Color
import android.view.View
import app.base.BaseRecyclerAdapter
import lib.util.AppUtils
import app.main.code.core.adapter.BlacklistAdapter
import app.main.code.core.presenter.blacklist.BlacklistPresenter
import app.main.code.core.presenter.blacklist.BlacklistView
import app.main.code.core.presenter.blacklist.GetBlackListCallback
import app.main.code.core.presenter.blacklist.GetUsersInfoCallback
import com.bumptech.glide.Glide
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.fenberel.android.darenbang.R
import kotlinx.android.synthetic.main.activity_blacklist.*

class BlacklistActivity : BaseActivity<BlacklistPresenter>(), BlacklistView {
    var userId: String? = null
    val blacklistAdapter = BlacklistAdapter(this)
    // The adapter holds this same list instance, so updates clear and refill it in place and then
    // notify the adapter.
    val blacklistUsers = mutableListOf<V2TIMUserFullInfo>()
    override fun getLayoutId(): Int = R.layout.activity_blacklist

    override fun initView() {
        userId = intent.getStringExtra("userId")
        emptyRecyclerView.apply {
            setEmptyView(this@BlacklistActivity.emptyView)
            adapter = blacklistAdapter
        }
        blacklistAdapter.run {
            items = blacklistUsers
        }
    }

    override fun initListener() {
        blacklistAdapter.run {
            listener = object : BaseRecyclerAdapter.OnItemEventListener {
                override fun onItemClick(position: Int, item: Any?) {
                    val userInfo = item as V2TIMUserFullInfo?
                }

                override fun onChildClick(
                    view: View?,
                    tag: String?,
                    position: Int,
                    item: Any?
                ) {
                    val userInfo = item as V2TIMUserFullInfo?
                    if (tag == "state" && userInfo != null) {
                        // Only a click on the child tagged "state" with a non-null item removes
                        // that user.
                        userInfo.userID?.let { presenter.removeFromBlacklist(it) }
                    }
                }
            }
        }
        emptyView.setOnReloadClickListener { onInitData() }
        back?.setOnClickListener { finish() }
    }

    override fun onInitData() {
        emptyView.showLoading()
        V2TIMManager.getFriendshipManager().getBlackList(GetBlackListCallback(presenter))
    }

    override fun createPresenter() = BlacklistPresenter(this)
    override fun showLoading() {
        loadingDialog.show()
    }

    override fun showBlacklist(v2BlackList: List<V2TIMUserFullInfo>) {
        blacklistUsers.clear()
        blacklistUsers.addAll(v2BlackList)
        emptyView.setEmptyTips("黑名单空空如也哦~~")
        blacklistAdapter.notifyDataSetChanged()
        // The header row is filled only after the list has loaded, because showUserInfo checks
        // membership against blacklistUsers.
        userId?.let {
            V2TIMManager.getInstance().getUsersInfo(listOf(it), GetUsersInfoCallback(presenter))
        }
    }

    override fun showUserInfo(userInfo: V2TIMUserFullInfo) {
        item_blacklist.visibility = View.VISIBLE
        Glide.with(this).load(userInfo.faceUrl)
            .error(R.mipmap.blur_default_header_icon)
            .into(head_iv)
        // Falls back to the user ID when the nickname is null or empty.
        name_tv.text = if (userInfo.nickName == null || userInfo.nickName == "") {
            userInfo.userID
        } else {
            userInfo.nickName
        }
        var isInBlackList = false
        for (data in blacklistUsers) {
            if (data.userID == userInfo.userID) {
                isInBlackList = true
            }
        }
        // A listed user gets a "移除" (remove) button and anyone else "加入" (add); for example a
        // userId found in blacklistUsers gets ACTION_DELETE.
        if (isInBlackList) {
            state_tv.text = "移除"
            state_tv.setOnClickListener(
                BlacklistClickListener(
                    BlacklistClickListener.ACTION_DELETE,
                    this
                )
            )
        } else {
            state_tv.text = "加入"
            state_tv.setOnClickListener(BlacklistClickListener(BlacklistClickListener.ACTION_ADD, this))
        }
        emptyView.getEmptyTipsTv().setTextColor(Color.parseColor("#AAAAAA"))
        emptyView.setEmptyTips("黑名单空空如也哦~~")
        blacklistAdapter.notifyDataSetChanged()
    }

    // Operation failures only show the message and close the dialog; the list is not reloaded.
    override fun onError(code: Int, msg: String?) {
        AppUtils.showBottomLightToast(msg)
        loadingDialog.cancel()
    }

    override fun showLoadError(errorCode: Int, msg: String?) {
        blacklistUsers.clear()
        blacklistAdapter.notifyDataSetChanged()
        emptyView.showError(msg, true)
    }

    // Action 1 reports an addition and 2 a removal; any other value shows no toast, and every
    // result reloads the list and header row.
    override fun onOperationResult(action: Int) {
        loadingDialog.cancel()
        when (action) {
            1 -> AppUtils.showBottomLightToast("已拉黑")
            2 -> AppUtils.showBottomLightToast("已移除")
        }
        onInitData()
    }
}
