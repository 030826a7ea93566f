/*
 * Activity that only names its layout resource: it creates no presenter, and its view, data and
 * listener hooks do nothing.
 */
package com.zx.core.code.activity;

import lib.base.mvp.BasePresenter;

public class SettingTimerToppingActivity extends BaseActivity {
    
    @Override
    public BasePresenter createPresenter() {
        return null;
    }
    
    @Override
    public int getLayoutId() {
        return 2131493012;
    }
    
    @Override
    public void initView() {
    
    }
    
    @Override
    public void onInitData() {
    
    }
    
    @Override
    public void initListener() {
    
    }
}
