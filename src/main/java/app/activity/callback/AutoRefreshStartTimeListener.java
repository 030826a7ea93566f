/*
 * Stores a picked start time for a scheduled auto-refresh on the activity and shows it, formatted
 * down to seconds, in topTimeTv.
 */
package app.activity.callback;

import android.view.View;

import com.zx.core.code.activity.SettingAutoRefreshTimerActivity;

import java.util.Date;

import app.util.DateUtils;

public final class AutoRefreshStartTimeListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
    public final SettingAutoRefreshTimerActivity activity;

    public AutoRefreshStartTimeListener(SettingAutoRefreshTimerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        SettingAutoRefreshTimerActivity timerActivity = this.activity;
        timerActivity.startDate = date;
        String str = DateUtils.format(timerActivity.startDate.getTime(), "yyyy年MM月dd日HH时mm分ss秒");
        timerActivity.topTimeTv.setText(str);
        // Picking a new start clears any end chosen earlier and restores the end prompt, so the
        // end must be picked again and checked against the new start.
        timerActivity.endDate = null;
        timerActivity.endTimeTv.setText("请选择你自动刷新的结束时间");
    }
}
