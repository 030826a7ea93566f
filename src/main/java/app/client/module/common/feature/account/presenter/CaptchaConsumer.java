/*
 * An RxJava observer that passes the image code's bytes to the ForgetPasswordPresenter's view, but
 * only while the presenter still has a view. Subscription and completion need no handling.
 */
package app.client.module.common.feature.account.presenter;

import app.util.Logger;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Hands the image code's bytes (uid imgCaptchaUid) to the view; a failed load is only logged. */
public class CaptchaConsumer implements Observer<byte[]> {
    public final ForgetPasswordPresenter presenter;
    public final String imgCaptchaUid;

    public CaptchaConsumer(ForgetPasswordPresenter presenter, String imgCaptchaUid) {
        this.presenter = presenter;
        this.imgCaptchaUid = imgCaptchaUid;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(byte[] bytes) {
        if (presenter.view != null) {
            // The view is checked on each emission, so bytes that arrive after the screen has gone
            // are dropped instead of being dereferenced on null.
            presenter.view.onCaptchaImageLoaded(bytes);
        }
    }

    @Override
    public void onError(Throwable e) {
        Logger.error(Logger.TAG, e);
    }

    @Override
    public void onComplete() {
    }
}
