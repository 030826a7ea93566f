/*
 * Chat screen that places a single AA_IMFragment into its container view during initView. It sets
 * up no listeners, loads no data and creates no presenter.
 */
package com.zx.core.code.activity;

import androidx.fragment.app.FragmentTransaction;

import com.zx.core.code.fragment.AA_IMFragment;

import lib.base.mvp.BasePresenter;

public class IMActivity extends BaseActivity {
    /**
     * Kept in a field so the activity can reach the fragment after initView.
     */
    public AA_IMFragment imFragment;
    @Override
    public int getLayoutId() {
        return 2131492929;
    }

    @Override
    public void initView() {
        imFragment = new AA_IMFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in the container, so the container holds only this
        // one.
        transaction.replace(2131296618, imFragment);
        transaction.commit();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onInitData() {

    }

    @Override
    public BasePresenter createPresenter() {
        // The activity has no presenter, so any code that reads its presenter gets null.
        return null;
    }
}
