/*
 * Stores the first loaded page of tasks in the shared Utils.taskCache. Later pages and errors are
 * ignored, and hasMore is not read.
 */
package app.home.helper;

import app.entity.TaskInfo;
import app.presenter.callback.ListLoadCallback;
import app.util.Utils;

import java.util.List;

public final class ListDataCallback implements ListLoadCallback {

    @Override
    public void onDataLoaded(List<? extends TaskInfo> data, boolean hasMore) {
        Utils.taskCache = data;
    }

    @Override
    public void onMoreLoaded(List<? extends TaskInfo> data, boolean hasMore) {

    }

    @Override
    public void onError(int page, String errMsg) {
    }
}
