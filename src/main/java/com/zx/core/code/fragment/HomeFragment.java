/*
 * Loads banners, system notices and pages of home tasks through the ClaimPresenter's model. Each
 * request gets its own callback, which reports back through showBanners, showNotices, showTasks or
 * onError. page holds the last page shown: a refresh asks for page 1 and replaces the list, while
 * loading more asks for page + 1 and appends. The notice ticker is an interval subscription, and
 * the banner's auto play follows visibility. Views are nulled in onDestroyView, so the callback
 * methods check banner, textSwitcher and smartRefreshLayout before use.
 */
package com.zx.core.code.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.darenbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import app.api.claim.BannerListCallback;
import app.api.claim.ClaimPresenter;
import app.api.claim.ClaimView;
import app.api.claim.HomeTaskListCallback;
import app.api.claim.NoticeListCallback;
import app.entity.SystemNotice;
import app.entity.TaskInfo;
import app.helper.EventMessage;
import app.helper.ViewUtils;
import app.home.helper.BannerImageLoader;
import app.home.helper.HomeMenuClickListener;
import app.home.helper.ClaimClickListener;
import app.home.helper.MainSwitchClickListener;
import app.home.helper.NoticeTickConsumer;
import app.home.helper.OpenItemClickListener;
import app.util.UiUtils;
import app.util.Utils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import lib.base.BaseFragment;
import lib.widget.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The home tab: the banner menu, the system notice ticker and the home task list (claim a task,
 * open its detail, or go on to the hall at the end of the list). The list shows the first page
 * cached at start (Utils.taskCache) until the server's first page arrives; pulling down reloads
 * everything, pulling up at the end loads the next page.
 */
public class HomeFragment extends BaseFragment<ClaimPresenter> implements ClaimView, OnRefreshLoadMoreListener {
    /**
     * Tasks requested per page; passed with every page number to listHomeTasks.
     */
    public static final int PAGE_SIZE = 20;
    /** Seconds each notice stays in the ticker. */
    public static final int NOTICE_SECONDS = 3;

    public Banner banner;
    public TextSwitcher textSwitcher;
    public SmartRefreshLayout smartRefreshLayout;
    public RecyclerView recyclerView;
    public LoadingDialog loadingDialog;
    public TaskListAdapter adapter;

