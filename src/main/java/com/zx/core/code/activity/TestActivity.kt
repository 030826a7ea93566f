/*
 * A minimal activity that shows activity_test and sets up no views, listeners or data; a
 * TestPresenter is built with this activity during construction, while createPresenter returns
 * null.
 */
package com.zx.core.code.activity

import com.fenberel.android.darenbang.R
import app.adapter.TestPresenter
import lib.base.mvp.BasePresenter

class TestActivity : BaseActivity<BasePresenter<*, *>>() {

    init {
        TestPresenter(this)
    }

    override fun initView() {

    }

    override fun initListener() {

    }

    override fun onInitData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_test
    }

    override fun createPresenter(): BasePresenter<*, *>? {
        return null
    }
}
