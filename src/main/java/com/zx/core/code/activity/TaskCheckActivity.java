/*
 * Shows audit items in a ViewPager so a reviewer can pass or reject them, keeping the items in a
 * static list shared by every open instance. initView picks one of three Mode values from the
 * intent. NORMAL and FAIL_REVIEW fill the list from extras and build the pager at once, while
 * REVIEW fetches one item by orderId and builds the pager later in showItem. Each page switch sets
 * currentIndex, refreshes the buttons in updateView and asks MediaPresenter to load that page's
 * media, which comes back through showPage. Decision results return through onSuccess, showCount
 * and showComplete, and liveScreens counts open instances so that onDestroy can empty the shared
 * list when the last one closes.
 */
package com.zx.core.code.activity;

import org.greenrobot.eventbus.EventBus;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tencent.qcloud.tim.uikit.R;

import app.activity.callback.TaskCheckOkListener;
import app.adapter.TaskPagerAdapter;
import app.api.TaskApi;
import com.app.client.main.presenter.media.MediaItemCallback;
import com.app.client.main.presenter.media.MediaPresenter;
import com.app.client.main.presenter.media.MediaView;
import app.constant.TaskStatus;
import app.entity.AuditInfo;
import app.entity.MediaPage;
import app.entity.TaskReview;
import app.feedback.ui.ConfirmDialog;
import app.helper.ActivityResultHelper;
import app.helper.EventMessage;

