package app.api.bindphone;

import io.reactivex.disposables.Disposable;
import net.rentarex.HttpObserver;

/** Answer to one bind-phone request: success goes to the view's onBindSuccess, failure to onError; the presenter is busy meanwhile. */
public class BindObserver extends HttpObserver<String> {
    public final BindPhonePresenter presenter;

    public BindObserver(BindPhonePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.busy = true;
    }

    @Override
    public void onSuccess2(String o) {
        presenter.busy = false;
        if (presenter.view != null) presenter.view.onBindSuccess();
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        presenter.busy = false;
        if (presenter.view != null) presenter.view.onError(code, errorMsg);
    }
}
