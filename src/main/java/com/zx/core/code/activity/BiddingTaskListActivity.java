/*
 * Shows a paged list of Task2 items that BiddingTaskPresenter loads 25 at a time, and returns a
 * tapped item to the caller. The first load and pull-to-refresh request page 1 and expect
 * showTasks to replace the list. Load-more requests the next page and expects appendTasks to add
 * to it. The adapter and this class share one list object, so every update changes it in place and
 * then calls notifyDataSetChanged. onError stops both refresh indicators and undoes the page step
 * of a failed load-more.
 */
package com.zx.core.code.activity;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.jojo.android.zxlib.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter.BiddingTaskAdapter;
import app.api.bidding.BiddingTaskPresenter;
import app.api.bidding.BiddingTaskView;
import app.entity.Task2;

import app.base.BaseRecyclerAdapter;
import lib.base.mvp.BasePresenter;
import app.util.CoreUtils;

import java.util.ArrayList;
import java.util.List;

public class BiddingTaskListActivity extends BaseActivity implements OnRefreshLoadMoreListener, BiddingTaskView, BaseRecyclerAdapter.OnItemEventListener {

    @BindView(2131297762)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(2131297164)
    public View layout_empty;
    @BindView(2131297569)
    public EmptyRecyclerView recyclerView;
    public BiddingTaskAdapter adapter;
    /**
     * 1-based number of the last page requested; onError keeps it matching what has actually
     * loaded.
     */
    public int pageNumber = 1;
    /**
     * The same instance is given to the adapter in initView, so it must be mutated, never
     * reassigned, or the adapter keeps drawing the old list.
     */
    public List<Task2> taskList = new ArrayList<>();


    @Override
    public int getLayoutId() {

        return 2131492901;
    }


    @Override
    public BasePresenter createPresenter() {
        return new BiddingTaskPresenter(this);
    }

    @Override
    public void initView() {
        recyclerView.setEmptyView(layout_empty);
        adapter = new BiddingTaskAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.items = taskList;
    }

    @Override
    public void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // This dereferences adapter, which initView creates, so initView has to run first.
        adapter.listener = this;
    }

    @Override
    public void onInitData() {
        loadingDialog.show();
        // Resets paging so the showTasks result replaces any earlier pages instead of adding to
        // them.
        pageNumber = 1;
        ((BiddingTaskPresenter)presenter).loadTasks(25, pageNumber);
    }

    @Override
    public void onError(int errorCode, String message) {
        loadingDialog.cancel();
        CoreUtils.showBottomErrorToast(message);
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // Only a load-more request runs with a page above 1, so step back to the failed page.
        if (pageNumber > 1) {
            pageNumber--;
        }
    }

    @Override
    public void onItemClick(int position, Object data) {
        selectTask((Task2) data);
    }

    // Hands the chosen task back to the calling screen.
    public void selectTask(Task2 task) {
        Intent intent = new Intent();
        intent.putExtra("selectedTask", task);
        // The caller reads the chosen task from the "selectedTask" extra of a RESULT_OK result.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onChildClick(View view, String viewType, int position, Object data) {
        Task2 task = (Task2) data;
        onTaskClicked();
    }

    @Override
    public void onLoadMore(RefreshLayout smartRefreshLayout) {
        // For example, with page 1 shown, pulling up requests page 2. If that fails, onError drops
        // pageNumber back to 1, so the next pull asks for page 2 again.
        pageNumber++;
        ((BiddingTaskPresenter)presenter).loadTasks(25, pageNumber);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNumber = 1;
        ((BiddingTaskPresenter)presenter).loadTasks(25, pageNumber);
    }

    @Override
    public void showTasks(List<Task2> tasks) {
        loadingDialog.cancel();
        smartRefreshLayout.finishRefresh();
        // Clearing and refilling keeps the list instance the adapter holds.
        taskList.clear();
        taskList.addAll(tasks);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void appendTasks(List<Task2> tasks) {
        // Only the load-more indicator is stopped here; the loading dialog is shown only for the
        // first load.
        smartRefreshLayout.finishLoadMore();
        taskList.addAll(tasks);
        adapter.notifyDataSetChanged();
    }

    public void onTaskClicked(){}
}
