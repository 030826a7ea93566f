/*
 * Requests one page of refresh history and uses the page number to choose how the view takes it:
 * page 1 replaces the list and any other page appends. Failures go to onError.
 */
package app.core.common.module.presenter.record;

import app.api.TaskApi;
import app.entity.FlushHistoryItem;
import app.entity.PageResult;
import app.util.AppHelper;
import lib.base.mvp.BasePresenter;
import net.rentarex.HttpObserver;

/** Loads the user's refresh records (user/getFlushHistory) page by page. */
public class RefreshRecordPresenter extends BasePresenter<RefreshRecordView, TaskApi> {

    public RefreshRecordPresenter(RefreshRecordView view) {
        super(view);
    }

    @Override
    protected Class<TaskApi> apiClass() {
        return TaskApi.class;
    }

    public void loadRecords(int size, int page) {
        // Without a model the call ends here, and the view gets no callback at all.
        if (model == null) {
            return;
        }
        AppHelper.subscribeOnMain(model.getFlushHistory(size, page), new HttpObserver<PageResult<FlushHistoryItem>>() {
            @Override
            public void onSuccess2(PageResult<FlushHistoryItem> result) {
                if (view == null) {
                    return;
                }
                // A null result passes null on instead of a list, to either view method.
                if (page == 1) {
                    view.showRecords(result == null ? null : result.getRecords());
                } else {
                    view.appendRecords(result == null ? null : result.getRecords());
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (view != null) {
                    view.onError(code, errorMsg);
                }
            }
        });
    }
}
