package app.mvp.presenter;

import app.util.AppHelper;
import net.rentarex.HttpObserver;

/**
 * The ban banKey is removed: "已解除屏蔽" and the list reloads from page 1. A failure goes to view.onRequestError.
 */
public class DeleteUserBanCallback extends HttpObserver<Object> {
    public final BanPresenter presenter;
    public final String banKey;

    public DeleteUserBanCallback(BanPresenter presenter, String banKey) {
        this.presenter = presenter;
        this.banKey = banKey;
    }

    @Override
    public void onSuccess2(Object o) {
        if (presenter.view != null) {
            AppHelper.showBottomSuccessToast("已解除屏蔽");
            presenter.view.onListChanged();
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) {
            presenter.view.onRequestError(code, errorMsg);
        }
    }
}
