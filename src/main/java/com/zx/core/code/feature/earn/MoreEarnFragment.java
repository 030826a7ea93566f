/*
 * Shows the games page as a child fragment in the container and forwards this tab's visibility
 * changes to it.
 */
package com.zx.core.code.feature.earn;

import androidx.fragment.app.Fragment;

import com.fenberel.android.darenbang.R;

import games.home.GameHomeFragment;
import lib.base.BaseFragment;
import lib.base.mvp.BasePresenter;

/**
 * The "more earnings" tab. Its content is the games page (GameHomeFragment), held as a child; the
 * tab's visibility is passed on to it.
 */
public class MoreEarnFragment extends BaseFragment<BasePresenter> {
    public GameHomeFragment gameHomeFragment;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_more_earn;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initViews() {
        // After a re-creation, the child manager may already hold the restored child; reusing it
        // avoids stacking a second instance, so a new one is added only when none is there.
        Fragment shown = getChildFragmentManager().findFragmentById(R.id.container);
        if (shown instanceof GameHomeFragment) {
            gameHomeFragment = (GameHomeFragment) shown;
        } else {
            gameHomeFragment = new GameHomeFragment();
            getChildFragmentManager().beginTransaction().replace(R.id.container, gameHomeFragment).commit();
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // The child has no view until its creation runs, which the asynchronous commit delays, so
        // visibility changes that arrive earlier are skipped.
        if (gameHomeFragment != null && gameHomeFragment.getView() != null) {
            gameHomeFragment.onVisibilityChanged(visible);
        }
    }
}
