package app.api.reward;

import app.api.history.PubHistoryView;

/** The new users' reward task list (task/hall/{sortBy}) as its presenter sees it: the same paged rows as a publish history. */
public interface RewardTaskView extends PubHistoryView {
}
