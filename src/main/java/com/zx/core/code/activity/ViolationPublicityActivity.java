/*
 * Hosts a ViolationPublicityFragment on a screen that has no presenter: initView creates the
 * fragment and puts it in the container view, replacing whatever is there. commit schedules the
 * transaction, so the fragment attaches after initView returns rather than inside it.
 */
package com.zx.core.code.activity;

import app.ui.ViolationPublicityFragment;

import androidx.fragment.app.FragmentTransaction;

import lib.base.mvp.BasePresenter;

/**
 * 违规通告
 */
public class ViolationPublicityActivity extends BaseActivity {

    public ViolationPublicityFragment publicityFragment;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        publicityFragment = new ViolationPublicityFragment();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(2131296618, publicityFragment);
        transaction.commit();

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onInitData() {

    }

    @Override
    public int getLayoutId() {
        return 2131493035;
    }
}
