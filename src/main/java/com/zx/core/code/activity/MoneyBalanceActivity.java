/*
 * Shows the task-money balance and its bill records in a list with pull to refresh and load more.
 * onInitData only posts REQUEST_USER_UPDATE. When USER_UPDATE_OK arrives on the main thread,
 * loadData draws App.userInfo's earnMoney and asks the presenter for page 1 of 25 records. The
 * presenter answers through onRecords, which replaces the rows, or onMoreRecords, which appends
 * them. The field page moves forward only when a later page actually arrives. onFail closes the
 * loading dialog and both refresh indicators, whichever request failed.
 */
package com.zx.core.code.activity;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import com.fenberel.android.darenbang.App;
import com.fenberel.android.darenbang.R;
import com.jojo.android.zxlib.view.LoadMoreListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.entity.WalletRecord;
import app.helper.EventMessage;
import app.presenter.money.MoneyBalancePresenter;
import app.presenter.money.MoneyBalanceView;
import app.util.StrUtils;
import app.util.UiUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import lib.base.mvp.BasePresenter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import shared.app.core.main.adapter.WalletRecordAdapter;

/**
 * Task-money balance (任务金额): the balance (earnMoney) and its bills, a page at a time with pull to
 * refresh and load more; withdraw (type 1) and moving all of it into the reward balance are the
 * binding's clicks.
 */
public class MoneyBalanceActivity extends BaseActivity implements OnRefreshLoadMoreListener, MoneyBalanceView {

    public LoadMoreListView listView;
    public View layout_empty;
    public SmartRefreshLayout refreshLayout;
    public TextView balance_tv;

    public List<WalletRecord> dataList = new ArrayList<>();
    public WalletRecordAdapter adapter;

    public int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_money_balance;
    }

    @Override
    public BasePresenter createPresenter() {
        return new MoneyBalancePresenter(this);
    }

    @Override
    public void initView() {
        listView.setEmptyView(layout_empty);
        listView.setDividerHeight(0);
        // A ColorStateList whose only state set is an empty array matches every state, so the
        // loading spinner is colorPrimaryDark whatever its state.
        listView.getLoadingProgress().setIndeterminateTintList(new ColorStateList(new int[][]{new int[0]}, new int[]{getResources().getColor(R.color.colorPrimaryDark)}));
        listView.setAdapter(adapter = new WalletRecordAdapter(this));
        // The adapter shows this list, which the replies change in place.
        adapter.dataList = dataList;
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onInitData() {
        // The balance is redrawn when USER_UPDATE_OK brings the fresh user info.
        StrUtils.postEvent("REQUEST_USER_UPDATE", null, EventBus.getDefault());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg(EventMessage eventMessage) {
        if ("USER_UPDATE_OK".equals(eventMessage.type)) {
            loadData();
        }
    }

    @Override
    public void loadData() {
        balance_tv.setText(App.userInfo.getEarnMoney());
        // Resetting page here makes the next load more ask for page 2 after the balance is
        // reloaded.
        page = 1;
        ((MoneyBalancePresenter) presenter).getRecords(25, page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        ((MoneyBalancePresenter) presenter).getRecords(25, page);
    }

    /**
     * page is not advanced here; onMoreRecords does that when the reply comes. From page 1 this
     * asks for 2, and page becomes 2 only on success. A failure leaves it at 1, so the next pull
     * asks for page 2 again.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        ((MoneyBalancePresenter) presenter).getRecords(25, page + 1);
    }

    @Override
    public void onRecords(List<WalletRecord> list) {
        // A page-1 reply replaces everything, so refreshing never duplicates rows.
        dataList.clear();
        dataList.addAll(list);
        refreshLayout.finishRefresh();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMoreRecords(List<WalletRecord> list) {
        // This counts up once per appended reply, keeping page equal to the last page shown.
        page++;
        dataList.addAll(list);
        refreshLayout.finishLoadMore();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showProgress() {
        loadingDialog.show();
    }

    @Override
    public void onMoved() {
        loadingDialog.cancel();
        UiUtils.showBottomSuccessToast("已全部转入悬赏余额");
        requestUserUpdate();
    }

    /**
     * Both indicators are finished because the failure may belong to a refresh, a load more or the
     * move shown by showProgress.
     */
    @Override
    public void onFail(int code, String message) {
        loadingDialog.cancel();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        UiUtils.showBottomDarkToast(message);
    }
}
