package com.zx.core.code.v2.activity

import com.fenberel.android.darenbang.R
import com.zx.core.code.activity.BaseActivity
import com.zx.core.code.fragment.AA_InvitationFragment
import lib.base.mvp.BasePresenter

/**
 * 邀请好友: the invite page (AA_InvitationFragment) as a screen of its own, opened from the home
 * banner's "赚" entry. Here the page shows its back button, which closes the screen.
 */
class V2InviteFriendActivity : BaseActivity<BasePresenter<*, *>?>() {

    override fun requiresLogin(): Boolean = true

    override fun getLayoutId(): Int = R.layout.activity_v2_invite_friend

    override fun createPresenter(): BasePresenter<*, *>? = null

    override fun initView() {
        // Added at once, so that its views (the back button among them) exist for initListener.
        supportFragmentManager.beginTransaction()
            .replace(R.id.content_layout, AA_InvitationFragment())
            .commitNow()
    }

    override fun initListener() {
        setTitleBarEnabled(true)
    }
}
