/*
 * Shows a paged list of quality tasks, filtered by searchKey and sorted by sortKey, using the base
 * list fragment's paging, refresh layout and adapter. loadData asks the presenter's model for one
 * page and gives the same parameters to ListTasksObserver. Results come back through showTasks,
 * which replaces the list on refresh and appends otherwise. Tapping a task opens its detail page.
 */
package games.home

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.zx.core.code.fragment.AA_HallFragment.HallTaskAdapter
import app.entity.Task2
import app.presenter.impl.GameListPresenter
import app.presenter.impl.ListTasksObserver
import app.presenter.view.GameListView
import app.util.AppHelper
import com.zx.core.code.fragment.BaseListFragment
import app.util.UiUtils

class GameListFragment : BaseListFragment<GameListPresenter, HallTaskAdapter, Task2>(), GameListView {
    override fun getTipsText(): CharSequence {
        return ""
    }

    /**
     * Only Task2 items open a detail page; null or other data is ignored.
     */
    override fun onItemClick(position: Int, data: Any?) {
        data?.let {
            if (it is Task2) {
                AppHelper.openTaskDetailView(activity, it.id)
            }
        }
    }

    override fun onChildClick(v: View?, tag: String?, position: Int, data: Any?) {}

    /**
     * Does nothing when the presenter or its model is null; null keys are passed through
     * unchanged.
     */
    override fun loadData(page: Int, pageSize: Int) {
        (presenter as GameListPresenter?)?.let {
            it.model?.let { api ->
                UiUtils.subscribeOnMain(
                    api.listQualityTasks(
                        searchKey,
                        sortKey,
                        pageSize,
                        page
                    ), ListTasksObserver(it, searchKey, sortKey, pageSize, page)
                )
            }
        }
    }

    override fun createPresenter(): GameListPresenter {
        return GameListPresenter(this)
    }

    /**
     * Both indicators end whatever the result. E.g. a refresh with three tasks leaves exactly
     * those three, a later page appends its tasks, and a null list adds nothing.
     */
    override fun showTasks(tasks: List<Task2>?, isRefresh: Boolean) {
        loadingDialog.cancel()
        smartRefreshLayout.finishLoadMore()
        smartRefreshLayout.finishRefresh()
        if (isRefresh) {
            dataList.clear()
        }
        tasks?.let {
            dataList.addAll(it)
        }
        (adapter as HallTaskAdapter).notifyDataSetChanged()
    }

    var sortKey: String? = null
    var searchKey: String? = null

    override fun initViews() {
        super.initViews()
        recyclerView.setBackground(ColorDrawable(Color.WHITE))
        content_layout.setPadding(UiUtils.getOneDpPixels() * 8, 0, UiUtils.getOneDpPixels() * 8, 0)
    }

    override fun createAdapter(): HallTaskAdapter {
        return HallTaskAdapter(requireActivity())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
