package app.presenter.report;

import app.api.tipoff.TipOffPresenter;
import app.constant.TaskStatus;
import app.util.Logger;
import net.rentarex.HttpObserver;

/**
 * Answer of cancelling the pending prompt of status (the dot is already cleared on the screen): only a
 * failure is logged.
 */
public class CancelPendingPromptSubscriber extends HttpObserver<Object> {
    public final TipOffPresenter presenter;
    public final TaskStatus status;

    public CancelPendingPromptSubscriber(TipOffPresenter presenter, TaskStatus status) {
        this.presenter = presenter;
        this.status = status;
    }

    @Override
    public void onSuccess2(Object o) {
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        Logger.error(Logger.TAG, "cancelPendingPrompt " + status + ": " + errorMsg);
    }
}
