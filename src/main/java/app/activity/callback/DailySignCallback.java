/*
 * Turns the result of a payment choice into a request to join the clock-in challenge. It reads
 * payType and money from the result map, shows a processing state on the daily-sign view, and
 * subscribes the request on the main thread with a DailyPayCallback.
 */
package app.activity.callback;

import com.zx.core.code.activity.DailySignActivity;

import app.base.view.BaseView;
import app.callback.ResultCallback;
import app.api.TaskApi;
import app.presenter.sign.DailyPayCallback;
import app.core.common.logic.api.sign.DailySignPresenter;
import app.core.common.logic.api.sign.DailySignView;
import app.util.UiUtils;

import java.math.BigDecimal;
import java.util.Map;

public class DailySignCallback implements ResultCallback {

    public final DailySignActivity activity;

    public DailySignCallback(DailySignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object o) {
        // The result must be a Map with an Integer under payType and a BigDecimal under money, or
        // the casts throw ClassCastException.
        Map map = (Map) o;
        DailySignPresenter presenter = (DailySignPresenter) activity.presenter;
        Integer payType = (Integer) map.get("payType");
        BigDecimal money = (BigDecimal) map.get("money");
        BaseView view = presenter.view;
        if (view != null) {
            ((DailySignView) view).showLoading("处理中...");
        }
        UiUtils.subscribeOnMain(((TaskApi) presenter.model).joinClockChallenge(payType, money), new DailyPayCallback(presenter));
    }
}
