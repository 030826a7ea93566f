package app.ui.task.presenter;

import app.api.AvatarPresenter;
import app.mvp.view.ConfigCallback;

/**
 * Presenter of the city picker: the screen requests the area dictionary's version and, when its cache is
 * stale, the dictionary; AreaVersionObserver and AreaDataObserver report them to view.
 */
public class CitySelectPresenter extends AvatarPresenter<ConfigCallback> {

    public CitySelectPresenter(ConfigCallback view) {
        super(view);
    }
}
