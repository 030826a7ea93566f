/*
 * Lists banned reward owners: OWNER ban type, an owner-ID search hint, the "屏蔽悬赏主" title and
 * TipUserAdapter rows.
 */
package app.ban.ui

import app.adapter.TipUserAdapter
import app.enums.SearchType
import app.base.BaseRecyclerAdapter

/**
 * 屏蔽悬赏主列表Fragment
 */
class OwnerBanFragment : BanListFragment<BaseRecyclerAdapter<*>>() {

    override fun getBanType(): SearchType = SearchType.OWNER

    override fun getSearchHint(): String = "请输入悬赏主ID"

    override fun resetExtra() {
    }

    override fun getTitle(): CharSequence = "屏蔽悬赏主"

    /**
     * requireActivity throws when the fragment is detached.
     */
    override fun createAdapter(): BaseRecyclerAdapter<*> = TipUserAdapter(requireActivity())

}
