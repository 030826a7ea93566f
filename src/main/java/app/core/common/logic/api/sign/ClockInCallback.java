package app.core.common.logic.api.sign;

import app.util.UiUtils;
import net.rentarex.HttpObserver;

/** The clock-in: success says so and reloads the counts; a failure goes to onActionFailed. */
public class ClockInCallback extends HttpObserver<Object> {
    public final DailySignPresenter presenter;

    public ClockInCallback(DailySignPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(Object result) {
        UiUtils.showBottomSuccessToast("打卡成功！");
        presenter.reload();
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) {
            presenter.view.onActionFailed(code, errorMsg);
        }
    }
}