    /** The banners from the server: type, content, title and banner (the image address). */
    public List<JSONObject> bannerData = new ArrayList<>();
    /** The system notices the ticker cycles through. */
    public List<SystemNotice> bannerList = new ArrayList<>();
    /** Index in bannerList of the notice shown. */
    public int retryCount;
    /** The last page of the task list loaded. */
    public int page = 1;
    /**
     * The interval driving the notice ticker. showNotices starts one only while this is null or
     * disposed, so repeated notice loads never stack tickers.
     */
    private Disposable noticeTicker;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_home;
    }

    @Override
    public ClaimPresenter createPresenter() {
        return new ClaimPresenter(this);
    }

    @Override
    public void initViews() {
        View root = getView();
        banner = root.findViewById(R.id.banner);
        textSwitcher = root.findViewById(R.id.textSwitcher);
        smartRefreshLayout = root.findViewById(R.id.smartRefreshLayout);
        recyclerView = root.findViewById(R.id.recyclerView);
        loadingDialog = ViewUtils.createLoadingDialog(getContext());

        // The switcher builds its TextViews from this factory; a single line with an end ellipsis
        // keeps a long notice to one row.
        textSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView tv = new TextView(getContext());
                tv.setSingleLine(true);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setGravity(Gravity.CENTER_VERTICAL);
                return tv;
            }
        });

        // The banner's switch delay reuses NOTICE_SECONDS: 3 seconds gives 3000 ms.
        banner.setImageLoader(new BannerImageLoader(this))
                .setOnBannerClickListener(new HomeMenuClickListener(this))
                .setDelayTime(NOTICE_SECONDS * 1000);
        // Run at once, so the built-in picture fills the banner before any server data arrives.
        showBannerImages();

        adapter = new TaskListAdapter(getContext(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The first page loaded at start is shown until the server's answer replaces it.
        if (Utils.taskCache != null) {
            // replace is true, so the cache becomes the whole list; the page-1 answer in showTasks
            // later replaces it.
            adapter.setTasks(Utils.taskCache, true);
        }
    }

    @Override
    public void bindListeners() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Checked first because EventBus refuses to register the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /** The first load: banners, notices and the first page of tasks. */
    @Override
    public void showLoading() {
        refresh();
    }

    public void refresh() {
        ClaimPresenter presenter = this.presenter;
        // Nothing is requested while the presenter or its model is missing.
        if (presenter == null || presenter.model == null) {
            return;
        }
        // Banners and notices each ask for 10 entries of page 1; the three requests are
        // independent, and their answers may arrive in any order.
        Utils.subscribe(presenter.model.getMotifList(null, 10, 1), new BannerListCallback(presenter));
        Utils.subscribe(presenter.model.getSystemNotice(10, 1), new NoticeListCallback(presenter));
        loadTasks(1);
    }

    public void loadTasks(int page) {
        ClaimPresenter presenter = this.presenter;
        if (presenter != null && presenter.model != null) {
            Utils.subscribe(presenter.model.listHomeTasks(page, PAGE_SIZE), new HomeTaskListCallback(presenter, page));
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page advances only when a non-empty page arrives. After an empty answer this asks for
        // the same page number again.
        loadTasks(page + 1);
    }

    /** Shows the server's banners, or the built-in picture while there are none. */
    private void showBannerImages() {
        List<Object> images = new ArrayList<>();
        // With no server banners the single drawable is used, so the banner is never given an
        // empty list.
        if (bannerData.isEmpty()) {
            images.add(R.drawable.bg_home_banner);
        } else {
            images.addAll(bannerData);
        }
        banner.setImages(images).start();
    }

    @Override
    public void showBanners(List<JSONObject> banners) {
        // null becomes an empty list, which showBannerImages turns into the built-in picture;
        // after the view is gone the data is only stored.
        bannerData = banners == null ? new ArrayList<JSONObject>() : banners;
        if (banner != null) {
            showBannerImages();
        }
    }

    @Override
    public void showNotices(List<SystemNotice> notices) {
        bannerList = notices == null ? new ArrayList<SystemNotice>() : notices;
        // A new notice list restarts at its first entry, which is shown right away.
        retryCount = 0;
        if (textSwitcher == null) {
            return;
        }
        // An empty list leaves the ticker blank.
        textSwitcher.setCurrentText(bannerList.isEmpty() ? "" : bannerList.get(0).getMessage());
        if (noticeTicker == null || noticeTicker.isDisposed()) {
            // The first tick comes NOTICE_SECONDS after start and then every NOTICE_SECONDS; ticks
            // are delivered on the main thread.
            noticeTicker = Observable.interval(NOTICE_SECONDS, NOTICE_SECONDS, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NoticeTickConsumer(this));
        }
    }

    @Override
    public void showTasks(List<? extends TaskInfo> tasks, int page) {
        // Any answer ends both the pull-down and pull-up animations, whichever of them was
        // running.
        loadingDialog.cancel();
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
        // Page 1 always replaces, even when empty, so a refresh that finds no tasks clears the
        // list. A later page is appended and recorded only when it has tasks. Example: page is 3,
        // page 4 comes back empty, page stays 3.
        if (page == 1) {
            this.page = 1;
            adapter.setTasks(tasks, true);
        } else if (tasks != null && !tasks.isEmpty()) {
            this.page = page;
            adapter.setTasks(tasks, false);
        }
    }

    @Override
    public void showLoading(String message) {
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    @Override
    public void onTaskClaimed(String result) {
        // The result string is not shown; the user sees only a fixed success toast.
        loadingDialog.cancel();
        UiUtils.showBottomSuccessToast("领取成功");
    }

    @Override
    public void onError(int code, String message) {
        // loadingDialog is null only before initViews has run; the refresh animations are ended
        // here as in showTasks.
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
        // A null or empty message shows no toast.
        if (!TextUtils.isEmpty(message)) {
            UiUtils.showBottomInfoToast(message);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg(EventMessage msg) {
        // Tapping the home tab again goes back to the top and reloads.
        if ("HOME_TOP_REFRESH".equals(msg.type) && recyclerView != null) {
            // Jumps to the first row, then reloads everything from page 1.
            recyclerView.scrollToPosition(0);
            refresh();
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // banner is null outside the view's lifetime, when visibility changes are ignored.
        if (banner != null) {
            if (visible) {
                banner.startAutoPlay();
            } else {
                banner.stopAutoPlay();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The bus is left and the ticker disposed before the views are nulled, so no event or tick
        // reaches a cleared view.
        EventBus.getDefault().unregister(this);
        if (noticeTicker != null) {
            noticeTicker.dispose();
            noticeTicker = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
        super.onDestroyView();
        banner = null;
        textSwitcher = null;
        smartRefreshLayout = null;
        recyclerView = null;
    }

    /**
     * The home task rows: tapping a row opens the task, its claim button claims it; a last row
     * leads on to the hall.
     */
    public static class TaskListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The row after the last task always uses TYPE_MORE.
         */
        private static final int TYPE_TASK = 0;
        private static final int TYPE_MORE = 1;

        public final Context context;
        public final HomeFragment fragment;
        /**
         * setTasks copies entries in, so this list is not the caller's list.
         */
        public final List<TaskInfo> tasks = new ArrayList<>();

        public TaskListAdapter(Context context, HomeFragment fragment) {
            this.context = context;
            this.fragment = fragment;
        }

        /** replace drops the rows shown before; otherwise the tasks are added at the end. */
        public void setTasks(List<? extends TaskInfo> list, boolean replace) {
            if (replace) {
                tasks.clear();
            }
            if (list != null) {
                tasks.addAll(list);
            }
            // Refreshes every row, since both replacing and appending end here.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // One extra row for the more link, so even an empty list shows it.
            return tasks.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position < tasks.size() ? TYPE_TASK : TYPE_MORE;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int layout = viewType == TYPE_TASK ? R.layout.item_home_task : R.layout.item_home_more;
            View view = LayoutInflater.from(context).inflate(layout, parent, false);
            // An empty holder: rows look their views up afresh in onBindViewHolder.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            View view = holder.itemView;
            if (getItemViewType(position) == TYPE_MORE) {
                // The more row carries no task; its link gets a MainSwitchClickListener built on
                // this adapter.
                view.findViewById(R.id.more_tv).setOnClickListener(new MainSwitchClickListener(this));
                return;
            }
            TaskInfo item = tasks.get(position);
            ((TextView) view.findViewById(R.id.title_tv)).setText(item.getTitle());
            ((TextView) view.findViewById(R.id.name_tv)).setText(item.getName());
            // Money is shown without trailing zeros: 5.50 becomes +5.5元 and 10.00 becomes +10元;
            // null shows nothing.
            BigDecimal money = item.getMoney();
            ((TextView) view.findViewById(R.id.money_tv)).setText(
                    money == null ? "" : "+" + money.stripTrailingZeros().toPlainString() + "元");
            // Both listeners are set on every bind, because a recycled view still holds those of
            // the row it showed before.
            view.findViewById(R.id.claim_tv).setOnClickListener(new ClaimClickListener(this, item));
            view.setOnClickListener(new OpenItemClickListener(this, item));
        }
    }
}
