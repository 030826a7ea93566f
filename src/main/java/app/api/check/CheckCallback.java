package app.api.check;

import net.rentarex.HttpObserver;

import app.entity.AuditInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of an audit-list request. Made with a page number it carries a page of the list (page 1
 * replaces the rows, a later page is added, a null list counts as empty); made without, it carries
 * the number of orders a batch pass passed.
 */
public class CheckCallback extends HttpObserver {
    public final CheckPresenter presenter;
    public final Integer page;

    public CheckCallback(CheckPresenter presenter, Integer page) {
        this.presenter = presenter;
        this.page = page;
    }

    public CheckCallback(CheckPresenter presenter) {
        this(presenter, null);
    }

    @Override
    public void onSuccess2(Object data) {
        CheckView view = presenter.view;
        if (view == null) {
            return;
        }
        if (page == null) {
            view.onBatchSuccess((Integer) data);
            return;
        }
        List<AuditInfo> list = data == null ? new ArrayList<>() : (List<AuditInfo>) data;
        if (page == 1) {
            view.replaceItems(list);
        } else {
            view.appendItems(list);
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) {
            presenter.view.onRequestError(code, errorMsg);
        }
    }
}
