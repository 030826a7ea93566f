/*
 * Shows a RewardTaskListFragment as its whole content and has no presenter, listeners or data
 * loading of its own.
 */
package com.zx.core.code.activity;

import androidx.fragment.app.FragmentTransaction;

import app.home.helper.RewardTaskListFragment;
import lib.base.mvp.BasePresenter;

public class NewUserTaskListActivity extends BaseActivity {
    public RewardTaskListFragment taskListFragment;

    @Override
    public void initView() {
        taskListFragment = new RewardTaskListFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment the container already holds, so running this again
        // swaps the list instead of stacking a second one.
        fragmentTransaction.replace(2131296618, taskListFragment);
        fragmentTransaction.commit();

    }
    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return 2131492954;
    }

    @Override
    public void onInitData() {

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
