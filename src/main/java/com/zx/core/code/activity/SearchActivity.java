package com.zx.core.code.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenberel.android.darenbang.R;
import com.jojo.android.zxlib.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zx.core.code.fragment.AA_HallFragment;
import com.zx.core.code.presenter.hall.HallPresenter;
import com.zx.core.code.presenter.hall.HallTaskListCallback;
import com.zx.core.code.presenter.hall.HallView;

import app.entity.Task2;
import app.util.AppHelper;

import java.util.List;

/**
 * The hall's search (opened from the hall's search box for signed-in users with a score of 30 or
 * more): the user types a task name and searches; the matching tasks come from task/search a page
 * at a time (pull up for the next page) in the hall's rows, and tapping one opens the task.
 */
public class SearchActivity extends BaseActivity<HallPresenter> implements HallView, OnRefreshLoadMoreListener {
    public static final int PAGE_SIZE = 20;

    public EditText search_et;
    public SmartRefreshLayout smartRefreshLayout;
    public EmptyRecyclerView recyclerView;
    public View empty_layout;
    public AA_HallFragment.HallTaskAdapter adapter;
    /** The name searched for; the next pages keep it even if the box is edited meanwhile. */
    public String keyWord;
    /** The last page loaded. */
    public int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public HallPresenter createPresenter() {
        return new HallPresenter(this);
    }

    @Override
    public void initView() {
        search_et = findViewById(R.id.search_et);
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        empty_layout = findViewById(R.id.empty_layout);
        adapter = new AA_HallFragment.HallTaskAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.search_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
    }

    /** A new search from the box's text (trimmed); an empty box asks for a name instead. */
    public void search() {
        String text = search_et.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            AppHelper.showBottomInfoToast("请输入任务名称");
            return;
        }
        keyWord = text;
        loadingDialog.setMessage("搜索中");
        loadingDialog.show();
        loadData(1);
    }

    public void loadData(int current) {
        if (presenter == null || presenter.model == null || keyWord == null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            return;
        }
        AppHelper.subscribeOnMain(presenter.model.search(keyWord, PAGE_SIZE, current),
                new HallTaskListCallback(presenter, current));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadData(1);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadData(page + 1);
    }

    /** page 1 replaces the rows (and shows the empty note when nothing matched), a later page adds to them. */
    @Override
    public void showHallTasks(List<Task2> tasks, int page) {
        loadingDialog.cancel();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        if (page == 1) {
            this.page = 1;
            adapter.items.clear();
            recyclerView.setEmptyView(empty_layout);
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
        loadingDialog.cancel();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        if (!TextUtils.isEmpty(message)) {
            AppHelper.showBottomInfoToast(message);
        }
    }
}
