/*
 * Lists individually banned tasks: ID ban type, a task-ID search hint, the "屏蔽单个任务" title and
 * TaskNameAdapter rows.
 */
package app.ban.ui

import app.adapter.TaskNameAdapter
import app.enums.SearchType
import app.base.BaseRecyclerAdapter

/**
 *
屏蔽单个任务列表Fragment
 */
class TaskIdBanFragment : BanListFragment<BaseRecyclerAdapter<*>>() {

    override fun getBanType(): SearchType = SearchType.ID

    override fun getSearchHint(): String = "请输入任务ID"

    override fun resetExtra() {
    }

    override fun getTitle(): CharSequence = "屏蔽单个任务"

    /**
     * requireActivity throws when no activity is attached.
     */
    override fun createAdapter(): BaseRecyclerAdapter<*> = TaskNameAdapter(requireActivity())
}
