/*
 * Shows the reward balance from App.userInfo and the wallet records fetched 25 at a time through
 * WalletRecordPresenter. onInitData posts REQUEST_USER_UPDATE, and when USER_UPDATE_OK arrives
 * onMsg calls loadData, which sets the balance and asks for page 1. Replies come back through
 * onRecords, which replaces dataList, or through onMoreRecords, which appends to it and advances
 * page. The adapter holds the same dataList object, so both callbacks change it in place and then
 * call notifyDataSetChanged.
 */
package com.zx.core.code.activity;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jojo.android.zxlib.view.LoadMoreListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.R;
import com.fenberel.android.darenbang.App;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import shared.app.core.main.adapter.WalletRecordAdapter;
import app.entity.WalletRecord;
import app.helper.EventMessage;
import shared.app.core.main.presenter.wallet.WalletRecordPresenter;
import shared.app.core.main.presenter.wallet.WalletRecordView;
import app.util.StrUtils;
import lib.base.mvp.BasePresenter;
import app.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Reward balance screen. It shows the balance and a paged list of wallet records, with refresh and
 * load-more callbacks coming through OnRefreshLoadMoreListener.
 */
public class MoneyRewardActivity extends BaseActivity implements
        OnRefreshLoadMoreListener, WalletRecordView {

    @BindView(2131297188)
    public LoadMoreListView listView;
    @BindView(2131297164)
    public View layout_empty;
    @BindView(2131297575)
    public SmartRefreshLayout refreshLayout;

    @BindView(2131296424)
    public TextView balance_tv;

    /**
     * Owned by the activity and handed to the adapter in initView; it must be changed in place and
     * never reassigned, or the adapter would keep showing the old list.
     */
    public List<WalletRecord> dataList = new ArrayList<>();
    public WalletRecordAdapter adapter;

    /**
     * Number of the last page merged into dataList; reset to 1 on a full reload and raised only
     * after a load-more reply succeeds.
     */
    public int page = 1;

    @Override
    public void onInitData() {
        // Requests fresh user info only; the list is not loaded until the USER_UPDATE_OK reply
        // reaches onMsg.
        StrUtils.postEvent("REQUEST_USER_UPDATE", null, EventBus.getDefault());
    }

    // Reload once the user info has been refreshed
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg(EventMessage eventMessage) {
        // Putting the constant first keeps a message with a null type from throwing.
        if ("USER_UPDATE_OK".equals(eventMessage.type)) {
            loadData();
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return 2131492947;
    }

    @Override
    public void initView() {
        listView.setEmptyView(layout_empty);
        listView.setDividerHeight(0);
        // A one-entry ColorStateList with an empty state set matches every state, so the loading
        // spinner is tinted colorPrimaryDark whatever its state.
        listView.getLoadingProgress().setIndeterminateTintList(new ColorStateList(new int[][]{new int[0]}, new int[]{getResources().getColor(R.color.colorPrimaryDark)}));
        listView.setAdapter(adapter = new WalletRecordAdapter(this));

        // Because this is the same list object, the adapter sees every later clear and addAll
        // without being handed a new list.
        adapter.dataList = dataList;
    }

    @Override
    public BasePresenter createPresenter() {
        return new WalletRecordPresenter(this);
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void loadData() {
        // The balance is read from the cached App.userInfo, which onInitData asked to refresh
        // before this reload was triggered.
        balance_tv.setText(App.userInfo.getPayMoney());

        // Resetting page means the onRecords reply starts the list over instead of continuing from
        // the old position.
        page = 1;
        ((WalletRecordPresenter) presenter).getRecords(25, page);
    }

    @Override
    public void onFail(int code, String message) {
        refreshLayout.finishLoadMore();
        UiUtils.showBottomDarkToast(message);
    }

    @Override
    public void onMoreRecords(List<WalletRecord> list) {
        // page advances only once data has arrived, so a failed load-more asks for the same page
        // next time; for example, with page 2 loaded, a success makes it 3.
        page++;
        dataList.addAll(list);

        refreshLayout.finishLoadMore();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the page after the last one loaded, for example 2 after 1.
        ((WalletRecordPresenter) presenter).getRecords(25, page + 1);
    }

    @Override
    public void onRecords(List<WalletRecord> list) {
        // A first-page reply replaces the list rather than appending to it, so a refresh or reload
        // does not duplicate records.
        dataList.clear();
        dataList.addAll(list);

        refreshLayout.finishRefresh();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // Issues the same first-page request as loadData but leaves the balance text as it is.
        page = 1;
        ((WalletRecordPresenter) presenter).getRecords(25, page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
