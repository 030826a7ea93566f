/*
 * Shows an AA_PostersFragment in the activity's container view; it has no presenter, listeners or
 * data loading of its own.
 */
package com.zx.core.code.activity;

import com.zx.core.code.fragment.AA_PostersFragment;

import lib.base.mvp.BasePresenter;

import androidx.fragment.app.FragmentTransaction;

public class PostersActivity extends BaseActivity {

    public AA_PostersFragment postersFragment;

    @Override
    public int getLayoutId() {
        return 2131492962;
    }

    @Override
    public void initListener() {
        
    }

    @Override
    public void initView() {
        
        // A new fragment instance is created and placed each time initView runs.
        postersFragment = new AA_PostersFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Because replace is used, a later call swaps in a new fragment rather than stacking one
        // on top of the first.
        fragmentTransaction.replace(2131296618, postersFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onInitData() {
        
    }

    @Override
    public BasePresenter createPresenter() {
        // The base class receives no presenter from this screen.
        return null;
    }
}
