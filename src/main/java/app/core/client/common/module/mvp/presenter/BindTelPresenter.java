package app.core.client.common.module.mvp.presenter;

import app.core.client.common.module.mvp.view.BindTelView;
import app.presenter.BaseTaskPresenter;

/**
 * Binds a phone to a WeChat account that logs in for the first time: the screen sends the code
 * request, the bind and then the WeChat login through model and these callbacks.
 */
public class BindTelPresenter extends BaseTaskPresenter<BindTelView> {

    public BindTelPresenter(BindTelView view) {
        super(view);
    }
}
