/*
 * Checks the end time picked for a scheduled auto-refresh against the activity's chosen start time
 * and its list of existing timers, then stores it in endDate and shows it in endTimeTv. A pick is
 * rejected with a toast, leaving endDate unchanged, when the start and end pair exactly matches an
 * existing timer or when the end lies before startDate.
 */
package app.activity.callback;

import android.view.View;

import com.zx.core.code.activity.SettingAutoRefreshTimerActivity;

import java.util.Date;
import java.util.List;

import app.entity.TimerItem;
import app.util.DateUtils;
import app.util.UiUtils;

public final class AutoRefreshEndTimeListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
    public final SettingAutoRefreshTimerActivity activity;

    public AutoRefreshEndTimeListener(SettingAutoRefreshTimerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        SettingAutoRefreshTimerActivity timerActivity = this.activity;
        List<TimerItem> timerList = timerActivity.timerList;

        // refuse a time range that was already published
        if (timerList != null){
            for (TimerItem timerItem : timerList) {
                // startDate must already be set, since it is read here without a null check. Both
                // times are formatted to the second and compared as text with the item's stored
                // strings, so a pair that differs by one second does not count as a match.
                String startTime = DateUtils.format(timerActivity.startDate.getTime(), "yyyy-MM-dd HH:mm:ss");
                String endTime = DateUtils.format(date.getTime(), "yyyy-MM-dd HH:mm:ss");
                if (startTime.equals(timerItem.getStartTime()) && endTime.equals(timerItem.getEndTime())){
                    UiUtils.showToast("您已发布过该时间的定时刷新！");
                    return;
                }
            }
        }
        // An end equal to the start passes this check and is accepted.
        if (date.getTime() < timerActivity.startDate.getTime()) {
            UiUtils.showToast("结束时间不应该小于开始时间");
        } else {
            timerActivity.endDate = date;
            String endText = DateUtils.format(date.getTime(), "yyyy年MM月dd日HH时mm分ss秒");
            timerActivity.endTimeTv.setText(endText);
        }

    }
}
