/*
 * Shows the user's refresh usage history as a paged list with pull-to-refresh and load-more.
 * onInitData loads page 1 with a loading dialog, onRefresh reloads page 1, and onLoadMore asks for
 * the next page, each with a page size of 25 through RefreshRecordPresenter. showRecords replaces
 * the contents of the records list and appendRecords adds to them, both in place, because the
 * adapter holds the same list. onError undoes the page step and stops both the refresh and
 * load-more indicators.
 */
package com.zx.core.code.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jojo.android.zxlib.view.EmptyRecyclerView;
import com.king.zxing.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.core.common.module.adapter.RefreshRecordAdapter;
import app.entity.FlushHistoryItem;
import app.core.common.module.presenter.record.RefreshRecordPresenter;
import app.core.common.module.presenter.record.RefreshRecordView;
import app.helper.ViewUtils;
import lib.base.mvp.BasePresenter;
import app.util.AppHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class RefreshRecordActivity extends BaseActivity implements OnRefreshLoadMoreListener, RefreshRecordView {

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    //无数据显示
    @BindView(R.id.layout_empty)
    public View layout_empty;

    @BindView(R.id.recyclerView)
    public EmptyRecyclerView recyclerView;

    /**
     * The page number starts at 1. onRefresh resets it to 1 and onLoadMore advances it.
     */
    public int pageIndex = 1;
    /**
     * The adapter's items point at this list from initView on, so it is only cleared and added to,
     * never reassigned.
     */
    public List<FlushHistoryItem> records = new ArrayList<>();
    public RefreshRecordAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_refresh_record;
    }

    @Override
    public void initListener() {
        //刷新与加载更多
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initView() {
        //无数据布局
        recyclerView.setEmptyView(layout_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));
        adapter = new RefreshRecordAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.items = records;

        // onInitData shows this dialog, so initView has to run first; only showRecords and onError
        // cancel it.
        loadingDialog = ViewUtils.createLoadingDialog(this);
    }

    @Override
    public void onInitData() {
        loadingDialog.show();
        ((RefreshRecordPresenter)presenter).loadRecords(25,pageIndex);
    }

    @Override
    public BasePresenter createPresenter() {
        return new RefreshRecordPresenter(this);
    }

    @Override
    public void onError(int errcode, String error) {
        // A failed page beyond the first is requested again on the next load-more.
        if (pageIndex > 1) {
            // Example: at page 3, a load-more moves to 4; if that fails, the page drops back to 3
            // and the next load-more asks for 4 again. Page 1 stays at 1.
            --pageIndex;
        }
        loadingDialog.cancel();
        // Both finish calls run because the error does not say whether a refresh or a load-more
        // failed.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        AppHelper.showBottomDarkToast("似乎出了点问题~~QAQ");
    }

    @Override
    public void appendRecords(List<FlushHistoryItem> items) {
        // A null page adds nothing, but the adapter is still notified and finishLoadMore() still runs.
        if (items != null) {
            records.addAll(items);
        }
        adapter.notifyDataSetChanged();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request is sent, which is why onError steps it back.
        ++pageIndex;
        ((RefreshRecordPresenter)(presenter)).loadRecords(25,pageIndex);
    }

    @Override
    public void showRecords(List<FlushHistoryItem> items) {
        // The list is cleared before the null check, so a null result leaves it empty instead of
        // keeping old rows.
        records.clear();
        if (items != null) {
            records.addAll(items);
        }
        adapter.notifyDataSetChanged();
        loadingDialog.cancel();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts at page 1, so the next load-more asks for page 2.
        pageIndex = 1;
        ((RefreshRecordPresenter)(presenter)).loadRecords(25,pageIndex);
    }
}
