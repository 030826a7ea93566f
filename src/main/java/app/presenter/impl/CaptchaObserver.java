package app.presenter.impl;

import app.presenter.view.LoginView;
import app.util.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives the image captcha made for uid (raw image bytes) and shows it on the presenter's view.
 * A failed request leaves the shown image as it is; nothing reaches a view that is gone.
 */
public class CaptchaObserver implements Observer<byte[]> {
    public final PhoneLoginPresenter presenter;
    public final String uid;

    public CaptchaObserver(PhoneLoginPresenter presenter, String uid) {
        this.presenter = presenter;
        this.uid = uid;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(byte[] bytes) {
        if (presenter.view != null) {
            ((LoginView) presenter.view).showCaptcha(bytes);
        }
    }

    @Override
    public void onError(Throwable e) {
        Logger.error(Logger.TAG, "图形验证码获取失败 " + uid + ": " + e);
    }

    @Override
    public void onComplete() {
    }
}
