/*
 * Daily welfare task list that requires login. onInitData fetches today's tasks through the
 * TaskApi model. showTasks replaces the list and starts a countdown to the next local midnight,
 * which restarts itself each time it ends. A "领取" action claims a task's reward, and
 * onRewardReceived then reloads the list. A "去完成" action opens MainActivity and posts EventBus
 * messages asking it to switch tabs according to the task type.
 */
package com.zx.core.code.activity;

import org.greenrobot.eventbus.EventBus;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.iwgang.countdownview.CountdownView;

import com.king.zxing.R;
import com.zx.core.code.adapter.EverydayWelfareAdapter;

import app.api.TaskApi;
import app.core.common.logic.api.welfare.ClaimRewardCallback;
import app.core.common.logic.api.welfare.EverydayWelfarePresenter;
import app.core.common.logic.api.welfare.EverydayWelfareView;
import app.core.common.logic.api.welfare.TaskListCallback;
import app.entity.DailyTask;
import app.helper.EventMessage;
import app.base.BaseRecyclerAdapter.OnItemEventListener;
import lib.base.mvp.BasePresenter;
import app.base.view.BaseView;
import app.util.ActivityNavigator;
import app.util.AppHelper;

import common.util.CommonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 每日福利
 */
public class EverydayWelfareActivity extends BaseActivity implements EverydayWelfareView, OnItemEventListener {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
  @BindView(R.id.countdownView)
  public CountdownView countdownView;
  @BindView(2131297946)
  public TextView title_tv;
  public EverydayWelfareAdapter adapter;
  public List<DailyTask> taskList = new ArrayList<>();

  @Override
  public boolean requiresLogin() {
    return true;
  }

  @Override
  public int getLayoutId() {
    return 2131492919;
  }

  @Override
  public BasePresenter createPresenter() {
    return new EverydayWelfarePresenter(this);
  }

  @Override
  public void initView() {
    recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    adapter = new EverydayWelfareAdapter(this);
    recyclerView.setAdapter(adapter);
    adapter.items = taskList;
    // Highlights only the "0.3元" substring of the hint with the colour value passed in.
    title_tv.setText(CommonUtils.highlight("完成的任务需大于0.3元", -256, "0.3元"));
  }

  @Override
  public void initListener() {
    adapter.listener = this;
  }

  @Override
  public void onInitData() {
    EverydayWelfarePresenter welfarePresenter = (EverydayWelfarePresenter) this.presenter;
    AppHelper.subscribeOnMain(((TaskApi) welfarePresenter.model).getTodayDailyTask(), new TaskListCallback(welfarePresenter));
  }

  @Override
  public void onLoadFailed(int code, String errorMsg) {
    // Only the dialog is dismissed; errorMsg is not shown to the user.
    loadingDialog.cancel();
  }

  @Override
  public void showLoading(String msg) {
    loadingDialog.setMessage(msg);
    loadingDialog.show();
  }

  @Override
  public void showTasks(List<DailyTask> taskList) {
    loadingDialog.cancel();
    this.taskList.clear();
    // clear followed by addAll keeps the list object the adapter holds, so notifyDataSetChanged is
    // enough to refresh the rows.
    this.taskList.addAll(taskList);
    adapter.notifyDataSetChanged();
    countdownView.setVisibility(View.VISIBLE);
    // Every successful load restarts the countdown, and startCountdown stops any running one first
    // so two timers never overlap.
    startCountdown();
  }

  @Override
  public void onItemClick(int position, Object o) {
    DailyTask dailyTask = (DailyTask) o;
    retry();
  }

  @Override
  public void onChildClick(View view, String action, int position, Object o) {
    DailyTask dailyTask = (DailyTask) o;
    handleTaskAction(action, dailyTask);
  }

  @Override
  public void onRewardReceived(Object responseBody) {
    loadingDialog.cancel();
    AppHelper.showBottomInfoToast("领取成功！");
    EverydayWelfarePresenter welfarePresenter = (EverydayWelfarePresenter) this.presenter;
    // Reloading after a claim lets the rows show the updated claim state.
    AppHelper.subscribeOnMain(((TaskApi) welfarePresenter.model).getTodayDailyTask(), new TaskListCallback(welfarePresenter));
  }

  public final void startCountdown() {
    if (countdownView != null) {
      countdownView.stop();
    }

    // 倒计时到次日零点
    Calendar nextDay = Calendar.getInstance();
    // Example: at 22:15:30, the calendar becomes today 00:00:00.000 and then moves forward one
    // day. diff is therefore 1 h 44 m 30 s, which is 6,270,000 ms.
    nextDay.set(Calendar.HOUR_OF_DAY, 0);
    nextDay.set(Calendar.MINUTE, 0);
    nextDay.set(Calendar.SECOND, 0);
    nextDay.set(Calendar.MILLISECOND, 0);
    nextDay.add(Calendar.DATE, 1);

    long now = System.currentTimeMillis();
    long diff = nextDay.getTimeInMillis() - now;

    // At midnight the end listener calls startCountdown again, which computes about 24 hours to
    // the following midnight, so the countdown repeats daily without further loads.
    countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
      @Override
      public void onEnd(CountdownView countdownView) {
        startCountdown();
      }
    });

    countdownView.start(diff);
  }

  public void retry() {
  }

  public void handleTaskAction(String action, DailyTask dailyTask) {
    // Action labels are compared as exact strings, so any other label does nothing.
    if (action.equals("领取")) {
      EverydayWelfarePresenter welfarePresenter = (EverydayWelfarePresenter) this.presenter;
      Integer id = dailyTask.getId();
      BaseView welfareView = welfarePresenter.view;
      // The presenter's view may already be gone, so the loading message is guarded while the
      // reward request is still sent with the task id.
      if (welfareView != null) {
        ((EverydayWelfareView) welfareView).showLoading("正在领取奖励...");
      }
      AppHelper.subscribeOnMain(((TaskApi) welfarePresenter.model).getDailyReward(id), new ClaimRewardCallback(welfarePresenter));
    } else if (action.equals("去完成")) {
      // MainActivity is started before the events are posted. Task type 1 switches to tab 1 and
      // asks for the not-done list, type 2 switches to tab 2, and any other type only opens
      // MainActivity.
      ActivityNavigator.start(this, MainActivity.class);
      if (dailyTask.getTaskType() == 1) {
        EventBus.getDefault().post(new EventMessage("REQUEST_MAIN_SWITCH_FRAGMENT", 1));
        EventBus.getDefault().post(new EventMessage("REQUEST_HALL_SWITCH_NOT_DONE", null));
      } else if (dailyTask.getTaskType() == 2) {
        EventBus.getDefault().post(new EventMessage("REQUEST_MAIN_SWITCH_FRAGMENT", 2));
      }
    }
  }
}
