/*
 * Shared base for the promotion-friend lists: it shows a search box for a user ID, asks for one
 * page of friends at the level a subclass returns, and fills the rows. loadData casts the
 * presenter made in createPresenter to FriendListPresenter and its model to TaskApi, subscribes on
 * the main thread, and hands the response to a FriendListCallback that carries the presenter and
 * page number.
 */
package app.ranking.friend;

import android.text.InputType;
import android.view.View;

import com.zx.core.code.fragment.BaseListFragment;

import app.api.TaskApi;
import app.api.friend.FriendListCallback;
import app.api.friend.FriendListPresenter;
import app.api.friend.FriendListView;
import app.base.BaseRecyclerAdapter;
import lib.base.mvp.BasePresenter;
import app.entity.FriendInfo;
import app.util.AppHelper;
import app.util.CoreUtils;

import java.util.List;

public abstract class FriendListFragment<T extends BaseRecyclerAdapter>
        extends BaseListFragment<BasePresenter, T, FriendInfo>
        implements FriendListView {

    @Override
    public CharSequence getTipsText(){
        return null;
    }

    @Override
    public void loadData(int pageSize, int page) {
        FriendListPresenter p = (FriendListPresenter) presenter;
        TaskApi api = (TaskApi) p.model;
        // The search box text, with null given as its default, is sent as the ID filter together
        // with the level, page size and page.
        CoreUtils.subscribeOnMain(api.getRelationFriend(getLevel(), AppHelper.getTextOrDefault(search_et, null), pageSize, page), new FriendListCallback(p, page));
    }

    /**
     * Subclasses return the friend level sent with every request; the level-one list returns 1 and
     * the level-two list returns 2.
     */
    public abstract Integer getLevel();

    @Override
    public BasePresenter createPresenter() {
        return new FriendListPresenter(this);
    }

    @Override
    public void onMoreLoaded(List<FriendInfo> result) {
        // Load-more appends to the rows already shown instead of replacing them.
        smartRefreshLayout.finishLoadMore();
        dataList.addAll(result);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshSuccess(List<FriendInfo> result) {
        // A refresh also closes the loading dialog and replaces every row, unlike load-more.
        loadingDialog.cancel();
        smartRefreshLayout.finishRefresh();
        dataList.clear();
        dataList.addAll(result);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initViews() {
        super.initViews();
        search_layout.setVisibility(View.VISIBLE);
        search_et.setHint("请输入用户ID查询");
        // The phone input type brings up a numeric keypad for the numeric ID the hint asks for.
        search_et.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    /**
     * Row and child taps do nothing in this list.
     */
    @Override
    public void onItemClick(int position, Object data) {

    }

    @Override
    public void onChildClick(View childView, String action, int position, Object data) {

    }
}
