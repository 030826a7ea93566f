/*
 * Hosts a single AA_FragmentPromotionReward: initView puts it into the layout's container and
 * keeps a reference. There is no presenter and no data loading here.
 */
package com.zx.core.code.activity;

import com.zx.core.code.fragment.reward.AA_FragmentPromotionReward;

import androidx.fragment.app.FragmentTransaction;

import lib.base.mvp.BasePresenter;

public class PromotionRewardActivity extends BaseActivity {
    public AA_FragmentPromotionReward rewardFragment;

    @Override
    public void initView() {
        rewardFragment = new AA_FragmentPromotionReward();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace swaps out any fragment already in that container.
        ft.replace(2131296618, rewardFragment);
        ft.commit();
    }

    @Override
    public void onRelease() {

    }

    @Override
    public boolean useImmersiveStatusBar() {
        return true;
    }

    @Override
    public void onInitData() {

    }


    @Override
    public int getLayoutId() {
        return 2131492964;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

}