import lib.base.mvp.BasePresenter;
import app.util.AppHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TaskCheckActivity extends BaseActivity implements ViewPager.OnPageChangeListener, MediaView {


  @BindView(2131298112)
  public ViewPager viewpager;
  @BindView(2131297364)
  public Button noBtn;
  @BindView(2131297932)
  public Button tipsBtn;
  @BindView(2131297445)
  public Button passBtn;
  @BindView(2131297944)
  public TextView title_right_tv;
  @BindView(R.id.tips_tv)
  public TextView tips_tv;

  public String orderId;
  public String prosecutionId;

  public TaskPagerAdapter pagerAdapter;
  /**
   * Static, so it outlives any single activity and is also read by the view binding's click
   * handlers; onDestroy empties it once liveScreens reaches zero.
   */
  public static ArrayList<AuditInfo> taskList = new ArrayList<>();

  /**
   * Count of live instances: raised in initView, lowered in onDestroy.
   */
  private static int liveScreens;

  // 用来处理ViewPager滑动时候viewpager的数据切换
  public int currentIndex;

  /**
   * Read by updateView and by the pass button handler to choose behaviour; set from the "mode"
   * intent extra.
   */
  public Mode mode = Mode.NORMAL;

  /** Public: PromotionView (through MediaView) declares onStart too. */
  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public int getLayoutId() {
    return 2131493020;
  }

  @Override
  public void initView() {
    liveScreens++;
    // A missing "mode" extra falls back to NORMAL.
    Serializable modeSerializable = getIntent().getSerializableExtra("mode");
    if (modeSerializable == null) {
      mode = Mode.NORMAL;
    } else {
      mode = (Mode) modeSerializable;
    }
    if (mode == Mode.NORMAL) {
      Serializable dataSetSerializable = getIntent().getSerializableExtra("dataSet");
      if (dataSetSerializable != null) {
        ArrayList<AuditInfo> dataSet = (ArrayList<AuditInfo>) dataSetSerializable;
        // The extra list is appended to whatever the shared list already holds, and the "index"
        // extra (default 0) is then used as a position in that combined list.
        taskList.addAll(dataSet);
      }
      currentIndex = getIntent().getIntExtra("index", 0);
      pagerAdapter = new TaskPagerAdapter(this, taskList);
      viewpager.setAdapter(pagerAdapter);
      viewpager.setCurrentItem(currentIndex);
    } else if (mode == Mode.REVIEW) {
      noBtn.setVisibility(View.GONE);
      tips_tv.setVisibility(View.VISIBLE);
      currentIndex = 0;
      // The pager is not set up on this path; showItem builds it once an item is delivered.
      orderId = getIntent().getStringExtra("orderId");
      prosecutionId = getIntent().getStringExtra("prosecutionId");
      loadingDialog.show();
      MediaPresenter mediaPresenter = (MediaPresenter) presenter;
      Object model = mediaPresenter.model;
      if (model != null) {
        AppHelper.subscribeOnMain(((TaskApi) model).getAuditDetail(orderId), new MediaItemCallback(mediaPresenter));
      }
    } else if (mode == Mode.FAIL_REVIEW) {
      noBtn.setVisibility(View.GONE);
      currentIndex = 0;
      Serializable entity = getIntent().getSerializableExtra("entity");
      if (entity != null) {
        AuditInfo data = (AuditInfo) entity;
        // The "entity" extra is appended to the shared list, and the pager opens at position 0.
        taskList.add(data);
      }
      pagerAdapter = new TaskPagerAdapter(this, taskList);
      viewpager.setAdapter(pagerAdapter);
      viewpager.setCurrentItem(currentIndex);
    }
  }

  @Override
  public void initListener() {
    viewpager.addOnPageChangeListener(this);
  }

  @Override
  public void onInitData() {
    // Loads media for the page at currentIndex only when the list reaches that index; when the
    // list is too short, for example empty in REVIEW mode before the detail arrives, nothing is
    // loaded here.
    if (taskList.size() > currentIndex) {
      TaskReview reviewEntity = taskList.get(currentIndex).getTaskOrder();
      ((MediaPresenter)presenter).loadPage(currentIndex, reviewEntity.getTaskId(), reviewEntity.getUserId(), reviewEntity.getId());
    }
  }

  @Override
  public BasePresenter createPresenter() {
    return new MediaPresenter(this);
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  // viewpager页面切换监听回调
  @Override
  public void onPageSelected(int position) {
    // Must be set before updateView, which reads currentIndex.
    currentIndex = position;
    updateView();
    // 获取对应位置的数据点加载
    TaskReview reviewEntity = taskList.get(position).getTaskOrder();
    ((MediaPresenter)presenter).loadPage(position, reviewEntity.getTaskId(), reviewEntity.getUserId(), reviewEntity.getId());
  }

  @Override
  public void updateView() {

    AuditInfo reviewResp = taskList.get(currentIndex);
    // The switch below uses the enum's declaration position, so reordering the TaskStatus
    // constants would change which branch runs.
    TaskStatus status = TaskStatus.getStatus(reviewResp.getTaskOrder().getState());
    // 按状态的序号切换按钮显示
    switch (status.ordinal()) {
      // Shows the pass and reject buttons and the report view instead of the status label.
      case 4:
        tipsBtn.setVisibility(View.GONE);
        passBtn.setVisibility(View.VISIBLE);
        noBtn.setVisibility(View.VISIBLE);
        title_right_tv.setVisibility(View.VISIBLE);
        break;
      case 6:
        if (mode == Mode.NORMAL) {
          // 未通过
          tipsBtn.setVisibility(View.VISIBLE);
          passBtn.setVisibility(View.GONE);
          noBtn.setVisibility(View.GONE);
          tipsBtn.setText("未通过");
          if (reviewResp.getTaskOrder().getAuditDateTime() != null) {
            // The report view stays available for 24 * 60 * 60 * 1000 = 86,400,000 ms after the
            // audit time. An audit 25 hours ago gives 90,000,000 ms, which is over the limit, so
            // the view is hidden. A null audit time keeps it visible, and outside NORMAL mode this
            // case leaves every view as it was.
            if (System.currentTimeMillis() - reviewResp.getTaskOrder().getAuditDateTime().getTime()
                > 24 * 60 * 60 * 1000) {
              title_right_tv.setVisibility(View.GONE);
            } else {
              title_right_tv.setVisibility(View.VISIBLE);
            }
          } else {
            title_right_tv.setVisibility(View.VISIBLE);
          }
        }
        break;
      case 5:
        // 已通过
        tipsBtn.setVisibility(View.VISIBLE);
        passBtn.setVisibility(View.GONE);
        noBtn.setVisibility(View.GONE);
        tipsBtn.setText("已通过");
        title_right_tv.setVisibility(View.GONE);
        break;
      // Any other ordinal shows an unknown-state label and hides the action buttons and the report
      // view.
      default:
        tipsBtn.setVisibility(View.VISIBLE);
        passBtn.setVisibility(View.GONE);
        noBtn.setVisibility(View.GONE);
        tipsBtn.setText("未知状态");
        title_right_tv.setVisibility(View.GONE);
        break;
    }

  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results go to ActivityResultHelper after the base class has seen them.
    ActivityResultHelper.handleActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void showItem(AuditInfo item) {
    // Replaces the shared list with the fetched item and builds a new adapter, then starts the
    // media load for position 0 here.
    taskList.clear();
    taskList.add(item);
    pagerAdapter = new TaskPagerAdapter(TaskCheckActivity.this, taskList);
    viewpager.setAdapter(pagerAdapter);
    TaskReview reviewEntity = taskList.get(0).getTaskOrder();
    ((MediaPresenter) presenter).loadPage(0, reviewEntity.getTaskId(), reviewEntity.getUserId(), reviewEntity.getId());
    loadingDialog.cancel();
  }

  @Override
  public void showNextItem(AuditInfo item) {
    loadingDialog.cancel();
    if (taskList != null) {
      taskList.add(item);
    }
    // The adapter learns of the new item before the pager moves to it; the page change then
    // reaches onPageSelected, which loads that item's media.
    pagerAdapter.notifyDataSetChanged();
    currentIndex++;
    viewpager.setCurrentItem(currentIndex, true);
  }

  @Override
  public void showPage(int position, List<MediaPage> pageList) {
    TaskPagerAdapter adapter = pagerAdapter;
    // The page list is stored by position so it is available when the page is built; if that
    // page's view already exists, instantiateItem runs again with its root view to show the new
    // data.
    adapter.pageData.put(position, pageList);
    View view = adapter.pageViews.get(position);
    if (view != null) {
      adapter.instantiateItem((ViewGroup) view.getRootView(), position);
    }
  }

  @Override
  public void showSubmitting(String msg) {
    loadingDialog.setMessage(msg);
    loadingDialog.show();
  }

  @Override
  public void showLoading() {
    loadingDialog.setMessage("请稍候...");
    loadingDialog.show();
  }

  @Override
  public void onSuccess(Boolean netResult) {
    Boolean isFailed = (Boolean) netResult;
    loadingDialog.cancel();

    // true maps to TASK_STATUS_FAIL and false to TASK_STATUS_PASS; the state is written into the
    // current item, so updateView reflects it without a reload.
    int newState = (isFailed.booleanValue() ? TaskStatus.TASK_STATUS_FAIL : TaskStatus.TASK_STATUS_PASS).getStatus();
    taskList.get(currentIndex).getTaskOrder().setState(newState);

    // The pager advances only when a next item exists. On the last item, updateView below
    // refreshes the buttons for the new state.
    if (currentIndex + 1 < taskList.size()) {
      viewpager.setCurrentItem(currentIndex + 1, true);
    }

    // Two EventBus messages with no payload ask other screens to refresh their lists.
    EventBus.getDefault().post(new EventMessage("REQUEST_UPDATE_CHECK_LIST", null));
    EventBus.getDefault().post(new EventMessage("REQUEST_UPDATE_DATA_TASK_MANAGER_LIST_ITEM", null));

    updateView();
  }

  @Override
  public void onError(int code, String msg) {
    AppHelper.showCenterInfoToast(msg);
    loadingDialog.cancel();
  }

  @Override
  public void showComplete() {
    AppHelper.showBottomSuccessToast("已通过");
    loadingDialog.cancel();
    // Posts ACCEPT_TASK_SUCCESS for other screens, then closes this one after the toast.
    EventBus.getDefault().post(new EventMessage("ACCEPT_TASK_SUCCESS", null));
    finish();
  }

  @Override
  public void showCount(int count) {
    loadingDialog.cancel();
    String messageStr = null;
    // A positive count adds a warning that the user has completed a similar task before;
    // confirming the dialog goes to TaskCheckOkListener.
    if (count > 0) {
      messageStr = "该用户曾完成过其它同类任务，请谨慎审核!\n确认通过？";
    } else {
      messageStr = "确认通过？";
    }
    ConfirmDialog dialog = new ConfirmDialog(this);
    dialog.messageView.setText(messageStr);
    dialog.messageView.setGravity(Gravity.CENTER);
    dialog.titleView.setText("提示");
    dialog.confirmView.setText("确认");
    dialog.cancelView.setText("我再看看");
    dialog.listener = new TaskCheckOkListener(this, dialog);
    dialog.show();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Once no screen is left, empties the shared static list so the next opening starts without leftover items.
    if (--liveScreens <= 0) {
      // Reset to 0 so the counter never stays below zero.
      liveScreens = 0;
      taskList.clear();
    }
    Log.i("TaskCheckActivity", "onDestroy: 销毁");
  }

  /**
   * Passed in the "mode" intent extra as a Serializable: NORMAL pages through a list from the
   * "dataSet" extra, REVIEW loads one item by order ID, and FAIL_REVIEW shows the one item from
   * the "entity" extra.
   */
  public enum Mode {
    // 普通
    NORMAL,
    // 审核
    REVIEW,
    // 重审
    FAIL_REVIEW
  }

}
