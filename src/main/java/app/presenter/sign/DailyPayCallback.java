package app.presenter.sign;

import app.core.common.logic.api.sign.DailySignPresenter;
import app.util.UiUtils;
import net.rentarex.HttpObserver;

/** The 1-yuan registration: success says so and reloads the counts; a failure goes to onActionFailed. */
public class DailyPayCallback extends HttpObserver<Object> {
    public final DailySignPresenter presenter;

    public DailyPayCallback(DailySignPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(Object result) {
        UiUtils.showBottomSuccessToast("报名成功，明天记得来打卡哦~");
        presenter.reload();
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) {
            presenter.view.onActionFailed(code, errorMsg);
        }
    }
}
