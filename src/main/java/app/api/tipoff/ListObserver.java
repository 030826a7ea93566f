/*
 * Receives one page of report records for a TipOffPresenter and keeps the page number it was
 * created for, which decides between replacing and appending.
 */
package app.api.tipoff;

import java.util.List;

import app.entity.AppealRecord;
import net.rentarex.HttpObserver;

/** One page of reports: page 1 replaces the rows (setData), later pages are added (appendData). */
public class ListObserver extends HttpObserver<List<AppealRecord>> {
    public final TipOffPresenter presenter;
    public final int page;

    public ListObserver(TipOffPresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void onSuccess2(List<AppealRecord> records) {
        if (presenter.view == null) {
            return;
        }
        // A null reply becomes an empty list, so the view always receives a list; only page 1
        // replaces, and any other page number appends.
        List<AppealRecord> list = records == null ? new java.util.ArrayList<>() : records;
        if (page == 1) {
            presenter.view.setData(list);
        } else {
            presenter.view.appendData(list);
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) {
            presenter.view.onError(code, errorMsg);
        }
    }
}
