/*
 * Answer handler for the refresh package list: a null list becomes an empty one before it reaches
 * showFlushItems, so the screen always gets a list. Failures go to onError.
 */
package app.core.common.module.presenter.refresh;

import java.util.ArrayList;

import app.entity.FlushItem;
import net.rentarex.HttpObserver;

/** Hands the refresh packages of user/flush/listAll to the screen. */
public class RefreshPackageCallback extends HttpObserver<ArrayList<FlushItem>> {
    /**
     * Its view is checked when the answer arrives, so a screen that is already gone gets nothing.
     */
    public final RefreshPackagePresenter presenter;

    public RefreshPackageCallback(RefreshPackagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(ArrayList<FlushItem> items) {
        if (presenter.view != null) {
            presenter.view.showFlushItems(items == null ? new ArrayList<>() : items);
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) {
            presenter.view.onError(code, errorMsg);
        }
    }
}
