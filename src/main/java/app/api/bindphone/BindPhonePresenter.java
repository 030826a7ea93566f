package app.api.bindphone;

import app.presenter.BaseTaskPresenter;

/**
 * Binds a phone to the signed-in account. The screen sends the code request (user/bindingPhone) and
 * the bind (user/checkPhoneBindingCode) through model; busy holds from a request until its answer.
 */
public class BindPhonePresenter extends BaseTaskPresenter<BindPhoneView> {
    public boolean busy;

    public BindPhonePresenter(BindPhoneView view) {
        super(view);
    }

    public boolean isBusy() {
        return busy;
    }
}
