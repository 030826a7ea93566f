/*
 * Shows a paged list of topping usage records, with pull-to-refresh and load-more. The activity
 * keeps one records list that the adapter reads directly, and pageNum holds the last page
 * requested, 25 records per page. A first load or a refresh asks for page 1, and onRecordsLoaded
 * replaces the list. Load-more asks for the next page, and onMoreRecords appends to the list.
 * onError stops both refresh animations and steps pageNum back, so the failed page is requested
 * again.
 */
package com.zx.core.code.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.jojo.android.zxlib.view.EmptyRecyclerView;
import com.king.zxing.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter.ToppingRecordAdapter;
import app.api.topping.ToppingRecordPresenter;
import app.api.topping.ToppingRecordView;
import lib.base.mvp.BasePresenter;
import app.helper.ViewUtils;
import app.util.AppHelper;

import java.util.ArrayList;
import java.util.List;

public class ToppingRecordActivity extends BaseActivity implements OnRefreshLoadMoreListener, ToppingRecordView {
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.layout_empty)
    public View layout_empty;

    @BindView(R.id.recyclerView)
    public EmptyRecyclerView recyclerView;

    public ToppingRecordAdapter adapter;

    public int pageNum = 1;
    /**
     * The adapter's items field points at this same list, so it is cleared and filled in place.
     * Assigning a new list here would leave the adapter showing the old one.
     */
    public List<JSONObject> records = new ArrayList<>();

    @Override
    public void initView() {
        recyclerView.setEmptyView(layout_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter = new ToppingRecordAdapter(this));
        adapter.items = records;
        // Created here because onInitData shows this dialog, so it must exist before that call.
        loadingDialog = ViewUtils.createLoadingDialog(this);
    }

    @Override
    public void onInitData() {
        loadingDialog.show();
        ((ToppingRecordPresenter) presenter).loadRecords(25, pageNum);
    }

    @Override
    public BasePresenter createPresenter() {
        return new ToppingRecordPresenter(this);
    }

    @Override
    public void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onError(int code, String message) {
        loadingDialog.cancel();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Undoes the increment from onLoadMore. If page 3 fails, pageNum drops back to 2 and the
        // next load-more asks for page 3 again. A failed page-1 load leaves it at 1.
        if (pageNum > 1) pageNum--;
        AppHelper.showBottomDarkToast("似乎出了点问题~~QAQ");
    }

    @Override
    public int getLayoutId() {
        return 2131492977;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Returns to the first page. The result arrives in onRecordsLoaded, which replaces the
        // whole list.
        pageNum = 1;
        ((ToppingRecordPresenter) presenter).loadRecords(25, pageNum);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advanced before the request so the presenter receives the next page. After page 1, for
        // example, this asks for page 2.
        pageNum++;
        ((ToppingRecordPresenter) presenter).loadRecords(25, pageNum);
    }

    @Override
    public void onRecordsLoaded(ArrayList<JSONObject> items) {
        // The list is cleared even when items is null, so a null first page leaves it empty rather
        // than stale.
        records.clear();
        if (items != null) records.addAll(items);
        adapter.notifyDataSetChanged();
        loadingDialog.cancel();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onMoreRecords(ArrayList<JSONObject> items) {
        if (items != null) records.addAll(items);
        adapter.notifyDataSetChanged();
        smartRefreshLayout.finishLoadMore();
    }
}
