package app.api.topping;

import app.api.TaskApi;
import lib.base.mvp.BasePresenter;

/**
 * Presenter of ToppingPackageActivity: the screen and its dialog listener call model themselves
 * (listAllVipProps, buyProp); requesting is true while a purchase is on its way.
 */
public class ToppingPackagePresenter extends BasePresenter<ToppingPackageView, TaskApi> {
    public boolean requesting;

    public ToppingPackagePresenter(ToppingPackageView view) {
        super(view);
    }

    @Override
    protected Class<TaskApi> apiClass() {
        return TaskApi.class;
    }

    public boolean isRequesting() {
        return requesting;
    }
}
