/*
 * Lists the tasks of one publish history id, page by page. loadData asks TaskApi.getPublishHistory
 * through the PubHistoryPresenter. PubHistoryCallback returns each page as replaceItems or
 * appendItems, which fill dataList for the PubHistoryAdapter. Tapping a row opens that task's
 * detail screen.
 */
package app.home.helper;

import android.graphics.Color;
import android.view.View;

import app.adapter.PubHistoryAdapter;
import app.api.TaskApi;
import app.api.history.PubHistoryCallback;
import app.api.history.PubHistoryPresenter;
import app.api.history.PubHistoryView;
import app.base.BaseRecyclerAdapter;
import lib.base.mvp.BasePresenter;
import app.entity.Task;
import app.entity.TaskInfo;
import app.util.AppHelper;
import app.util.Logger;
import app.util.Utils;

import com.zx.core.code.fragment.BaseListFragment;

import java.util.List;

public class PubHistoryListFragment extends BaseListFragment implements PubHistoryView {

    /**
     * Must be set before the first load; while it is null, loadData only logs an error and sends
     * no request.
     */
    public Integer historyId;

    @Override
    public void onItemClick(int position, Object item) {
        // Rows must be Task objects; an item of any other type fails this cast.
        Task o = (Task) item;
        AppHelper.openTaskDetailView(getContext(), o.getId());
    }

    @Override
    public void loadData(int pageSize, int page) {
        PubHistoryPresenter presenter = (PubHistoryPresenter) this.presenter;
        Integer historyId = this.historyId;
        if (historyId == null) {
            Throwable throwable = new Throwable("pubHistory id is null!!!!");
            Logger.error(Logger.TAG, throwable);
        } else {
            Object api = presenter.model;
            // With no model, the request is skipped without a log.
            if (api != null) {
                Utils.subscribe(((TaskApi) api).getPublishHistory(historyId, pageSize, page), new PubHistoryCallback(presenter, page));
            }
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return new PubHistoryPresenter(this);
    }

    @Override
    public CharSequence getTipsText() {
        return null;
    }

    @Override
    public void replaceItems(List<TaskInfo> data) {
        // Closes the loading dialog and refresh spinner, then rebuilds dataList; a null page
        // leaves the list empty.
        loadingDialog.cancel();
        smartRefreshLayout.finishRefresh();
        dataList.clear();
        if (data != null) {
            dataList.addAll(data);
        }
        ((PubHistoryAdapter) adapter).notifyDataSetChanged();
    }

    @Override
    public void appendItems(List<TaskInfo> data) {
        // Unlike replaceItems, the rows already loaded stay and the new page goes after them; a
        // null page adds nothing.
        loadingDialog.cancel();
        smartRefreshLayout.finishLoadMore();
        if (data != null) {
            dataList.addAll(data);
        }
        ((PubHistoryAdapter) adapter).notifyDataSetChanged();
    }

    @Override
    public void initViews() {
        // The white background is set before the base class builds the list views.
        content_layout.setBackgroundColor(Color.WHITE);
        super.initViews();
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new PubHistoryAdapter(getContext());
    }

    @Override
    public void onChildClick(View child, String tag, int position, Object item) {

    }
}
