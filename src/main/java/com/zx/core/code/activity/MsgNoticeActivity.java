/*
 * Hosts a new AA_MsgNoticeFragment as its whole content, placed by initView into the container;
 * the screen has no presenter, listeners or data loading of its own.
 */
package com.zx.core.code.activity;

import com.zx.core.code.fragment.AA_MsgNoticeFragment;

import androidx.fragment.app.FragmentTransaction;
import lib.base.mvp.BasePresenter;

public class MsgNoticeActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return 2131492929;
    }

    public AA_MsgNoticeFragment noticeFragment;

    @Override
    public void initView() {
        noticeFragment = new AA_MsgNoticeFragment();
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        // replace rather than add, so running initView again swaps the fragment in the container
        // instead of stacking a second one.
        t.replace(2131296618, noticeFragment);
        t.commit();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onInitData() {
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

}
