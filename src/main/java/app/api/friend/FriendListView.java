package app.api.friend;

import java.util.List;

import app.base.view.BaseView;
import app.entity.FriendInfo;

/** A promoted-friends list: page 1 replaces the rows, later pages are appended. */
public interface FriendListView extends BaseView {
    void onRefreshSuccess(List<FriendInfo> result);

    void onMoreLoaded(List<FriendInfo> result);

    void onRequestError(int code, String message);
}
