package lib.app.core.code.mvp.export;

import net.rentarex.HttpObserver;

/**
 * The end of an export request: success goes to view.onExportSuccess, a failure to view.showError.
 */
public class ExportTaskObserver extends HttpObserver<Object> {
    public final ExportPresenter presenter;

    public ExportTaskObserver(ExportPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(Object o) {
        if (presenter.view != null) {
            presenter.view.onExportSuccess();
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) {
            presenter.view.showError(code, errorMsg);
        }
    }
}
