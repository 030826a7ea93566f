package com.zx.core.code.activity;

import com.zx.core.code.fragment.reward.AA_FragmentPromotionReward;

import i.n.a.l_2;

import lib.base.mvp.BasePresenter;

/**
 * Hosts a single reward fragment. It has no presenter and loads no data itself.
 */
public class PromotionRewardActivity extends BaseActivity {
    public AA_FragmentPromotionReward rewardFragment;

    @Override
    public void initView() {
        rewardFragment = new AA_FragmentPromotionReward();
        l_2 ft = getSupportFragmentManager().a();
        ft.g(2131296618, rewardFragment);
        ft.c();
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
        // A null presenter fits this screen because onInitData does nothing.
        return null;
    }

}
