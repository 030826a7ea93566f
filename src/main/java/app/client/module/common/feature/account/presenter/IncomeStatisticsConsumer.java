/*
 * A network callback for the income totals. Both success and failure go to the
 * IncomeStatisticsPresenter's view, and only while the presenter still has one; otherwise the
 * answer is dropped.
 */
package app.client.module.common.feature.account.presenter;

import com.alibaba.fastjson.JSONObject;

import net.rentarex.HttpObserver;

/** The answer to GET user/getIncomeStatistics, handed to the presenter's view. */
public class IncomeStatisticsConsumer extends HttpObserver<JSONObject> {
    public final IncomeStatisticsPresenter presenter;

    public IncomeStatisticsConsumer(IncomeStatisticsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(JSONObject data) {
        if (presenter.view != null) {
            presenter.view.onIncomeLoaded(data);
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) {
            // A null error message becomes an empty string, so onRequestError always receives
            // non-null text.
            presenter.view.onRequestError(code, errorMsg == null ? "" : errorMsg);
        }
    }
}
