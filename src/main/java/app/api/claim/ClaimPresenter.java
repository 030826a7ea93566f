package app.api.claim;

import app.presenter.BaseTaskPresenter;

/**
 * Presenter of the home screen. Its TaskApi service is read as model; the calls are made by the
 * screen and its listeners, and each answer goes back to the view through a callback of this
 * package.
 */
public class ClaimPresenter extends BaseTaskPresenter<ClaimView> {

    public ClaimPresenter(ClaimView view) {
        super(view);
    }
}
