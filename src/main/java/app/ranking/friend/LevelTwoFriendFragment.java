/*
 * Shows level-two promotion friends by returning level 2 to the shared friend list and using the
 * level friend adapter for its rows.
 */
package app.ranking.friend;

import com.zx.core.code.adapter.AA_LevelFiendAdapter;

import app.base.BaseRecyclerAdapter;

public class LevelTwoFriendFragment extends FriendListFragment {
    @Override
    public Integer getLevel() {
        return 2;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new AA_LevelFiendAdapter(getContext());
    }

    @Override
    public CharSequence getTitle() {
        return "二级推广好友";
    }

    public void onPageChanged(int newPage) {

    }
}
