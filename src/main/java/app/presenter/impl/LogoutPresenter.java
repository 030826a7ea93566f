package app.presenter.impl;

import app.presenter.BaseTaskPresenter;
import app.presenter.view.ConfigView;

/** Account cancellation: the screen sends checkCancelAccount through model and LogoutCheckObserver. */
public class LogoutPresenter extends BaseTaskPresenter<ConfigView> {

    public LogoutPresenter(ConfigView view) {
        super(view);
    }
}
