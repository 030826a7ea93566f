package app.module.mvp.presenter;

import app.module.mvp.view.RealNameSwitchView;
import app.presenter.BaseTaskPresenter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import net.rentarex.HttpObserver;

/**
 * Loads a switch config as text (GET user/getSystemConfig/{type}) and hands it to the view's
 * onSwitchChanged with the type it was loaded for. A failure goes to onError.
 */
public class RealNameSwitchPresenter extends BaseTaskPresenter<RealNameSwitchView> {

    public RealNameSwitchPresenter(RealNameSwitchView view) {
        super(view);
    }

    public void loadConfig(final String type) {
        if (model == null) {
            return;
        }
        model.getSystemConfigByType(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<String>() {
                    @Override
                    public void onSuccess2(String cfg) {
                        if (view != null) {
                            view.onSwitchChanged(cfg, type);
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        if (view != null) {
                            view.onError(code, errorMsg);
                        }
                    }
                });
    }
}
