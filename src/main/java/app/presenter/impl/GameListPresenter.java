package app.presenter.impl;

import app.presenter.BaseTaskPresenter;
import app.presenter.view.GameListView;

/**
 * Presenter of the quality-task list. Its TaskApi service is read as model; each page comes back
 * through ListTasksObserver.
 */
public class GameListPresenter extends BaseTaskPresenter<GameListView> {

    public GameListPresenter(GameListView view) {
        super(view);
    }
}
