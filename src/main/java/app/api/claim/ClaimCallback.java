package app.api.claim;

import net.rentarex.HttpObserver;

/**
 * Answer to claiming a task from the home list: success goes to onTaskClaimed, a failure to
 * showError with the server's code and message. Nothing is shown once the view is gone.
 */
public class ClaimCallback extends HttpObserver<String> {
    public final ClaimPresenter presenter;

    public ClaimCallback(ClaimPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(String result) {
        if (presenter.view != null) {
            presenter.view.onTaskClaimed(result);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.view != null) {
            presenter.view.showError(code, msg);
        }
    }
}
