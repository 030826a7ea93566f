package app.api.claim;

import app.entity.PageResult;
import app.entity.SystemNotice;
import net.rentarex.HttpObserver;

/**
 * The system notices of the home ticker: the records of the first page. A null page shows none.
 */
public class NoticeListCallback extends HttpObserver<PageResult<SystemNotice>> {
    public final ClaimPresenter presenter;

    public NoticeListCallback(ClaimPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(PageResult<SystemNotice> page) {
        if (presenter.view != null) {
            presenter.view.showNotices(page == null ? null : page.getRecords());
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.view != null) {
            presenter.view.showError(code, msg);
        }
    }
}
