package com.zx.core.code.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.darenbang.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jojo.android.zxlib.view.EmptyRecyclerView;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zx.core.code.adapter.AA_TopRecomAdapter;
import com.zx.core.code.presenter.hall.HallCategoryCallback;
import com.zx.core.code.presenter.hall.HallPresenter;
import com.zx.core.code.presenter.hall.HallRecommendCallback;
import com.zx.core.code.presenter.hall.HallTaskListCallback;
import com.zx.core.code.presenter.hall.HallView;
import com.zx.core.code.v2.activity.TaskFilterActivity;

import app.base.BaseRecyclerAdapter;
import app.config.CategoryHelper;
import app.entity.Task2;
import app.util.AppHelper;
import app.helper.EventMessage;
import app.helper.ViewUtils;
import app.util.ActivityNavigator;
import app.util.UiUtils;
import app.util.Utils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import lib.base.BaseFragment;
import lib.widget.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.math.BigDecimal;
import java.util.List;

/**
 * The reward hall tab: the hall's task list (task/hallList), paged, in the order of the sort tab, of
 * the category tab, for the device filter the user chose (TaskFilterActivity, opened by filterView)
 * and, while hide_complete is on, without the tasks the user has already done. Above it, the first
 * rows of the hall (task/hall/{sortBy} in the default order) as recommended tasks (AA_TopRecomAdapter).
 * Its views and clicks (publish, search, daily welfare, hide completed) are bound by
 * AA_HallFragment_ViewBinding. The welfare screens switch to this tab and then ask for the tasks not
 * done yet (REQUEST_HALL_SWITCH_NOT_DONE) or for the low or high price order (_LOW, _HIGH).
 */
public class AA_HallFragment extends BaseFragment<HallPresenter> implements HallView, OnRefreshLoadMoreListener {
    public static final int PAGE_SIZE = 20;
    /** The sort tabs; a tab's index is the sortBy it sends. */
    public static final String[] SORT_TITLES = {"综合", "低价", "高价"};
    /** Recommended tasks first, then the newest. */
    public static final int SORT_DEFAULT = 0;
    /** The lowest money first. */
    public static final int SORT_LOW = 1;
    /** The highest money first. */
    public static final int SORT_HIGH = 2;
    /** The recommend list shows up to 4 rows. */
    public static final int RECOMMEND_SIZE = 4;

    public AppBarLayout appBarLayout;
    public ViewSwitcher viewSwitcher;
    public TabLayout tabLayout;
    public TextView recommend_title_tv;
    public TextView countdown_time_tv;
    public View countdown_time;
    public EmptyRecyclerView recyclerView;
    public SmartRefreshLayout smartRefreshLayout;
    public View empty_layout;
    public QMUITabSegment sort_tabLayout;
    public TextView type_tv;
    public View filterView;
    public View title_layout;
    public TextView unreadTv;
    public FrameLayout msgView;
    public TextView tips_tv;
    public ImageView hide_complete_iv;
    /** Leave out the tasks the user has done (sent as filterDidName). */
    public boolean filterEnabled;

