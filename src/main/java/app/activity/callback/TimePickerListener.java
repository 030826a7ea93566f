package app.activity.callback;

import android.view.View;

import com.zx.core.code.activity.SettingTimerActivity;

import app.util.DateUtils;

import java.util.Date;

public final class TimePickerListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
    public final SettingTimerActivity activity;

    public TimePickerListener(SettingTimerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSelect(Date date, View v) {
        activity.startDate = date;
        // Seconds always show as 00 whatever the picked Date holds, while startDate keeps the
        // full value.
        activity.topTimeTv.setText(DateUtils.format(date.getTime(), "yyyy年MM月dd日 HH:mm:00"));
    }
}
