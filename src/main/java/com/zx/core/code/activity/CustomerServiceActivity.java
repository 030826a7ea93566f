/*
 * Shows the customer-service conversation by placing a new AA_CustomerServiceFragment in the
 * container during initView. The activity has no presenter, listeners or data loading of its own,
 * and it turns off the default title bar. It uses the same layout id value as ChatActivity.
 */
package com.zx.core.code.activity;

import com.king.zxing.R;
import com.zx.core.code.fragment.AA_CustomerServiceFragment;

import lib.base.mvp.BasePresenter;

import androidx.fragment.app.FragmentTransaction;

public class CustomerServiceActivity extends BaseActivity {
    /**
     * 会话界面
     */
    public AA_CustomerServiceFragment serviceFragment;
    @Override
    public int getLayoutId() {
        return 2131493061;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        serviceFragment = new AA_CustomerServiceFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, serviceFragment);
        transaction.commit();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onInitData() {

    }

    @Override
    public boolean useDefaultTitleBar() {
        return false;
    }

}
