/*
 * Receives the answer to the clock-in totals request and forwards the success or the failure to
 * the records view held by RecordPresenter.
 */
package modules.app.core.code.mvp.record;

import app.entity.ClockCollection;
import net.rentarex.HttpObserver;

/** The clock-in totals (bet, bonus, successful days) for view.onSummaryLoaded; a failure goes to onError. */
public class RecordSubscriber extends HttpObserver<ClockCollection> {
    public final RecordPresenter presenter;

    public RecordSubscriber(RecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(ClockCollection collection) {
        // The view is read when the callback runs, so a view cleared while the request was in
        // flight gets no call.
        if (presenter.view != null) {
            presenter.view.onSummaryLoaded(collection);
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) {
            presenter.view.onError(code, errorMsg);
        }
    }
}