    public LoadingDialog loadingDialog;
    public HallTaskAdapter adapter;
    public AA_TopRecomAdapter topAdapter;
    public View recommendLayout;
    /** The category of the selected category tab (categoryId of task/hallList); null for all. */
    public Integer categoryId;
    /** The hall's sort order (sortBy of task/hallList). */
    public int sortBy;
    /** The last page loaded. */
    public int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hall;
    }

    @Override
    public HallPresenter createPresenter() {
        return new HallPresenter(this);
    }

    @Override
    public void initViews() {
        loadingDialog = ViewUtils.createLoadingDialog(getContext());
        adapter = new HallTaskAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setEmptyView(empty_layout);
        recyclerView.setAdapter(adapter);
        hide_complete_iv.setImageResource(filterEnabled ? R.mipmap.ic_checked2 : R.mipmap.ic_unchecked);

        recommendLayout = getView().findViewById(R.id.recommend_layout);
        RecyclerView topRecyclerView = getView().findViewById(R.id.top_recyclerView);
        topAdapter = new HallTopAdapter(getContext());
        topRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        topRecyclerView.setAdapter(topAdapter);

        for (String title : SORT_TITLES) {
            sort_tabLayout.addTab(new QMUITabSegment.Tab(title));
        }
        sort_tabLayout.notifyDataChanged();
        sort_tabLayout.selectTab(sortBy);

        tabLayout.addTab(tabLayout.newTab().setText("全部"));
        if (CategoryHelper.isLoaded()) {
            showCategories(CategoryHelper.getCategories());
        } else {
            CategoryHelper.loadCategories(new HallCategoryCallback(this));
        }
    }

    /** A tab per task category after "全部"; its tag is the category's id. */
    public void showCategories(List<JSONObject> categories) {
        for (JSONObject category : categories) {
            tabLayout.addTab(tabLayout.newTab().setText(category.getString("title")).setTag(category.getInteger("id")));
        }
    }

    @Override
    public void bindListeners() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        sort_tabLayout.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                sortBy = index;
                loadData(true, true);
            }

            @Override
            public void onTabUnselected(int index) {
            }

            @Override
            public void onTabReselected(int index) {
            }

            @Override
            public void onDoubleTap(int index) {
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                categoryId = (Integer) tab.getTag();
                loadData(true, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        filterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.start(getContext(), TaskFilterActivity.class);
            }
        });
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /** The first load. */
    @Override
    public void showLoading() {
        loadData(true, true);
        loadRecommend();
    }

    /** Asks for the recommended tasks: the first rows of the hall in its default order. */
    public void loadRecommend() {
        HallPresenter presenter = this.presenter;
        if (presenter == null || presenter.model == null) {
            return;
        }
        Utils.subscribe(presenter.model.getTaskList(SORT_DEFAULT, null, null, null, RECOMMEND_SIZE, 1),
                new HallRecommendCallback(presenter));
    }

    /**
     * Loads page 1 (refresh) or the page after the last one; showLoading puts up the loading
     * dialog until the answer comes.
     */
    public void loadData(boolean refresh, boolean showLoading) {
        HallPresenter presenter = this.presenter;
        if (presenter == null || presenter.model == null) {
            return;
        }
        if (showLoading && loadingDialog != null) {
            loadingDialog.setMessage("加载中");
            loadingDialog.show();
        }
        int current = refresh ? 1 : page + 1;
        Utils.subscribe(presenter.model.hallList(sortBy, categoryId, ViewUtils.getFilterType(), filterEnabled, PAGE_SIZE, current),
                new HallTaskListCallback(presenter, current));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadData(true, false);
        loadRecommend();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadData(false, false);
    }

    @Override
    public void showHallTasks(List<Task2> tasks, int page) {
        loadingDialog.cancel();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        if (page == 1) {
            this.page = 1;
            adapter.items.clear();
        } else if (tasks != null && !tasks.isEmpty()) {
            this.page = page;
        }
        if (tasks != null) {
            adapter.items.addAll(tasks);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showRecommendTasks(List<Task2> tasks) {
        topAdapter.items.clear();
        if (tasks != null) {
            topAdapter.items.addAll(tasks);
        }
        topAdapter.notifyDataSetChanged();
        recommendLayout.setVisibility(topAdapter.items.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onError(int code, String message) {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
        if (!TextUtils.isEmpty(message)) {
            UiUtils.showBottomInfoToast(message);
        }
    }

    /** The switcher at the top of the hall shows its other view. */
    public void textSwitcher() {
        viewSwitcher.showNext();
    }

    /** The task type picker; the hall lists every type until the filter job adds it. */
    public void type_tv(TextView view) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg(EventMessage msg) {
        // Tapping the hall tab again goes back to the top and reloads.
        if ("HALL_TOP_REFRESH".equals(msg.type) && recyclerView != null) {
            recyclerView.scrollToPosition(0);
            appBarLayout.setExpanded(true);
            loadData(true, false);
        } else if ("REQUEST_HALL_SWITCH_NOT_DONE".equals(msg.type)) {
            // From the daily welfare: the tasks the user has not done yet.
            filterEnabled = true;
            hide_complete_iv.setImageResource(R.mipmap.ic_checked2);
            loadData(true, true);
        } else if ("REQUEST_HALL_SWITCH_LOW".equals(msg.type)) {
            sort_tabLayout.selectTab(SORT_LOW);
        } else if ("REQUEST_HALL_SWITCH_HIGH".equals(msg.type)) {
            sort_tabLayout.selectTab(SORT_HIGH);
        } else if ("TASK_DEVICE_FILTER_SUCCESS".equals(msg.type)) {
            // TaskFilterActivity has stored the new device filter.
            loadData(true, true);
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
        super.onDestroyView();
    }

    /** The hall's task rows; tapping one opens the task. */
    public static class HallTaskAdapter extends BaseRecyclerAdapter<Task2> {

        public HallTaskAdapter(android.content.Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_hall_task;
        }

        @Override
        public RecyclerView.ViewHolder createViewHolder(View itemView) {
            return new BaseRecyclerAdapter.ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BaseRecyclerAdapter.ViewHolder h = (BaseRecyclerAdapter.ViewHolder) holder;
            final Task2 task = items.get(position);
            ((TextView) h.findViewById(R.id.title_tv)).setText(task.getTitle());
            BigDecimal money = task.getMoney();
            ((TextView) h.findViewById(R.id.money_tv)).setText(
                    money == null ? "" : "+" + money.stripTrailingZeros().toPlainString() + "元");
            ((TextView) h.findViewById(R.id.info_tv)).setText(
                    task.getName() + "  已完成" + task.getSuccess() + "人  剩余" + task.getCurrentStock() + "个");
            h.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppHelper.openTaskDetailView(context, task.getId());
                }
            });
        }
    }

    /** The recommended rows; tapping one opens the task, as the list rows do. */
    public static class HallTopAdapter extends AA_TopRecomAdapter {

        public HallTopAdapter(android.content.Context context) {
            super(context);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            final Task2 task = (Task2) items.get(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppHelper.openTaskDetailView(context, task.getId());
                }
            });
        }
    }
}
