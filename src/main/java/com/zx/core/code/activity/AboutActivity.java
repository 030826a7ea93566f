package com.zx.core.code.activity;

import lib.base.mvp.BasePresenter;

public class AboutActivity extends BaseActivity {

    // Taps on the logo; the console opens once it reaches 10.
    public int clickCount;

    @Override
    public int getLayoutId() {
        return 2131492892;
    }

    /**
     * No presenter: this screen makes no requests.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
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
