/*
 * A presenter-less screen whose empty hooks leave only the layout resource from getLayoutId to
 * define what the user sees.
 */
package com.zx.core.code.activity.rule;

import com.zx.core.code.activity.BaseActivity;

import lib.base.mvp.BasePresenter;

public class RulePublishActivity extends BaseActivity {
    @Override
    public void initView() {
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

    @Override
    public int getLayoutId() {
        return 2131492994;
    }
}
