/*
 * Hosts a single NoticeFragment: initView creates it and swaps it into the layout's container with
 * a fragment transaction, and the activity has no presenter, listeners or data loading of its own.
 */
package com.zx.core.code.activity;

import app.home.helper.NoticeFragment;

import lib.base.mvp.BasePresenter;

import androidx.fragment.app.FragmentTransaction;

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
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment the container already holds before adding this one.
        beginTransaction.replace(2131296618, noticeFragment);
        beginTransaction.commit();
    }

}
