/*
 * A base screen for one kind of ban list, where subclasses supply the ban type, search hint, title
 * and adapter. initViews swaps in a custom search bar and requests the "TaskUserBanConfig" config,
 * whose result sets maxBanCount and the tips text. The search button, onRetry and onListChanged
 * all reset page to 1 and call loadData. loadData sends the type, current search text and paging
 * through BanPresenter's model with a UserBanCallback, and onUserBansLoaded merges a delivered
 * page into dataList. Tapping a row's "remove" action asks for confirmation and then calls
 * deleteUserBan with that row's "id".
 */
package app.ban.ui

import android.app.Dialog
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.enums.SearchType
import app.mvp.presenter.BanPresenter
import app.mvp.presenter.ConfigPresenter
import app.mvp.presenter.DeleteUserBanCallback
import app.mvp.presenter.UserBanCallback
import app.mvp.view.BanView
import app.mvp.view.ConfigCallback
import app.helper.ViewUtils
import app.util.getText
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.fenberel.android.darenbang.R
import com.zx.core.code.fragment.BaseListFragment
import app.base.BaseRecyclerAdapter
import lib.base.mvp.BasePresenter
import app.util.AppHelper

/**
 * 屏蔽列表BaseFragment
 */
abstract class BanListFragment<AP : BaseRecyclerAdapter<*>> :
    BaseListFragment<BasePresenter<*, *>, AP, JSONObject>(), BanView, ConfigCallback {

    /**
     * Created with this fragment as its callback, so onConfigLoaded receives the result of the
     * loadConfig call at the end of initViews.
     */
    val tracker = ConfigPresenter(this)
    /**
     * Stays 0 until onConfigLoaded runs, and falls back to 0 when the config or its key is absent.
     */
    var maxBanCount: Int = 0

    companion object {
        const val PAGE_START = 0
    }

    /**
     * Strips "屏蔽" from the title and appends the limit; for example, title "屏蔽单个任务" with
     * maxBanCount 20 gives "单个任务屏蔽最多加入20个".
     */
    override fun getTipsText(): String =
        "${getTitle().toString().replace("屏蔽", "")}屏蔽最多加入${maxBanCount}个"

    override fun createPresenter(): BasePresenter<*, *> = BanPresenter(this)

    abstract fun getBanType(): SearchType

    @Suppress("UNUSED_PARAMETER")
    override fun onItemRemoved(position: Int, item: Any?) {
    }

    /**
     * Reads the filter from search_et on every call, so each page uses whatever text is typed at
     * that moment; a null presenter or model means no request is sent.
     */
    override fun loadData(pageSize: Int, page: Int) {
        val presenter = presenter as BanPresenter? ?: return
        val banType = getBanType()
        val filter = getText(search_et)
        presenter.model?.let {
            AppHelper.subscribeOnMain(
                it.listUserBans(banType.type, filter, page, pageSize),
                UserBanCallback(presenter, banType, filter, page, pageSize)
            )
        }
    }

    /**
     * Both refresh and load-more are finished whichever one was active; on refresh the list is
     * cleared first, so a null page then leaves it empty.
     */
    override fun onUserBansLoaded(data: List<JSONObject>?, refresh: Boolean) {
        loadingDialog?.cancel()
        smartRefreshLayout?.finishLoadMore()
        smartRefreshLayout?.finishRefresh()
        if (refresh) {
            dataList?.clear()
        }
        if (data != null) {
            dataList.addAll(data)
        }
        adapter?.notifyDataSetChanged()
    }

    override fun onChildClick(view: View, action: String?, position: Int, data: Any?) {
        if (data !is JSONObject) return

        if ("remove" == action) {
            // ID and NAME rows show the "taskName" field, and every other type shows "nickname".
            val content = if (getBanType() == SearchType.ID)
                "确认解除对悬赏任务[${data.getString("taskName")}]的屏蔽吗？"
            else if (getBanType() == SearchType.NAME)
                "确认解除对悬赏项目《${data.getString("taskName")}》的屏蔽吗？"
            else "确认解除对悬赏主“${data.getString("nickname")}”的屏蔽吗？"
            tipDialog.setTitle("提示")
            tipDialog.setContainerHeight(50)
            tipDialog.setContent(content)
            tipDialog.setSubmitText("确认解除")
            tipDialog.setCancelText("取消")
            // Every button click dismisses the dialog, but only a confirm also shows the loading
            // dialog and sends the delete.
            tipDialog.setOnClickListener { dialog: Dialog, which ->
                // 2: confirm button
                if (which == 2) {
                    loadingDialog?.show()
                    val presenter = presenter as BanPresenter
                    // The row's "id" is the key passed both to deleteUserBan and to its callback.
                    val banKey = data.getString("id")
                    presenter.model?.let {
                        AppHelper.subscribeOnMain(it.deleteUserBan(banKey),
                            DeleteUserBanCallback(presenter, banKey))
                    }
                }
                dialog.dismiss()
            }
            tipDialog.show()
        }
    }

    override fun onArrayLoaded(data: JSONArray?) {
    }

    override fun onConfigLoaded(data: JSONObject?) {
        maxBanCount = data?.getIntValue("typeMaxNum") ?: 0
        tips_tv?.text = getTipsText()
    }

    abstract fun getSearchHint(): String

    open fun resetExtra() {
    }

    /**
     * The subclass hook runs only after the base view teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        resetExtra()
    }

    override fun onRetry() {
        loadingDialog?.cancel()
        page = 1
        loadData(pageSize, page)
    }

    override fun onListChanged() {
        loadingDialog?.cancel()
        page = 1
        loadData(pageSize, page)
    }

    override fun initViews() {
        super.initViews()
        // The default search bar is removed and replaced by layout_search at 55dp high, with its
        // margins zeroed.
        search_layout?.apply {
            visibility = View.VISIBLE
            removeAllViews()
            setBackgroundColor(Color.WHITE)
            layoutParams.apply {
                if (this is LinearLayout.LayoutParams) {
                    topMargin = 0
                    rightMargin = 0
                    leftMargin = 0
                    bottomMargin = 0
                }
            }
            // With a null parent, the layout params come from addView; at 3 px per dp, the bar is
            // 165 px high.
            val view = layoutInflater.inflate(R.layout.layout_search, null, false)
            addView(
                view, LinearLayout.LayoutParams.MATCH_PARENT,
                AppHelper.getOneDpPixels() * 55
            )
            // These point the inherited fields at the new layout's input and clear icon, so
            // loadData reads its filter from this input.
            search_et = view.findViewById(R.id.header_search_input)
            search_et?.hint = getSearchHint()
            clean_iv = view.findViewById(R.id.header_search_clear)
            ViewUtils.setDebouncedClickListener(view.findViewById<TextView>(R.id.header_search)) {
                loadingDialog?.show()
                page = 1
                loadData(pageSize, page)
            }
        }
        // Margins are cleared only for LinearLayout params, and the 10 dp padding applies on all
        // four sides.
        tips_tv?.apply {
            val layoutParams = layoutParams
            if (layoutParams is LinearLayout.LayoutParams) {
                layoutParams.bottomMargin = 0
                layoutParams.topMargin = 0
                layoutParams.rightMargin = 0
                layoutParams.leftMargin = 0
            }
            val padding = AppHelper.getOneDpPixels() * 10
            setPadding(padding, padding, padding, padding)
        }
        tracker.loadConfig("TaskUserBanConfig")
    }
}
