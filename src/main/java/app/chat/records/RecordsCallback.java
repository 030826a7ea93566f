/*
 * Delivers a paged system-notice response to a RecordsView. onSuccess2 casts the result to
 * PageResult and passes its records, while onFailure passes the code and message to showError; a
 * null view is skipped.
 */
package app.chat.records;

import app.entity.PageResult;
import net.rentarex.HttpObserver;

public class RecordsCallback extends HttpObserver {
    public final RecordsPresenter presenter;
    public final int type;

    public RecordsCallback(RecordsPresenter presenter, int type) {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.view != null) {
            presenter.view.showError(code, msg);
        }
    }

    @Override
    public void onSuccess2(Object o) {
        PageResult pageResult = (PageResult) o;
        if (presenter.view != null) {
            // Only type 1 is reported as a refresh; any other value passes false.
            presenter.view.showRecords(pageResult.getRecords(), type == 1);
        }
    }
}
