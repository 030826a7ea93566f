/*
 * Abstract paged list of TaskStats for a single task state, which each subclass supplies through
 * getTaskState. The RefundPresenter created in createPresenter carries out requests. loadData asks
 * TaskApi.getPublishList for the state, keyword and page, and RefundListCallback handles the
 * reply. Replies come back through the view methods: showPendingList replaces the rows,
 * showTaskList appends rows, and showTask replaces or drops a single row. EventBus messages reload
 * the list, or re-fetch the row at the saved position, when they concern this page.
 */
package app.task.manage.status;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberel.android.darenbang.R;
import com.zx.core.code.fragment.BaseListFragment;

import app.base.BaseRecyclerAdapter;
import lib.base.mvp.BasePresenter;
import app.util.AppHelper;
import app.util.Logger;
import lib.widget.dialog.LoadingDialog;
import app.api.TaskApi;
import com.app.client.main.presenter.refund.RefundListCallback;
import com.app.client.main.presenter.refund.RefundPresenter;
import com.app.client.main.presenter.refund.RefundView;
import app.entity.TaskStats;
import app.entity.TaskWithSteps;
import app.helper.EventMessage;
import app.project.core.main.state.TaskStatus2;
import app.text.DecimalTextWatcher;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class TaskListFragment<RA extends BaseRecyclerAdapter> extends BaseListFragment<BasePresenter, RA, TaskStats>
        implements RefundView {
    public static final int DEFAULT_VALUE;
    /**
     * Index of the row that was tapped last. The item-update event in onMsg reads it, so it must
     * be kept current on every click.
     */
    public int position;
    /**
     * Search text sent with every page request. It starts as null and is set only by
     * SearchClickListener.
     */
    public String keyword;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * This state id is used for the list query, to filter reload events in onMsg, and to decide in
     * showTask whether an updated row still belongs here.
     */
    public abstract Integer getTaskState();

    @Override
    public void onItemClick(int position, Object data) {
        this.position = position;
    }

    /**
     * When no presenter exists yet the call does nothing. The int page size and index are boxed
     * because getPublishList takes Integers, and the third filter argument is always null.
     */
    @Override
    public void loadData(int pageSize, int pageIndex) {
        BasePresenter basePresenter = this.presenter;
        if (null != basePresenter) {
            RefundPresenter p = (RefundPresenter) basePresenter;
            Integer state = getTaskState();
            String keyword2 = keyword;
            Integer size = pageSize;
            Integer page = pageIndex;
            // 结果回调
            AppHelper.subscribeOnMain(((TaskApi) p.model).getPublishList(state, keyword2, null, size, page),
                    new RefundListCallback(p, page));
        }
    }

    @Override
    public void showRefundTask(TaskWithSteps bean, TaskStats task) {

    }

    /**
     * Subclasses return true to get the search header built in initViews.
     */
    public boolean hasSearchHeader() {
        return false;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The header container is emptied before the search layout is added, so only the search
        // bar is shown there.
        if (hasSearchHeader()) {
            header_layout.removeAllViews();
            View searchLayout = View.inflate(context, R.layout.layout_search, null);
            EditText input = searchLayout.findViewById(R.id.header_search_input);
            ImageView clear = searchLayout.findViewById(R.id.header_search_clear);
            TextView search = searchLayout.findViewById(R.id.header_search);
            // input
            input.addTextChangedListener(new DecimalTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The clear icon is visible only while the field holds at least one character.
                    // INVISIBLE keeps its space in the layout, so the search bar does not shift.
                    if (s != null && s.length() >= 1) {
                        clear.setVisibility(View.VISIBLE);
                    } else {
                        clear.setVisibility(View.INVISIBLE);
                    }
                }
            });
            // clear & search
            clear.setOnClickListener(new ClearTextClickListener(input));
            search.setOnClickListener(new SearchClickListener(this, input));

            header_layout.addView(searchLayout);
        }

    }

    /**
     * Each time the page becomes visible, paging restarts at page 1 and the first 25 rows are
     * requested. The loading dialog is checked for null because this can run before the dialog
     * exists.
     */
    @Override
    public void onVisibilityChanged(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            page = 1;
            LoadingDialog d = loadingDialog;
            if (null != d) {
                d.show();
            }
            loadData(25, page);
        }
    }

    @Override
    public void showTaskList(List<TaskStats> taskList) {
        // The finally block always ends the load-more animation, even when a null list or an
        // adapter error leaves the rows as they were.
        try {
            if (null != taskList) {
                this.dataList.addAll(taskList);
            }
            this.adapter.notifyDataSetChanged();
        } catch (Exception e1) {
            Logger.error(Logger.TAG, e1);
        } finally {
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showTask(TaskStats taskStats) {
        try {
            // Rows are matched by task id. When no row has the id, the update is ignored.
            int position = -1;
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getTask().getId().equals(taskStats.getTask().getId())) {
                    position = i;
                    break;
                }
            }
            if (position < 0) {
                return;
            }
            dataList.remove(position);
            // A task whose state still matches this page goes back in at the same index and only
            // that row is redrawn. Otherwise the task has moved to another status page, so it
            // stays removed and the whole list is redrawn.
            if (taskStats.getTask().getState() == getTaskState()) {
                dataList.add(position, taskStats);
                this.adapter.notifyItemChanged(position);
            } else {
                this.adapter.notifyDataSetChanged();
            }
        } catch (Exception e1) {
            Logger.error(Logger.TAG, e1);
        }
    }

    @Override
    public void showPendingList(List<TaskStats> game_list) {
        // The loading dialog and the pull-to-refresh indicator are ended before the rows are
        // replaced. A null list leaves the page empty.
        loadingDialog.cancel();
        smartRefreshLayout.finishRefresh();
        dataList.clear();
        if (null != game_list) {
            dataList.addAll(game_list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onChildClick(View view, String type, int position, Object data) {
        this.position = position;
    }

    @Override
    public BasePresenter createPresenter() {
        return new RefundPresenter(this);
    }

    /**
     * After a refund action completes, the list reloads from page 1 so that rows which have
     * changed state disappear.
     */
    @Override
    public void showRefundDone() {
        loadingDialog.cancel();
        page = 1;
        loadData(25, 1);
    }

    @Override
    public void onError(int code, String message) {
        // A page two tabs away has lost its views to the pager: only a page with its list reports.
        if (getView() != null) {
            onRequestError(code, message);
        }
    }

    @Override
    public void showLoading(String msg) {
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    /**
     * The type string is parsed with Integer.parseInt, so it must be numeric, or
     * NumberFormatException is thrown. Its value is passed to loadTaskByStatus.
     */
    @Override
    public void showRefundMessage(String msg, String type) {
        this.loadingDialog.cancel();
        if (!TextUtils.isEmpty(msg)) {
            AppHelper.showBottomSuccessToast(msg);
        }
        RefundPresenter p = (RefundPresenter) presenter;
        p.loadTaskByStatus(Integer.parseInt(type));
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg(EventMessage event) {
        try {
            // The list-reload event reloads only the page whose state equals the TaskStatus2 in
            // the event. Other pages ignore it, and event data of any other type is skipped.
            if ("REQUEST_UPDATE_DATA_TASK_MANAGER_LIST".equals(event.type)) {
                Object obj = event.data;
                if (obj instanceof TaskStatus2) {
                    TaskStatus2 state = (TaskStatus2) obj;
                    Integer curState = getTaskState();
                    int lb = curState.intValue();
                    int la = state.getState();
                    if (la == lb) {
                        loadingDialog.setMessage("加载中");
                        loadingDialog.show();
                        page = 1;
                        loadData(25, 1);
                    }
                }

            }
            if ("REQUEST_UPDATE_DATA_TASK_MANAGER_LIST_ITEM".equals(event.type)) {
                int p = position;
                // Uses the last position saved by setPosition or onChildClick; the size check
                // skips the reload if the list has shrunk since then.
                if (dataList.size() > p) {
                    ((RefundPresenter) presenter).loadTaskByStatus(dataList.get(p).getTask().getId());
                }
            }
        } catch (Exception e1) {
            // Any exception while handling an event, such as a cast failure, is logged and does
            // not reach the event bus.
            Logger.error(Logger.TAG, e1);
        }
    }
}
