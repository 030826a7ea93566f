/*
 * Delivers a user account response to the DetailPresenter's view. On success the result is cast to
 * UserAccount and passed to showDetail, and a failure goes to showError, each only when the view
 * is non-null.
 */
package app.tips.detail;

import app.entity.UserAccount;
import net.rentarex.HttpObserver;

public class DetailCallback extends HttpObserver {
    public final DetailPresenter presenter;

    public DetailCallback(DetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.view != null) {
            presenter.view.showError(code, msg);
        }
    }

    @Override
    public void onSuccess2(Object o) {
        UserAccount userAccount = (UserAccount) o;
        if (presenter.view != null) {
            presenter.view.showDetail(userAccount);
        }
    }
}
