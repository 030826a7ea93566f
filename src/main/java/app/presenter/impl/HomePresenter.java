package app.presenter.impl;

import app.presenter.BaseTaskPresenter;
import app.presenter.view.HomeView;

/**
 * Presenter of the games page. Its TaskApi service is read as model; the quality-task config it
 * asks for comes back through QualityConfigObserver.
 */
public class HomePresenter extends BaseTaskPresenter<HomeView> {

    public HomePresenter(HomeView view) {
        super(view);
    }
}
