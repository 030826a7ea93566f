/*
 * Carries the parameters of one ban-list page request and, when the reply arrives, hands the rows
 * to the presenter's view with a flag saying whether they replace the list or extend it. Both
 * callbacks first check that the view is still attached, so a reply arriving after the screen has
 * gone is dropped.
 */
package app.mvp.presenter;

import com.alibaba.fastjson.JSONObject;

import app.enums.SearchType;
import net.rentarex.HttpObserver;

import java.util.List;

/**
 * One page of bans of banType filtered by keyword: page 1 replaces the list, later pages append. A failure goes
 * to view.onRequestError.
 */
public class UserBanCallback extends HttpObserver<List<JSONObject>> {
    public final BanPresenter presenter;
    public final SearchType banType;
    public final String keyword;
    public final int page;
    public final int pageSize;

    public UserBanCallback(BanPresenter presenter, SearchType banType, String keyword, int page, int pageSize) {
        this.presenter = presenter;
        this.banType = banType;
        this.keyword = keyword;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public void onSuccess2(List<JSONObject> data) {
        if (presenter.view != null) {
            // page == 1 becomes the refresh flag: page 1 replaces the shown rows, while page 2 or
            // any other number appends to them.
            presenter.view.onUserBansLoaded(data, page == 1);
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) {
            presenter.view.onRequestError(code, errorMsg);
        }
    }
}
