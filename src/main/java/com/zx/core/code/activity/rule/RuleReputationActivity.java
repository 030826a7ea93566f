/*
 * Displays a fixed rules layout with no presenter, no views bound in code, no listeners and no
 * data loading; every lifecycle hook is empty.
 */
package com.zx.core.code.activity.rule;

import com.zx.core.code.activity.BaseActivity;

import lib.base.mvp.BasePresenter;

public class RuleReputationActivity extends BaseActivity {
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return 2131492998;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onInitData() {

    }
}
