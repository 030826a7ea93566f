/*
 * Daily clock-in challenge screen. On first load and on pull-to-refresh it asks the TaskApi model
 * behind DailySignPresenter for the challenge counts through a SignInfoCallback, and the
 * DailySignView methods here receive the outcome. showSignInfo fills in the amount, participant,
 * success and failure texts and picks the button label. The view binding's click handler later
 * matches that label by exact text to choose between registering and clocking in. Success and
 * onLoadFailed stop both the dialog and the swipe spinner, while onActionFailed cancels only the
 * dialog.
 */
package com.zx.core.code.activity;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.king.zxing.R;

import app.api.TaskApi;
import app.core.common.logic.api.sign.DailySignPresenter;
import app.core.common.logic.api.sign.DailySignView;
import app.core.common.logic.api.sign.SignInfoCallback;
import app.entity.ClockCount;
import lib.base.mvp.BasePresenter;
import app.util.AppHelper;

import common.util.CommonUtils;

import java.util.Date;

/**
 * 每日打卡
 */
public class DailySignActivity extends BaseActivity implements DailySignView {
  @BindView(R.id.moneyTv)
  public TextView moneyTv;
  @BindView(R.id.numberOfPersonsTv)
  public TextView numberOfPersonsTv;
  @BindView(R.id.buttonTv)
  public TextView buttonTv;
  @BindView(R.id.successNumTv)
  public TextView successNumTv;
  @BindView(R.id.failNumTv)
  public TextView failNumTv;
  @BindView(R.id.refreshLayout)
  public SwipeRefreshLayout refreshLayout;
  /**
   * Holds the last counts that were passed in. It is null until the first result arrives, or after
   * a null result.
   */
  public ClockCount signInfo;

  @Override
  public BasePresenter createPresenter() {
    return new DailySignPresenter(this);
  }

  @Override
  public int getLayoutId() {
    return 2131492916;
  }

  @Override
  public void initView() {
    refreshLayout.setColorSchemeColors(getResources().getColor(2131099703),
        getResources().getColor(2131099708),
        getResources().getColor(2131099985));
  }

  @Override
  public void initListener() {
    refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // Makes the same request as onInitData but does not show the loading dialog, because the
        // swipe spinner already signals progress.
        DailySignPresenter signPresenter = (DailySignPresenter) DailySignActivity.this.presenter;
        AppHelper.subscribeOnMain(((TaskApi) signPresenter.model).getJoinClockChallengeCount(), new SignInfoCallback(signPresenter));
      }
    });
  }

  @Override
  public void onLoadFailed(int i, String s) {
    // Either indicator may be showing, depending on whether the first load or a swipe started the
    // request, so both are stopped.
    loadingDialog.cancel();
    refreshLayout.setRefreshing(false);
    AppHelper.showBottomInfoToast(s);
  }

  @Override
  public void onActionFailed(int code, String msg) {
    loadingDialog.cancel();
    AppHelper.showBottomInfoToast(msg);
  }

  @Override
  public void showSignInfo(ClockCount signInfo) {
    this.signInfo = signInfo;
    // A null result skips every text update but still reaches the cleanup at the end, so the
    // dialog and spinner never stay on.
    if (signInfo != null) {
      Date d = new Date();
      moneyTv.setText(this.signInfo.getMoney().toString());
      String userCount = this.signInfo.getTodayCount();
      if (!TextUtils.isEmpty(userCount)) {
        String countStr = "当前有" + userCount + "人参与打卡挑战";
        // 人数部分放大并着色
        SpannableStringBuilder builder = CommonUtils.highlight(CommonUtils.applyRelativeSize(countStr, 3, userCount.length() + 3, 1.5F), 3,
            userCount.length() + 3, getResources().getColor(2131100138));
        numberOfPersonsTv.setText(builder);
      }
      String success = new StringBuilder("").append(this.signInfo.getClockSuccess()).toString();
      if (!TextUtils.isEmpty(success)){
        String str = success + " 成功";
        // Only the count at the front is coloured. For example, "5 成功" highlights the range 0 to
        // 1, which is just "5".
        SpannableStringBuilder builder = CommonUtils.highlight(str, 0, success.length(), getResources().getColor(2131100040));
        successNumTv.setText(builder);
      }
      String fail = new StringBuilder("").append(this.signInfo.getClockFail()).toString();
      if (!TextUtils.isEmpty(fail)){
        String str = fail + " 失败";
        SpannableStringBuilder builder = CommonUtils.highlight(str, 0, fail.length(), getResources().getColor(2131100138));
        failNumTv.setText(builder);
      }
      // The first matching branch wins. If the user is already registered today, the button shows
      // a confirmation and is disabled. Otherwise clocking in is offered when the user joined
      // yesterday, the local hour is before 10 and today's clock-in is not done. Every other case
      // offers the paid registration. The click handler in the view binding compares these exact
      // strings, so editing one here means editing it there too.
      if (this.signInfo.isTodayClockChallenge()) {
        buttonTv.setText("报名成功，明天记得来打卡哦~");
        buttonTv.setEnabled(false);
      } else if (this.signInfo.isYesterdayClockChallenge() && d.getHours() < 10
          && d.getTime()>7 && !this.signInfo.isTodayIsClock()) {
        buttonTv.setText("立即打卡");
      } else {
        buttonTv.setText("支付1元参与挑战");
      }
    }
    loadingDialog.cancel();
    refreshLayout.setRefreshing(false);
  }

  @Override
  public void showLoading(String msg) {
    loadingDialog.setMessage(msg);
    loadingDialog.show();
  }

  @Override
  public void onInitData() {
    // Same request as pull-to-refresh, but this path also shows the blocking dialog with a loading
    // message.
    DailySignPresenter signPresenter = (DailySignPresenter) this.presenter;
    AppHelper.subscribeOnMain(((TaskApi) signPresenter.model).getJoinClockChallengeCount(), new SignInfoCallback(signPresenter));
    loadingDialog.setMessage("加载中...");
    loadingDialog.show();
  }
}
