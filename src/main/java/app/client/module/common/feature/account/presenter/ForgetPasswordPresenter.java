package app.client.module.common.feature.account.presenter;

import app.client.module.common.feature.account.view.ForgetPasswordView;
import app.presenter.BaseTaskPresenter;

/** Resets a forgotten password; the screen sends the requests through model and these observers. */
public class ForgetPasswordPresenter extends BaseTaskPresenter<ForgetPasswordView> {

    public ForgetPasswordPresenter(ForgetPasswordView view) {
        super(view);
    }
}
