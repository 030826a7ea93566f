package app.api.history;

import app.presenter.BaseTaskPresenter;

/**
 * Presenter of a user's publish history (task/pubHistory). Its TaskApi service is read as model; the list asks for each page and the
 * answer goes back through PubHistoryCallback.
 */
public class PubHistoryPresenter extends BaseTaskPresenter<PubHistoryView> {

    public PubHistoryPresenter(PubHistoryView view) {
        super(view);
    }
}
