/*
 * Paged list of recharge records with pull-to-refresh and load-more, using a page size of 25.
 * onInitData requests page 1 behind a loading dialog. onSuccess replaces the whole list, while
 * onHistoryLoaded appends a page and advances pageNo. The record list is shared by reference with
 * the adapter, so both callbacks change it in place and then notify.
 */
package com.zx.core.code.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import butterknife.BindView;

import com.jojo.android.zxlib.view.LoadMoreListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.R;

import app.adapter.HistoryAdapter;
import app.api.rechargehistory.RechargeHistoryPresenter;
import app.api.rechargehistory.RechargeHistoryView;
import app.entity.WithdrawalResult;
import app.helper.ViewUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import lib.base.mvp.BasePresenter;
import lib.widget.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class RechargeHistoryActivity extends BaseActivity implements RechargeHistoryView, com.scwang.smartrefresh.layout.listener.OnRefreshListener, com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener {

	@BindView(R.id.listView)public LoadMoreListView listView;//充值记录listView
	@BindView(R.id.layout_empty)public View layout_empty;
	@BindView(R.id.refreshLayout)public SmartRefreshLayout refreshLayout;

	public LoadingDialog historyLoadingDialog;
	public HistoryAdapter historyAdapter;
	/**
	 * The same list object is handed to the adapter in initView; reassigning this field instead of
	 * clearing and filling it would leave the adapter showing the old list.
	 */
	public List<WithdrawalResult> historyRecords = new ArrayList<>();//充值记录
	/**
	 * The highest page loaded so far, starting at 1.
	 */
	public int pageNo = 1;
	
	@Override
	public int getLayoutId() {
		return 2131492974;
	}

	@Override
	public BasePresenter createPresenter() {
		return new RechargeHistoryPresenter(this);
	}

	@Override
	public void initView() {
		listView.setEmptyView(layout_empty);
		listView.setDividerHeight(0);
		listView.setDivider(new ColorDrawable(Color.TRANSPARENT));
		// Turns off the list's own paging, since load-more is driven by the SmartRefreshLayout
		// listener instead.
		listView.setEnabledLoadMore(false);

		historyAdapter = new HistoryAdapter(this);
		listView.setAdapter(historyAdapter);
        historyAdapter.items = historyRecords;

		historyLoadingDialog = ViewUtils.createLoadingDialog(this);
	}

	@Override
	public void initListener() {
		refreshLayout.setOnRefreshLoadMoreListener(this);
	}

	@Override
	public void onInitData() {
		historyLoadingDialog.show();
		((RechargeHistoryPresenter) presenter).loadHistory(25, pageNo);
	}

	@Override
	public void onSuccess(Object result) {
		// Clearing before adding means a refresh shows only the newly fetched records.
		List items = (List) result;
		historyLoadingDialog.cancel();
		refreshLayout.finishRefresh();
		historyRecords.clear();
        historyRecords.addAll(items);
        historyAdapter.notifyDataSetChanged();
	}

	@Override
	public void onHistoryLoaded(List<WithdrawalResult> items) {
		refreshLayout.finishLoadMore();
		// pageNo advances only when a page actually arrives, so after a failed load-more the same
		// page is requested again.
		pageNo++;
		historyRecords.addAll(items);
		historyAdapter.notifyDataSetChanged();
	}

	@Override
	public void onRequestError(int code, String message) {
		// Finishes both the refresh and load-more animations, since the error does not say which
		// request failed.
		historyLoadingDialog.cancel();
		refreshLayout.finishRefresh();
		refreshLayout.finishLoadMore();
	}

	@Override
	public void showLoading() {}

	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		// Resets paging so the next load-more asks for page 2.
		pageNo = 1;
		((RechargeHistoryPresenter) presenter).loadHistory(25, 1);
	}

	/**
	 * pageNo advances once the page arrives, so the page requested is one past the last one loaded.
	 */
	@Override
	public void onLoadMore(RefreshLayout refreshLayout) {
		((RechargeHistoryPresenter) presenter).loadHistory(25, pageNo + 1);
	}
}
