/*
 * Shows one task's timers as a paged list with a page size of 25. The title is chosen by a timer
 * type of 1 or 2, read from the launching intent. Every load goes through the presenter's
 * loadTimers, started by onInitData, pull-to-refresh, a REQUEST_REFRESH_TIMER_LIST event or auto
 * load-more. Results come back through showTimers, onRequestError, onTimerStateUpdated and
 * onTimerRemoved. The items list is handed to the adapter by reference, so rows change by mutating
 * that list and then notifying the adapter, and pageIndex tracks the last page requested and is
 * reset to 1 on every full reload.
 */
package com.zx.core.code.activity;

import org.greenrobot.eventbus.EventBus;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.tencent.qcloud.tim.uikit.R;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zx.core.code.adapter.AA_TimerAdapter;

import app.api.timer.TimerListPresenter;
import app.api.timer.TimerListView;
import app.entity.TimerItem;
import app.helper.EventMessage;
import app.util.StrUtils;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.widget.DefaultLoadMoreView;
import app.base.BaseRecyclerAdapter;
import lib.base.mvp.BasePresenter;
import app.util.AppHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 定时置顶/自动刷新列表界面
 */
public class TimerListActivity extends BaseActivity
        implements BaseRecyclerAdapter.OnItemEventListener, OnItemMenuClickListener, TimerListView {
    /**
     * Created in onInitData; it reads the same items list this activity fills and reports clicks
     * back through its listener field.
     */
    public AA_TimerAdapter adapter;
    @BindView(2131297830)
    public SwipeRecyclerView swipeMenuRecyclerView;
    @BindView(2131297826)
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Last page requested; load-more increments it before asking, and a load-more failure
     * decrements it back.
     */
    public int pageIndex = 1;
    public ArrayList<TimerItem> items = new ArrayList<>();
    public Integer taskId;
    public Integer timerType;
    public static final int DEFAULT_STATE = 0;

    @BindView(2131297946)
    public TextView title_tv;

    @Override
    public int getLayoutId() {
        return 2131493026;
    }

    @Override
    public void onItemClick(int adapterPosition, Object dataBean) {
        TimerItem timer = (TimerItem) dataBean;

        openAutoRefreshSetting(timer);
    }

    @Override
    public void initView() {
        // -1 is the fallback when the extra is absent, so it marks a launch without a task id; the
        // activity then shows a toast and finishes.
        taskId = getIntent().getIntExtra("taskId", -1);
        if (taskId == -1) {
            AppHelper.showBottomInfoToast("任务ID异常，请联系管理员。");
            finish();
        }

        timerType = getIntent().getIntExtra("timerType", -1);
        if (timerType == -1) {
            AppHelper.showBottomInfoToast("计时器类型异常，请联系管理员。");
            finish();
        }

        // Only types 1 and 2 set a title; any other value keeps the layout's text.
        if (timerType == 1) {
            title_tv.setText("定时置顶");
        } else if (timerType == 2) {
            title_tv.setText("自动刷新");
        }

        swipeRefreshLayout
                .setColorSchemeColors(getResources().getColor(R.color.colorPrimary),
                        getResources().getColor(R.color.colorPrimaryDark),
                        getResources().getColor(2131099749));
        swipeMenuRecyclerView
                .setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        swipeMenuRecyclerView.setLongPressDragEnabled(false); // 不用长按拖拽功能。
        swipeMenuRecyclerView.setItemViewSwipeEnabled(false); // 不用滑动删除功能。
        swipeMenuRecyclerView.setAutoLoadMore(true);// 自动加载更多。
        swipeMenuRecyclerView.setLoadMoreView(new DefaultLoadMoreView(this));

        // The creator adds no items to either menu.
        swipeMenuRecyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            }
        });
    }

    @Override
    public void initListener() {
        swipeMenuRecyclerView.setOnItemMenuClickListener(this);
        swipeMenuRecyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request so the presenter gets the next page number, e.g.
                // with page 1 loaded, the first load-more asks for page 2.
                pageIndex++;
                ((TimerListPresenter) presenter).loadTimers(taskId, timerType, 25, pageIndex);
            }
        });

        //设置刷新监听
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 下拉刷新后加载数据。
                pageIndex = 1;
                ((TimerListPresenter) presenter).loadTimers(taskId, timerType, 25, 1);
            }
        });

    }

    @Override
    public void onInitData() {
        // Cancelled again by showTimers or onRequestError, whichever the first request reaches.
        loadingDialog.setMessage("正在加载...");
        loadingDialog.show();
        adapter = new AA_TimerAdapter(this);
        swipeMenuRecyclerView.setAdapter(adapter);
        adapter.listener = this;
        // Shared reference: showTimers changes this list in place and only calls notify, so
        // assigning a new list object here would detach the adapter from later data.
        adapter.items = items;

        // Full reloads always restart at page 1 so that showTimers can treat the result as a
        // replacement.
        pageIndex = 1;
        ((TimerListPresenter) presenter).loadTimers(taskId, timerType, 25, 1);
    }

    @Override
    public void onMsg(EventMessage msg) {
        super.onMsg(msg);
        // Lets other screens force a reload of page 1 through the event bus.
        if ("REQUEST_REFRESH_TIMER_LIST".equals(msg.type)) {
            pageIndex = 1;
            ((TimerListPresenter) presenter).loadTimers(taskId, timerType, 25, 1);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return new TimerListPresenter(this);
    }

    public void onItemAction(String name, int adapterPosition, TimerItem dataBean) {
        TimerItem timer = dataBean;

        // Only the "switch" child action is handled; other names do nothing.
        if (name.equals("switch")) {
            int fromState = timer.getState();
            // State 0 becomes 1 and any other state becomes 0, e.g. a timer in state 1 requests 0.
            int nState = fromState == DEFAULT_STATE ? 1 : 0;
            ((TimerListPresenter) presenter).updateTimerState(adapterPosition, timer.getId(), nState);
            // The row's state is set before the presenter replies; onTimerStateUpdated then writes
            // the state again and redraws the row.
            timer.setState(nState);
        }

    }

    @Override
    public void showLoading(String msg) {
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    @Override
    public void onRequestError(int code, String msg) {
        loadingDialog.cancel();

        // 加载更多失败时，在底部视图显示错误信息。
        swipeRefreshLayout.setRefreshing(false);
        // -2 marks a failed load-more, and stepping pageIndex back makes the next load-more ask
        // for the same page again. Every error still shows its message as a toast.
        if (code == -2) {
            // The load-more footer shows msg, or the library's load-error text when msg is empty.
            pageIndex--;
            this.swipeMenuRecyclerView.loadMoreError(code, msg);
        }
        AppHelper.showBottomInfoToast(msg);
    }


    @Override
    public void showTimers(List<TimerItem> list, boolean refleshMode) {
        loadingDialog.cancel();
        // true means a page-1 reload, so the list is replaced and the refresh spinner stopped;
        // otherwise the page is appended below the existing rows.
        if (refleshMode) {
            items.clear();
            items.addAll(list);
            swipeRefreshLayout.setRefreshing(false);
        } else {
            items.addAll(list);
            // 结束加载更多，并按结果更新底部视图。
            // A page of exactly 25 counts as "more available". For example, 25 items hides the
            // footer, 7 items shows "no more", and 0 items shows the empty text. If the last page
            // holds exactly 25, one more request follows and returns 0.
            boolean dataEmpty = list.size() == 0;
            boolean hasMore = list.size() == 25;
            this.swipeMenuRecyclerView.loadMoreFinish(dataEmpty, hasMore);
        }
        // A full notify covers both the replaced and the appended case.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onChildClick(View view, String name, int adapterPosition, Object dataBean) {
        TimerItem timer = (TimerItem) dataBean;
        onItemAction(name, adapterPosition, timer);
    }

    @Override
    public void onItemClick(SwipeMenuBridge bridge, int adapterPosition) {
        // 先关闭菜单。
        bridge.closeMenu();
        // The position the menu was opened on picks the timer, and state 2 is sent for it;
        // onTimerRemoved drops the row when its code is 2.
        int timerId = items.get(adapterPosition).getId();
        ((TimerListPresenter) presenter).updateTimerState(adapterPosition, timerId, 2);
    }

    @Override
    public void onTimerStateUpdated(int code, String msg, int adapterPosition, int requestedState) {
        // The stored state is derived from requestedState: 0 stores 1 and any other value stores
        // 0.
        items.get(adapterPosition).setState(requestedState == DEFAULT_STATE ? 1 : 0);
        adapter.notifyItemChanged(adapterPosition);
        loadingDialog.cancel();
        AppHelper.showBottomInfoToast(msg);
    }

    public void openAutoRefreshSetting(TimerItem autoRefreshTimer) {
        // Only type-2 timers open the settings screen, so taps on type-1 rows do nothing. The
        // timer goes along as an extra, and request code 658 matches the one the add button uses.
        if (timerType == 2) {
            Intent intent = new Intent(this, SettingAutoRefreshTimerActivity.class);
            intent.putExtra("taskId", taskId);
            intent.putExtra("timer", autoRefreshTimer);
            startActivityForResult(intent, 658);
        }
    }

    @Override
    public void onTimerRemoved(int adapterPosition, int code) {
        loadingDialog.cancel();
        // Only code 2 removes the row, but the task manager list is told to update whatever the
        // code.
        if (code == 2) {
            items.remove(adapterPosition);
            adapter.notifyItemRemoved(adapterPosition);
        }

        // 提醒任务管理列表更新UI。
        StrUtils.postEvent("REQUEST_UPDATE_DATA_TASK_MANAGER_LIST_ITEM", null, EventBus.getDefault());
    }
}
