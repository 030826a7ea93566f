package com.zx.core.code.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenberel.android.darenbang.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jojo.android.zxlib.view.EmptyRecyclerView;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zx.core.code.presenter.hall.HallPresenter;
import com.zx.core.code.presenter.hall.HallTaskListCallback;
import com.zx.core.code.presenter.hall.HallView;

import app.base.BaseRecyclerAdapter;
import app.entity.Task2;
import app.util.AppHelper;
import app.helper.EventMessage;
import app.helper.ViewUtils;
import app.util.UiUtils;
import app.util.Utils;
import e.r.a.b.f.h_2;
import e.r.a.b.l.c;
import lib.base.BaseFragment;
import lib.widget.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.math.BigDecimal;
import java.util.List;

/**
 * The reward hall tab: the hall's task list (task/hallList), paged, for the device filter the user
 * chose and, while hide_complete is on, without the tasks the user has already done. Its views
 * and clicks (publish, search, daily welfare, hide completed) are bound by AA_HallFragment_ViewBinding.
 */
public class AA_HallFragment extends BaseFragment<HallPresenter> implements HallView, c {
    public static final int PAGE_SIZE = 20;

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
    }

    @Override
    public void bindListeners() {
        smartRefreshLayout.m(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /** The first load. */
    @Override
    public void showLoading() {
        loadData(true, true);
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
        Utils.subscribe(presenter.model.hallList(sortBy, null, ViewUtils.getFilterType(), filterEnabled, PAGE_SIZE, current),
                new HallTaskListCallback(presenter, current));
    }

    @Override
    public void n1(h_2 refreshLayout) {
        loadData(true, false);
    }

    @Override
    public void b2(h_2 refreshLayout) {
        loadData(false, false);
    }

    @Override
    public void showHallTasks(List<Task2> tasks, int page) {
        loadingDialog.cancel();
        smartRefreshLayout.e();
        smartRefreshLayout.d();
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
    public void onError(int code, String message) {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
        if (smartRefreshLayout != null) {
            smartRefreshLayout.e();
            smartRefreshLayout.d();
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
}
