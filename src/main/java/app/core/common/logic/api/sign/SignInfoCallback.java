/*
 * Answer handler for the clock-in counts request made by DailySignPresenter.reload. Counts go to
 * showSignInfo and failures to onLoadFailed; neither reaches a view the presenter no longer has.
 */
package app.core.common.logic.api.sign;

import app.entity.ClockCount;
import net.rentarex.HttpObserver;

/** The clock-in challenge's counts for the screen; a failure goes to onLoadFailed. */
public class SignInfoCallback extends HttpObserver<ClockCount> {
    public final DailySignPresenter presenter;

    public SignInfoCallback(DailySignPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(ClockCount info) {
        if (presenter.view != null) {
            presenter.view.showSignInfo(info);
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) {
            presenter.view.onLoadFailed(code, errorMsg);
        }
    }
}
