package app.api.friend;

import app.presenter.BaseTaskPresenter;

/**
 * Presenter of a promoted-friends list. The fragment reads its TaskApi service as model to query
 * one level of friends (getRelationFriend); the pages come back through FriendListCallback.
 */
public class FriendListPresenter extends BaseTaskPresenter<FriendListView> {

    public FriendListPresenter(FriendListView view) {
        super(view);
    }
}
