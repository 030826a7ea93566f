package app.api.reward;

import app.api.history.PubHistoryPresenter;

/**
 * Presenter of the new users' reward task list (task/hall/{sortBy}). Its TaskApi service is read as model; the list asks for each
 * page and the answer goes back through RewardTaskCallback.
 */
public class RewardTaskPresenter extends PubHistoryPresenter {

    public RewardTaskPresenter(RewardTaskView view) {
        super(view);
    }
}
