package app.api.reward;

import app.api.history.PubHistoryCallback;

/** One page of the new users' reward task list (task/hall/{sortBy}), handled as a page of a publish history. */
public class RewardTaskCallback extends PubHistoryCallback {

    public RewardTaskCallback(RewardTaskPresenter presenter, int page) {
        super(presenter, page);
    }
}
