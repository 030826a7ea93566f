/*
 * Adds an auto-refresh timer for a task, or edits one passed in. initView reads the task id, the
 * existing timers and the timer being edited from the intent. It closes at once when the task id
 * is missing, and prefills both labels when editing. The two time labels open a picker whose
 * listeners store the choice in startDate and endDate. The end picker opens only after a start
 * exists. submit builds a TimerItem from those dates and hands it to the presenter's addTimer or
 * updateTimer. onSuccess tells other screens through EventBus, returns RESULT_OK and closes.
 */
package com.zx.core.code.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenberel.android.darenbang.App;
import com.fenberel.android.darenbang.R;

import org.greenrobot.eventbus.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.activity.callback.AutoRefreshEndTimeListener;
import app.activity.callback.AutoRefreshStartTimeListener;
import app.core.common.base.mvp.timer.SettingTimerPresenter;
import app.core.common.base.mvp.timer.SettingTimerView;
import app.entity.TimerItem;
import app.helper.EventMessage;
import app.util.DateUtils;
import app.util.UiUtils;
import lib.base.mvp.BasePresenter;

/**
 * 自动刷新: adds an auto-refresh timer (extras taskId, timerType 2, timerList) or edits one (extras taskId, timer).
 * The start and end come from two pickers; the listeners keep them in startDate/endDate.
 */
public class SettingAutoRefreshTimerActivity extends BaseActivity implements SettingTimerView {
    public TextView topTimeTv;
    public TextView endTimeTv;
    public Integer taskId;
    /** The timers already set, for the duplicate check of the end picker; null when editing. */
    public List<TimerItem> timerList;
    /** The timer being edited; null when adding. */
    public TimerItem timer;
    public Date startDate;
    public Date endDate;

    @Override
    public BasePresenter createPresenter() {
        return new SettingTimerPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_auto_refresh_timer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initView() {
        topTimeTv = findViewById(R.id.top_time_tv);
        endTimeTv = findViewById(R.id.end_time_tv);
        // -1 is the default when the extra is absent, so it marks a missing task id.
        taskId = getIntent().getIntExtra("taskId", -1);
        if (taskId == -1) {
            UiUtils.showBottomInfoToast("任务ID异常，请联系管理员。");
            finish();
            // finish does not stop this method, so the return keeps the rest of the setup from
            // running.
            return;
        }
        timerList = (List<TimerItem>) getIntent().getSerializableExtra("timerList");
        timer = (TimerItem) getIntent().getSerializableExtra("timer");
        if (timer != null) {
            // An empty or unparseable time becomes null. The label then keeps the layout's text,
            // and submit demands a new choice.
            startDate = parse(timer.getStartTime());
            endDate = parse(timer.getEndTime());
            if (startDate != null) {
                topTimeTv.setText(DateUtils.format(startDate.getTime(), "yyyy年MM月dd日HH时mm分ss秒"));
            }
            if (endDate != null) {
                endTimeTv.setText(DateUtils.format(endDate.getTime(), "yyyy年MM月dd日HH时mm分ss秒"));
            }
        }
    }

    /**
     * Reads the server format yyyy-MM-dd HH:mm:ss. It returns null instead of throwing on empty or
     * malformed text, so callers just test for null.
     */
    private static Date parse(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        topTimeTv.setOnClickListener(v -> showPicker(new AutoRefreshStartTimeListener(this), startDate));
        endTimeTv.setOnClickListener(v -> {
            if (startDate == null) {
                UiUtils.showToast("请先选择开始刷新的时间");
            } else {
                // Opening at the current end, or else at the start, puts the end picker near the
                // chosen start.
                showPicker(new AutoRefreshEndTimeListener(this), endDate != null ? endDate : startDate);
            }
        });
        findViewById(R.id.add_timer_tv).setOnClickListener(v -> submit());
    }

    private void showPicker(com.bigkoo.pickerview.listener.OnTimeSelectListener listener, Date shown) {
        com.bigkoo.pickerview.configure.PickerOptions options = new com.bigkoo.pickerview.configure.PickerOptions(2);
        options.context = this;
        options.timeSelectListener = listener;
        // All six wheels are shown, year through second, matching the seconds in the labels and
        // the sent times.
        options.type = new boolean[] {true, true, true, true, true, true};
        options.textColorCancel = UiUtils.getPrimaryDarkColor();
        options.textColorConfirm = UiUtils.getPrimaryDarkColor();
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        // With no date yet the picker starts one minute ahead (60 × 1000 ms), not at the current
        // moment.
        calendar.setTime(shown != null ? shown : new Date(System.currentTimeMillis() + 60 * 1000));
        options.date = calendar;
        new com.bigkoo.pickerview.view.TimePickerView(options).show();
    }

    /** Sends the start and end (type 2, one hour, once); an edit keeps the timer's id. */
    private void submit() {
        // Both dates are required; the start is checked first, so its message wins when both are
        // missing.
        if (startDate == null) {
            UiUtils.showBottomInfoToast("请选择开始刷新的时间");
            return;
        }
        if (endDate == null) {
            UiUtils.showBottomInfoToast("请选择你自动刷新的结束时间");
            return;
        }
        TimerItem item = new TimerItem();
        if (timer != null) {
            // Carrying the id over is what makes the server treat the item as the same timer.
            item.setId(timer.getId());
        }
        item.setTaskId(taskId);
        // This needs a signed-in user whose id string is a decimal number, since parseInt throws
        // otherwise.
        item.setUserId(Integer.parseInt(App.userInfo.getId()));
        item.setType(2);
        item.setHours(1);
        item.setIsLoop(0);
        // startDay is the start's calendar day at midnight. A start at 14:30:05 gives that same
        // day with 00:00:00.
        item.setStartDay(DateUtils.format(startDate.getTime(), "yyyy-MM-dd 00:00:00"));
        item.setStartTime(DateUtils.format(startDate.getTime(), "yyyy-MM-dd HH:mm:ss"));
        item.setEndTime(DateUtils.format(endDate.getTime(), "yyyy-MM-dd HH:mm:ss"));
        // The presence of the passed-in timer alone chooses between updating and adding.
        if (timer != null) {
            ((SettingTimerPresenter) presenter).updateTimer(item);
        } else {
            ((SettingTimerPresenter) presenter).addTimer(item);
        }
    }

    @Override
    public void onInitData() {
    }

    @Override
    public void refreshCouponNum() {
    }

    @Override
    public void onError(int flag, String msg) {
        loadingDialog.cancel();
        // The page stays open after an error, so the user can change the times and submit again.
        UiUtils.showBottomInfoToast(msg);
    }

    @Override
    public void onSuccess(int flag, Object obj) {
        loadingDialog.cancel();
        // Both events go to the default bus for any screen that lists timers or task items.
        // RESULT_OK then tells the caller the save worked before the page closes.
        EventBus.getDefault().post(new EventMessage("REQUEST_REFRESH_TIMER_LIST", null));
        EventBus.getDefault().post(new EventMessage("REQUEST_UPDATE_DATA_TASK_MANAGER_LIST_ITEM", null));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showLoading(String msg) {
        loadingDialog.setMessage(msg);
        // The presenter supplies the message, and onSuccess or onError cancels the dialog.
        loadingDialog.show();
    }
}
