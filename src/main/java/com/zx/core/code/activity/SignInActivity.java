/*
 * Activity whose hooks are all empty: it returns a null presenter and layout id 0, and its data,
 * view and listener setup methods do nothing.
 */
package com.zx.core.code.activity;

import lib.base.mvp.BasePresenter;

public class SignInActivity extends BaseActivity {
    
    @Override
    public BasePresenter createPresenter() {
        return null;
    }
    
    @Override
    public int getLayoutId() {
        return 0;
    }
    
    @Override
    public void onInitData() {
    
    }
    
    @Override
    public void initView() {
    
    }
    
    @Override
    public void initListener() {
    
    }
}
