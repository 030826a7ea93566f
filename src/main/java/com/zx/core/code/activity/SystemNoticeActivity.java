package com.zx.core.code.activity;

import app.home.helper.NoticeFragment;

import lib.base.mvp.BasePresenter;

import i.n.a.l_2;

/**
 * Screen that hosts NoticeFragment. createPresenter returns null, so no code here may use
 * presenter.
 */
public class SystemNoticeActivity extends BaseActivity {

    public NoticeFragment noticeFragment;

    @Override
    public int getLayoutId() {
        return 2131493018;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onInitData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        // 通过代码动态加载Fragment
        noticeFragment = new NoticeFragment();
        l_2 beginTransaction = getSupportFragmentManager().a();
        beginTransaction.g(2131296618, noticeFragment);
        beginTransaction.c();
    }

}
