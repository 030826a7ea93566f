package app.api.bindphone;

import app.base.view.BaseView;

/** View of BindPhonePresenter: the code was sent (start the countdown), the phone is bound; errors go to onError. */
public interface BindPhoneView extends BaseView {
    void startCountdown();

    void onBindSuccess();
}
