package app.presenter.callback;

import app.base.view.BaseView;
import app.entity.TaskInfo;

import java.util.List;

/**
 * View of a paged task list load (HomeListLoader): page 1 arrives in onDataLoaded, later pages in
 * onMoreLoaded; hasMore is true while a page came back full.
 */
public interface ListLoadCallback extends BaseView {
    void onDataLoaded(List<? extends TaskInfo> data, boolean hasMore);

    void onMoreLoaded(List<? extends TaskInfo> data, boolean hasMore);

    /** The load of page failed with errMsg. */
    @Override
    void onError(int page, String errMsg);
}
