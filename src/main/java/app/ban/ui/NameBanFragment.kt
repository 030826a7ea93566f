/*
 * Lists banned project names: NAME ban type, a project-name search hint, the "屏蔽项目名称" title and
 * NameRemoveAdapter rows.
 */
package app.ban.ui

import app.adapter.NameRemoveAdapter
import app.enums.SearchType
import app.base.BaseRecyclerAdapter

/**
 * 屏蔽项目名列表Fragment
 */
class NameBanFragment : BanListFragment<BaseRecyclerAdapter<*>>() {

    override fun getBanType(): SearchType = SearchType.NAME

    override fun getSearchHint(): String = "请输入项目名称"

    override fun resetExtra() {
    }

    override fun getTitle(): CharSequence = "屏蔽项目名称"

    /**
     * requireActivity throws if the fragment is not attached.
     */
    override fun createAdapter(): BaseRecyclerAdapter<*> = NameRemoveAdapter(requireActivity())

}
