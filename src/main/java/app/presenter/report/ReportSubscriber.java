/*
 * Forwards the server's pending-report prompt, or its error code and message, to the view of the
 * given presenter.
 */
package app.presenter.report;

import com.alibaba.fastjson.JSONObject;

import app.api.tipoff.TipOffPresenter;
import net.rentarex.HttpObserver;

/** The pending-report prompt ({prosecutionCount}) for the reports screen: passed to view.onSuccess. */
public class ReportSubscriber extends HttpObserver<JSONObject> {
    public final TipOffPresenter presenter;

    public ReportSubscriber(TipOffPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(JSONObject response) {
        // The view is read when the answer arrives, so once the presenter's view is gone neither
        // callback reaches a screen.
        if (presenter.view != null) {
            presenter.view.onSuccess(response);
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) {
            presenter.view.onError(code, errorMsg);
        }
    }
}
