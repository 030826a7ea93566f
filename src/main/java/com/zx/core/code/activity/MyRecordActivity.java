/*
 * Shows the user's clock-in record: three summary totals above a vertical list with one row per
 * record. Loading starts in onInitData and again on each swipe-to-refresh. Both take the same two
 * steps: they subscribe to the clock collection on the main thread, then ask the presenter to load
 * the records. Results come back through the RecordView callbacks: onSummaryLoaded fills the
 * totals and stops both progress indicators, onRecordsLoaded rebuilds the rows, and onError only
 * stops the indicators.
 */
package com.zx.core.code.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.tencent.qcloud.tim.uikit.R;
import com.zx.core.code.view.SmallBallView;

import app.entity.ClockCollection;
import app.entity.ClockItem;
import app.api.TaskApi;
import modules.app.core.code.mvp.record.RecordPresenter;
import modules.app.core.code.mvp.record.RecordSubscriber;
import modules.app.core.code.mvp.record.RecordView;
import lib.base.mvp.BasePresenter;
import app.util.AppHelper;
import app.util.DateUtils;
import app.util.StrUtils;

import java.util.Date;
import java.util.List;

/**
 * 我的打卡记录
 */
public class MyRecordActivity extends BaseActivity implements RecordView {
    public static final int INITIAL_INDEX = 0;

    @BindView(2131296434)
    public TextView bettingMoneyTv;
    @BindView(2131297047)
    public TextView incomeTv;
    @BindView(2131297822)
    public TextView successTv;
    @BindView(2131297565)
    public LinearLayout recordList;
    @BindView(2131297575)
    public SwipeRefreshLayout refreshLayout;

    @Override
    public BasePresenter createPresenter() {
        return new RecordPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return 2131492953;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        // Repeats the two loading steps of onInitData but does not show the loading dialog,
        // because the refresh spinner is already visible during a swipe.
        refreshLayout.setOnRefreshListener(() -> {
            com.jojo.android.zxlib.base.BaseActivity activity = MyRecordActivity.this;
            int index = INITIAL_INDEX;
            RecordPresenter recordPresenter = (RecordPresenter) activity.presenter;
            AppHelper.subscribeOnMain(((TaskApi) recordPresenter.model).getClockCollection(), new RecordSubscriber(recordPresenter));
            ((RecordPresenter) MyRecordActivity.this.presenter).loadRecords();
        });
    }

    @Override
    public void onInitData() {
        // Shown only for this first load; onSummaryLoaded or onError cancels it, while
        // onRecordsLoaded does not.
        loadingDialog.show();
        RecordPresenter recordPresenter = (RecordPresenter) this.presenter;
        AppHelper.subscribeOnMain(((TaskApi) recordPresenter.model).getClockCollection(), new RecordSubscriber(recordPresenter));
        ((RecordPresenter) this.presenter).loadRecords();
    }

    @Override
    public void onError(int code, String message) {
        loadingDialog.cancel();
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onSummaryLoaded(ClockCollection collection) {
        // Both indicators stop before the null check, so a null collection still ends the loading
        // state but keeps the totals already on screen.
        loadingDialog.cancel();
        refreshLayout.setRefreshing(false);
        if (collection != null) {
            bettingMoneyTv.setText(collection.getBetTotal().toString());
            incomeTv.setText(collection.getBonusTotal().toString());
            // The success count is an int, so it is appended to an empty builder to turn it into
            // text.
            successTv.setText(StrUtils.newBuilder("").append(collection.getSuccNum()).toString());
        }

    }

    @Override
    public void onRecordsLoaded(List<ClockItem> recordItems) {
        // A null list leaves the current rows in place.
        if (recordItems != null) {
            // Old rows are removed first, so a refresh replaces the list instead of appending to
            // it.
            recordList.removeAllViews();
            for (int i = 0; i < recordItems.size(); i++) {
                // The row is inflated without a parent, so its size comes from the layout params
                // passed to addView at the end of the loop.
                View view = LayoutInflater.from(this).inflate(2131493416, null);
                SmallBallView smallBallView = (SmallBallView) view.findViewById(2131296425);
                TextView dateTv = (TextView) view.findViewById(2131296660);
                TextView timeTv = (TextView) view.findViewById(2131296576);
                TextView tipsTv = (TextView) view.findViewById(R.id.tips_tv);
                // This local incomeTv is the row's own view and hides the summary field of the
                // same name for the rest of the loop body.
                TextView incomeTv = (TextView) view.findViewById(2131297047);
                //去掉顶部线段
                if (i == 0) {
                    smallBallView.setShowTopLine(false);
                }
                //去掉底部线段
                if (i == (recordItems.size() - 1)) {
                    // With a single record both lines are hidden, because index 0 is also the last
                    // index.
                    smallBallView.setShowBottomLine(false);
                }
                ClockItem item = recordItems.get(i);
                //每天的具体情况
                int state = item.getState();
                //打卡日期
                Date clockTime = item.getDate();
                //奖励金额
                String bonusMoney = item.getBonus().toString();
                //投入金额
                String betMoney = item.getMoney().toString();
                // Any state other than 0, 1 or 2 leaves the ball, tip, income and time as the row
                // layout sets them; only the date below is still filled in.
                switch (state) {
                    case 0:
                        smallBallView.setBallColor(0xfff0b100);
                        tipsTv.setText("待打卡");
                        incomeTv.setText("--");
                        timeTv.setText("--");
                        break;
                    case 1:
                        smallBallView.setBallColor(0xff33b422);
                        tipsTv.setText("打卡成功");
                        incomeTv.setTextColor(0xff33b422);
                        incomeTv.setText("+" + bonusMoney + "元");
                        // Only the success state shows a time, and it comes from the clock time
                        // rather than the record date.
                        timeTv.setText(DateUtils.format(item.getClockTime().getTime(), "MM.dd HH:mm:ss"));
                        break;
                    case 2:
                        smallBallView.setBallColor(0xffeb3339);
                        tipsTv.setText("打卡失败");
                        incomeTv.setTextColor(0xffeb3339);
                        incomeTv.setText("-" + betMoney + "元");
                        timeTv.setText("--");
                        break;
                }
                // The date is set for every state, but only when it is present.
                if (clockTime != null) {
                    dateTv.setText(DateUtils.format(clockTime.getTime(), "MM.dd"));
                }
                // Each row is full width and 40 dp tall; for example, with one dp at 3 px the
                // height is 120 px.
                recordList.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppHelper.getOneDpPixels() * 40));
            }
        }
    }
}
