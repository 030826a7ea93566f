package app.mvp.view;

import com.alibaba.fastjson.JSONObject;

import app.base.view.BaseView;

import java.util.List;

/**
 * View of BanPresenter (a ban list): one page of bans (refresh is true for the first page, which replaces the
 * list), a removed ban (the list is reloaded through onListChanged), and a failed request (onRequestError).
 */
public interface BanView extends BaseView {
    void onUserBansLoaded(List<JSONObject> data, boolean refresh);

    void onItemRemoved(int position, Object item);

    void onListChanged();

    void onRetry();

    void onRequestError(int code, String message);
}
