package com.zx.core.code.activity;

import app.home.helper.AnnouncementFragment;

import lib.base.mvp.BasePresenter;

import i.n.a.l_2;

/**
 * Screen that hosts AnnouncementFragment. createPresenter returns null, so no code here may use
 * presenter.
 */
public class SystemAnnouncementActivity extends BaseActivity {

    public AnnouncementFragment announcementFragment;

    @Override
    public int getLayoutId() {
        return 2131493017;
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
        announcementFragment = new AnnouncementFragment();
        l_2 beginTransaction = getSupportFragmentManager().a();
        beginTransaction.g(2131296618, announcementFragment);
        beginTransaction.c();
    }

}
