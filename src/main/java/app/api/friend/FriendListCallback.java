/*
 * Each request builds its own callback holding the page it asked for. The answer is therefore
 * routed by that page, not by any state of the presenter. The view is read from the presenter when
 * the answer arrives.
 */
package app.api.friend;

import java.util.ArrayList;
import java.util.List;

import app.entity.FriendInfo;
import app.entity.PageResult;
import net.rentarex.HttpObserver;

/** One page of promoted friends: page 1 refreshes the list, a later page is appended. */
public class FriendListCallback extends HttpObserver<PageResult<FriendInfo>> {
    public final FriendListPresenter presenter;
    public final int page;

    public FriendListCallback(FriendListPresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void onSuccess2(PageResult<FriendInfo> result) {
        FriendListView view = presenter.view;
        // The screen may have detached while the request ran.
        if (view == null) {
            return;
        }
        // A null page and a null records list both become an empty list, so the view never
        // receives null. For example, an empty page 2 appends nothing.
        List<FriendInfo> rows = result == null || result.getRecords() == null ? new ArrayList<>() : result.getRecords();
        if (page == 1) {
            view.onRefreshSuccess(rows);
        } else {
            view.onMoreLoaded(rows);
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) {
            presenter.view.onRequestError(code, errorMsg);
        }
    }
}
