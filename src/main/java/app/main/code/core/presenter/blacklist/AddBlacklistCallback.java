/*
 * Forwards the IM SDK's answer to an add-to-blacklist request to the presenter's current view, for
 * success and failure alike.
 */
package app.main.code.core.presenter.blacklist;

import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

/** The user was put on the IM blacklist: the view gets onOperationResult(1) (拉黑). */
public class AddBlacklistCallback implements V2TIMValueCallback<List<V2TIMFriendOperationResult>> {
    public final BlacklistPresenter presenter;

    public AddBlacklistCallback(BlacklistPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<V2TIMFriendOperationResult> results) {
        // The view is read when the answer arrives and may be null by then, so each path checks it
        // before reporting.
        if (presenter.view != null) {
            presenter.view.onOperationResult(1);
        }
    }

    @Override
    public void onError(int code, String desc) {
        if (presenter.view != null) {
            presenter.view.onError(code, desc);
        }
    }
}
