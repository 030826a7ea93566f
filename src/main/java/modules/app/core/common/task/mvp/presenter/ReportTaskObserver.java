/*
 * Delivers the answer to the report-type request to ReportTaskPresenter's view. The view is
 * checked on each callback, because it may be gone by then.
 */
package modules.app.core.common.task.mvp.presenter;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.rentarex.HttpObserver;

/** The task report types for view.onListLoaded (an empty list when none); a failure goes to onError. */
public class ReportTaskObserver extends HttpObserver<List<JSONObject>> {
    public final ReportTaskPresenter presenter;

    public ReportTaskObserver(ReportTaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(List<JSONObject> types) {
        if (presenter.view != null) {
            // A null answer becomes a new empty list, so onListLoaded never gets null; a non-null
            // list is passed on as is.
            presenter.view.onListLoaded(types == null ? new ArrayList<JSONObject>() : types);
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) {
            presenter.view.onError(code, errorMsg);
        }
    }
}
