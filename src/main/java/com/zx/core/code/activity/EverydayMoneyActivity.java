/*
 * Paged list of daily-earning tasks. A refresh loads page 1, and each load-more requests the next
 * page, 25 items at a time, through EverydayMoneyPresenter. Pages arrive in showTaskList and
 * failures in onLoadFailed. Tapping a row queries that task's pull state, and the outcome arrives
 * in onClickAction or onTaskCompleted, which open the detail screen, a confirm dialog or the task
 * itself. Within this class, dataList, which the adapter also holds, is only cleared and appended.
 */
package com.zx.core.code.activity;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jojo.android.zxlib.view.EmptyRecyclerView;
import com.king.zxing.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zx.core.code.adapter.EverydayMoneyAdapter;

import app.api.TaskApi;
import app.core.common.logic.api.money.EverydayMoneyPresenter;
import app.core.common.logic.api.money.EverydayMoneyView;
import app.core.common.logic.api.money.TaskDetailCallback;
import app.core.common.logic.callback.ConfirmTaskListener;
import app.core.common.logic.callback.DialogCloseListener;
import app.core.common.logic.callback.TaskActionListener;
import app.entity.PullRecord;
import app.entity.RedPackDetail;
import app.project.core.main.helper.TaskHelper;
import app.helper.ViewUtils;
import app.base.BaseRecyclerAdapter.OnItemEventListener;
import lib.base.mvp.BasePresenter;
import app.base.view.BaseView;
import app.util.AppHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日赚
 */
public class EverydayMoneyActivity extends BaseActivity implements
    EverydayMoneyView, OnItemEventListener, OnRefreshLoadMoreListener {
  @BindView(R.id.emptyRecyclerView)
  public EmptyRecyclerView emptyRecyclerView;
  @BindView(R.id.emptyView)
  public View emptyView;
  @BindView(R.id.smartRefreshLayout)
  public SmartRefreshLayout smartRefreshLayout;
  public List<RedPackDetail> dataList = new ArrayList<>();
  public EverydayMoneyAdapter adapter;
  /**
   * One-based number of the page most recently requested.
   */
  public int pageNo = 1;
  /**
   * True while a load-more request is outstanding. It tells onLoadFailed whether the page
   * increment must be undone.
   */
  private boolean loadingMore;

  @Override
  public int getLayoutId() {
    return 2131492918;
  }

  @Override
  public BasePresenter createPresenter() {
    return new EverydayMoneyPresenter(this);
  }

  @Override
  public void initView() {
    emptyRecyclerView.setLayoutManager(new LinearLayoutManager(this,
        RecyclerView.VERTICAL, false));
    emptyRecyclerView.setEmptyView(emptyView);
    adapter = new EverydayMoneyAdapter(this);
    emptyRecyclerView.setAdapter(adapter);
    // The adapter holds this same list object, so the later clear, addAll and notifyDataSetChanged
    // update the UI without giving the adapter a new list.
    adapter.items = dataList;
    smartRefreshLayout.setOnRefreshLoadMoreListener(this);
  }

  @Override
  public void initListener() {
    // Depends on initView having created the adapter; called in the other order, this line would
    // hit a null adapter.
    adapter.listener = this;
  }

  @Override
  public void onInitData() {
    loadingDialog.show();
    // Resetting to page 1 makes the first load and later refreshes both start from the top of the
    // list.
    pageNo = 1;
    ((EverydayMoneyPresenter) presenter).loadTasks(25, pageNo);
  }

  @Override
  public void onLoadFailed(int code, String errorMsg) {
    loadingDialog.cancel();
    // Example: a load-more for page 3 fails, pageNo drops back to 2, and the next pull-up asks for
    // page 3 again. A failed refresh leaves pageNo at 1.
    if (loadingMore) {
      loadingMore = false;
      pageNo--;
    }
    // Both finish calls run whichever kind of request failed, so neither the refresh nor the
    // load-more indicator stays spinning.
    smartRefreshLayout.finishRefresh();
    smartRefreshLayout.finishLoadMore();
    AppHelper.showBottomInfoToast(errorMsg);
  }

  @Override
  public void showLoading() {
    loadingDialog.show();
  }

  @Override
  public void showTaskList(List<RedPackDetail> tasks, boolean isRefresh) {
    loadingDialog.cancel();
    // Clearing the flag on success means a later failed refresh will not roll back a page that did
    // load.
    loadingMore = false;
    smartRefreshLayout.finishRefresh();
    smartRefreshLayout.finishLoadMore();
    // The flag comes from the presenter: a refresh replaces the contents, and a load-more appends
    // the new page after the existing rows.
    if (isRefresh) {
      dataList.clear();
    }
    dataList.addAll(tasks);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    pageNo = 1;
    ((EverydayMoneyPresenter) presenter).loadTasks(25, pageNo);
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // pageNo advances before the request is made, and onLoadFailed steps it back.
    loadingMore = true;
    pageNo++;
    ((EverydayMoneyPresenter) presenter).loadTasks(25, pageNo);
  }

  @Override
  public void onItemClick(int i, Object o) {
    // Assumes the adapter passes RedPackDetail items; any other type would throw
    // ClassCastException here.
    RedPackDetail redPackDetail = (RedPackDetail) o;
    startTask(redPackDetail);
  }

  @Override
  public void onChildClick(View view, String action, int position, Object o) {
    RedPackDetail redPackDetail = (RedPackDetail) o;
    onTaskDetail();
  }

  /**
   * The loading indicator goes through the presenter's view, which may already be null.
   * TaskDetailCallback receives both the presenter and the task, so the pull-state result can come
   * back paired with the task it belongs to.
   */
  public void startTask(RedPackDetail task) {
    EverydayMoneyPresenter moneyPresenter = (EverydayMoneyPresenter) this.presenter;
    BaseView moneyView = moneyPresenter.view;
    if (moneyView != null) {
      ((EverydayMoneyView) moneyView).showLoading();
    }
    AppHelper.subscribeOnMain(((TaskApi) moneyPresenter.model).queryPullState(task.getTaskId()),
        new TaskDetailCallback(moneyPresenter, task));
  }

  @Override
  public void onClickAction(Integer action, RedPackDetail task) {
    // Action 1 opens the detail page, 0 shows a confirmation dialog, and -1 opens the task by id.
    // Any other value only dismisses the loading dialog.
    loadingDialog.cancel();
    if (action.intValue() == 1) {
      TaskHelper.openDetail(this, task);
    } else if (action.intValue() == 0) {
      // The inflated layout must contain the cancelDialog, okDialog and quickTask ids. The cancel
      // and confirm listeners receive the dialog so they can act on it, while the quickTask
      // listener gets only the activity and task.
      View view = LayoutInflater.from(this).inflate(2131493124, null, false);
      View cancelRl = view.findViewById(R.id.cancelDialog);
      View okRl = view.findViewById(R.id.okDialog);
      view.findViewById(R.id.quickTask).setOnClickListener(new TaskActionListener(this, task));
      Dialog dialog = ViewUtils.createDialog(this, view);
      cancelRl.setOnClickListener(new DialogCloseListener(dialog));
      okRl.setOnClickListener(new ConfirmTaskListener(this, task, dialog));
      dialog.show();
    } else if (action.intValue() == -1) {
      TaskHelper.openTask(this, task.getTaskId(), null);
    }
  }

  @Override
  public void onTaskCompleted(RedPackDetail task, PullRecord taskRecord) {
    // A completed task goes straight to its detail page, the same destination as action 1.
    loadingDialog.cancel();
    TaskHelper.openDetail(this, task);
  }

  public void onTaskDetail() {
  }

}
